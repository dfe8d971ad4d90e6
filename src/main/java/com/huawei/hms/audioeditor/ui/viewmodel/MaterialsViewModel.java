/*
 * Loads material categories for a search keyword and publishes them through LiveData.
 * searchMaterials builds a TaskRequest, installs a new RequestRunner as MaterialsClient.taskRunner
 * and executes it. Results come back through a MaterialsCallback that either turns the column
 * response into IxleZaContent items via fillMaterials or posts an error string on errorMessage. A
 * nonzero execute result is reported to that same callback through AppUtils.notifyFailure, and
 * activity must be set before searchMaterials runs.
 */
package com.huawei.hms.audioeditor.ui.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.huawei.hms.audioeditor.sdk.materials.network.exception.MaterialsException;
import com.huawei.hms.audioeditor.ui.R;

import config.RequestConfig;

import app.materials.model.IxleZaColumn;
import app.materials.model.IxleZaContent;

import app.separation.ColumnListCallback;
import app.separation.MaterialsCallback;
import app.separation.MaterialsClient;

import ixleza.IxleZaColumnResp;

import search.MaterialsTextSearch;

import task.RequestRunner;
import task.TaskRequest;

import app.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class MaterialsViewModel  extends AndroidViewModel {
    public final MutableLiveData<IxleZaContent> selectedMaterial = new MutableLiveData<>();

    public final MutableLiveData<List<IxleZaContent>> materialList = new MutableLiveData<>();

    public final MutableLiveData<String> errorMessage = new MutableLiveData<>();

    public final MutableLiveData<Boolean> loading = new MutableLiveData<>();

    public FragmentActivity activity;

    public MaterialsViewModel(@NonNull Application application) {
        super(application);
    }

    // Converts the returned columns and their sub-columns into material contents
    public static void fillMaterials(MaterialsViewModel viewModel, IxleZaColumnResp columnResp) {
        List<IxleZaColumn> columns = columnResp.columnList;
        // A null or empty column list posts nothing, so materialList keeps its last value.
        if (columns != null && columns.size() > 0) {
            ArrayList<IxleZaContent> contents = new ArrayList<>();
            // Each column becomes one content with its id and name copied; only one level of
            // children is converted, e.g. two columns where the first has three children post two
            // items, the first with three subMaterials.
            for (IxleZaColumn column : columns) {
                IxleZaContent content = new IxleZaContent();
                content.materialId = column.columnId;
                content.materialName = column.columnName;
                // Columns without children leave subMaterials unset.
                if (column.children != null) {
                    ArrayList<IxleZaContent> children = new ArrayList<>();
                    for (IxleZaColumn child : column.children) {
                        IxleZaContent childContent = new IxleZaContent();
                        childContent.materialId = child.columnId;
                        childContent.materialName = child.columnName;
                        children.add(childContent);
                    }
                    content.subMaterials = children;
                }
                contents.add(content);
                column.columnId.equals("110000000000000013");
            }
            viewModel.materialList.postValue(contents);
        }
    }

    public final void searchMaterials(String keyword){
        // Gets the activity-scoped MaterialsSharedViewModel, so activity must be non-null here.
        MaterialsSharedViewModel mController = new ViewModelProvider(activity, new ViewModelProvider.AndroidViewModelFactory(getApplication())).get(MaterialsSharedViewModel.class);
        loading.postValue(true);
        MaterialsTextSearch albumListRequest = new MaterialsTextSearch(0);
        albumListRequest.data = keyword;
        MaterialsCallback materialsCallback = new MaterialsCallback() {
            @Override
            public void onError(Exception exception) {
                if (exception instanceof MaterialsException){
                    // Error codes 4 and -4 post the result_illegal text; every other failure,
                    // including errors that are not MaterialsException, posts
                    // text_to_audio_error_8.
                    if (((MaterialsException) exception).getErrorCode() == 4 ||
                            ((MaterialsException) exception).getErrorCode() == -4){
                        errorMessage.postValue(getApplication().getString(R.string.result_illegal));
                    } else {
                        errorMessage.postValue(getApplication().getString(R.string.text_to_audio_error_8));
                    }
                }else {
                    errorMessage.postValue(getApplication().getString(R.string.text_to_audio_error_8));
                }
            }

            @Override
            public void onSuccess(Object result) {
                // onSuccess and onResponse both end in fillMaterials; onSuccess expects its result
                // to be an IxleZaColumnResp.
                IxleZaColumnResp columnResp = (IxleZaColumnResp) result;
                fillMaterials(MaterialsViewModel.this, columnResp);
            }

            @Override
            public void onResponse(IxleZaColumnResp columnResp) {
                fillMaterials(MaterialsViewModel.this, columnResp);
            }
        };
        RequestRunner previousRunner = MaterialsClient.taskRunner;
        int requestMode = RequestConfig.mode;
        TaskRequest taskRequest = new TaskRequest();
        taskRequest.keyword = (String) albumListRequest.data;
        // Held in arrays so ColumnListCallback can change their elements in place and share those
        // changes.
        int[] counters = {0, 0};
        String eventTag = AppUtils.formatEvent("[InnerEvent]");
        boolean[] finished = {false};
        // The new runner is stored in the static MaterialsClient.taskRunner before execute runs,
        // replacing any earlier one; only a nonzero return is treated as failure.
        int resultCode = (MaterialsClient.taskRunner = new RequestRunner(
                new ColumnListCallback(counters, materialsCallback, taskRequest, eventTag, finished))).execute(taskRequest);
        if (resultCode != 0) {
            int errorCode = 9;
            String failureMessage;
            // Result 9 reports the permission message with code 9; any other nonzero result, e.g.
            // 3, reports inner failed with code -1.
            if (resultCode != 9) {
                failureMessage = "inner failed";
                errorCode = -1;
            } else {
                failureMessage = "app has no necessary permission";
            }
            // Delivered to materialsCallback, the same callback the runner was given.
            AppUtils.notifyFailure(failureMessage, errorCode, materialsCallback);
        }
    }
}

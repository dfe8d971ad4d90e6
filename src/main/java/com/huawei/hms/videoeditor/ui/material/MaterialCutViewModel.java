/*
 * Turns a server column list into observable state for the first material column.
 * handleCutContents is static and takes the target view model, posting through postValue so it can
 * be called from a worker thread: an empty column list posts the localized empty-result text, and
 * a non-empty one posts the first column's materials.
 */
package com.huawei.hms.videoeditor.ui.material;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.log.LogUtil;
import com.huawei.hms.videoeditor.ui.R;

import model.ColumnItem;
import model.ColumnListResult;
import material.MaterialItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the contents of the first material column.
 */
public class MaterialCutViewModel extends AndroidViewModel {

    public final MutableLiveData<String> errorMessage = new MutableLiveData<>();
    public final MutableLiveData<String> emptyMessage = new MutableLiveData<>();
    public final MutableLiveData<MaterialItem> selectedMaterial = new MutableLiveData<>();
    public final MutableLiveData<List<MaterialItem>> cutItems = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
    public final MutableLiveData<Boolean> hasCutContents = new MutableLiveData<>();

    public MaterialCutViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * A null item list posts nothing, and an empty list leaves cutItems unchanged.
     */
    public static void handleCutContents(MaterialCutViewModel viewModel, ColumnListResult cutContents) {
        List<ColumnItem> cutItems = cutContents.items;

        if (cutItems != null && cutItems.size() == 0) {
            LogUtil.logDebug(com.google.common.primitives.a_2.i("ixleZaContents:")
                    .append(cutItems.size()).toString());
            viewModel.emptyMessage.postValue(viewModel.getApplication().getString(R.string.result_empty));
        }

        if (cutItems != null && cutItems.size() > 0) {
            // Only the first column is used
            for (ColumnItem columnItem : cutItems) {
                // The copy keeps the posted list apart from the column's own list; with three
                // columns only the first is posted, since the loop breaks after one pass.
                List<MaterialItem> list = new ArrayList<>(columnItem.contents);
                viewModel.cutItems.postValue(list);
                break;
            }
        }
    }

}

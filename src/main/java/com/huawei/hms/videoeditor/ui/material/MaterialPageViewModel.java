package com.huawei.hms.videoeditor.ui.material;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.log.LogUtil;
import app.materials2.DownloadListener;
import app.materials2.MaterialCallback;
import app.materials2.MaterialsManager;
import app.event.CutContentEvent;
import app.event.DownloadResourceEvent;
import app.utils2.CommonUtils;
import com.huawei.hms.videoeditor.sdk.materials.network.exception.MaterialsException;
import com.huawei.hms.videoeditor.ui.R;

import model.ColumnItem;
import model.ColumnListResult;
import material.MaterialItem;
import model.MaterialsListResult;

import quarimex.MaterialRepository;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.media.TextStyleHolder;

/**
 * Loads pages of materials and downloads single materials, exposing the results
 * through LiveData.
 * <p>
 * This ViewModel coordinates between the remote {@link MaterialsManager}
 * and the local {@link MaterialRepository}.
 * </p>
 */
public class MaterialPageViewModel extends AndroidViewModel {

    /**
     * Holds the contents of the cut column.
     */
    public final MutableLiveData<List<MaterialItem>> cutContents = new MutableLiveData<>();

    /**
     * Holds error messages of failed page requests.
     */
    public final MutableLiveData<String> errorMessage = new MutableLiveData<>();

    /**
     * Signals the UI to display an empty state view when no results are found.
     */
    public final MutableLiveData<String> noResult = new MutableLiveData<>();

    /**
     * Holds the loaded list of materials.
     */
    public final MutableLiveData<List<MaterialItem>> downloadedItems = new MutableLiveData<>();

    /**
     * Signals a successful download and decompression.
     */
    public final MutableLiveData<TextStyleHolder> downloadSuccess = new MutableLiveData<>();

    /**
     * Signals download failures.
     */
    public final MutableLiveData<TextStyleHolder> downloadFailure = new MutableLiveData<>();

    /**
     * Broadcasts download progress updates to the UI.
     */
    public final MutableLiveData<TextStyleHolder> downloadProgress = new MutableLiveData<>();

    /**
     * Tracks whether the current data source has additional pages to load.
     */
    public final MutableLiveData<Boolean> hasMorePages = new MutableLiveData<>();

    /**
     * Repository used to look up stored records for loaded items and to save a material after its
     * download succeeds.
     */
    public final MaterialRepository downloadManager = new MaterialRepository();

    /**
     * Constructor for MaterialPageViewModel.
     *
     * @param application The global application context.
     */
    public MaterialPageViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Handles incoming columns and posts the contents of the column with a fixed id.
     *
     * @param viewModel   The ViewModel receiving the result.
     * @param cutContents The wrapper containing the columns from the server.
     */
    public static void handleCutContents(MaterialPageViewModel viewModel, ColumnListResult cutContents) {
        // A null column list posts nothing at all, while an empty list posts null to noResult.
        List<ColumnItem> cutItems = cutContents.items;
        if (cutItems != null && cutItems.size() == 0) {
            LogUtil.logDebug(com.google.common.primitives.a_2.i("ixleZaContents:")
                    .append(cutItems.size()).toString());
            viewModel.noResult.postValue(null);
        }

        if (cutItems != null && cutItems.size() > 0) {
            for (ColumnItem cutItem : cutItems) {
                // Only the column with this fixed id supplies the cut contents
                if (cutItem.columnId.equals("110000000000000031")) {
                    // A matching column with null or empty contents is skipped and the loop goes
                    // on; if no column matches, nothing is posted.
                    if (cutItem.contents != null && cutItem.contents.size() > 0) {
                        viewModel.cutContents.postValue(cutItem.contents);
                        // Returning here means only the first matching column with contents is
                        // posted.
                        return;
                    }
                }
            }
        }
    }

    /**
     * Processes the results of a paginated query request.
     * Removes items by version and looks up locally saved materials.
     *
     * @param viewModel           The ViewModel receiving the result.
     * @param materialsListResult The paginated response passed up by the remote manager.
     */
    public static void handleDownloadedList(MaterialPageViewModel viewModel,
            MaterialsListResult materialsListResult) {
        // The iterator below removes items from this list in place, so the result object loses
        // them too.
        List<MaterialItem> materialItems = materialsListResult.items;

        // Remove materials whose version comparison returns 1
        Iterator<MaterialItem> iterator = materialItems.iterator();
        // An item with an empty engineVersion is always kept, and its logged result stays 0.
        while (iterator.hasNext()) {
            int result = 0;
            String engineVersion = iterator.next().engineVersion;
            // baseVersion is never empty, so only engineVersion decides whether the comparison
            // runs; compareVersion is given engineVersion alone.
            String baseVersion = "1.1.0.305";
            if (!TextUtils.isEmpty(engineVersion) && !TextUtils.isEmpty(baseVersion)) {
                result = CommonUtils.compareVersion(engineVersion);
                if (result == 1) {
                    iterator.remove();
                }
            }
            com.google.common.primitives.a_2.r("diff value is : ", result);
        }

        // Whether more pages are available
        viewModel.hasMorePages.postValue(materialsListResult.hasMore());

        // hasMorePages has already been posted here, so an empty page updates it before noResult
        // fires.
        if (materialItems.size() > 0) {
            LogUtil.logDebug(com.google.common.primitives.a_2.i("hasDownload:")
                    .append(materialItems.toString()).toString());
            // copyList holds the same item objects in the same order, so index i addresses the
            // same item in both lists.
            ArrayList<MaterialItem> copyList = new ArrayList<>(materialItems);

            // Look up locally stored records for the loaded items
            for (int i = 0; i < materialItems.size(); i++) {
                MaterialItem item = materialItems.get(i);
                String materialId = item.id;
                MaterialItem queryMaterial = viewModel.downloadManager.queryMaterialById(materialId);
                if (!CommonUtils.isBlank(queryMaterial.localPath)) {
                    MaterialItem copyItem = copyList.get(i);
                    com.google.common.primitives.a_2.l(queryMaterial,
                            com.google.common.primitives.a_2.h(queryMaterial, copyItem, copyList, i, copyItem)
                                    .append("hasDownload:"));
                }
            }
            // Refresh UI element data lists
            viewModel.downloadedItems.postValue(copyList);

        } else {
            // Emit empty state if the list is empty
            viewModel.noResult.postValue(null);
        }
    }

    /**
     * Downloads an online material package and reports progress, success and failure.
     */
    public final void downloadMaterial(int i, int startindex, int endindex, MaterialItem item) {
        // Holder passed to every observer of this download
        final TextStyleHolder textStyleHolder = new TextStyleHolder();
        // One holder is reused and posted by every callback, so observers read whatever state it
        // holds at delivery; postValue may also merge rapid progress updates.
        textStyleHolder.selectedIndex = i;
        textStyleHolder.startIndex = startindex;
        textStyleHolder.endIndex = endindex;
        textStyleHolder.materialId = item.id;
        textStyleHolder.effect = item;

        DownloadResourceEvent downloadResourceEvent = new DownloadResourceEvent();
        downloadResourceEvent.contentType = item.getType();
        downloadResourceEvent.context = getApplication();
        downloadResourceEvent.url = item.downloadUrl;
        downloadResourceEvent.contentId = item.id;
        downloadResourceEvent.contentName = item.name;
        downloadResourceEvent.categoryName = item.categoryName;
        downloadResourceEvent.categoryId = item.categoryId;
        downloadResourceEvent.checksum = item.checksum;
        downloadResourceEvent.encryptionKey = item.encryptionKey;

        MaterialsManager.fetchMaterial(downloadResourceEvent, new DownloadListener() {
            @Override
            public void onProgress(int progress) {
                textStyleHolder.style = progress;
                downloadProgress.postValue(textStyleHolder);
            }

            @Override
            public void onError(Exception e) {
                LogUtil.logDebug(e.getMessage());
                // The failure still carries the id, the indexes and the item; only the first text
                // is emptied.
                textStyleHolder.setFirstText("");
                downloadFailure.postValue(textStyleHolder);
            }

            @Override
            public void onSuccess(String sr) {
                android.support.v4.media.session.d_2.d("onDecompressionSuccess", sr);
                textStyleHolder.setFirstText(sr);
                // Success is posted before the item is saved, so observers may run before the
                // repository holds it.
                downloadSuccess.postValue(textStyleHolder);
                (downloadManager).saveMaterial(item);
            }

            @Override
            public void onFile(File file) {
                try {
                    // getCanonicalPath can throw IOException; a delivered file then still ends as
                    // a failure post.
                    textStyleHolder.setSecondText(file.getCanonicalPath());
                    LogUtil.logDebug("onDownloadSuccess");
                } catch (IOException e) {
                    LogUtil.logInfo("onDownloadSuccess");
                    textStyleHolder.setFirstText("");
                    downloadFailure.postValue(textStyleHolder);
                }
            }
        });
    }

    /**
     * Requests a page of materials of a column, 20 per page.
     * @param item The column to load.
     * @param next The 0-based page index.
     */
    public final void loadPage(MaterialItem item, Integer next) {
        // A column id of "-1" requests nothing and posts nothing.
        if (item.id.equals("-1")) {
            return;
        }
        CutContentEvent event = new CutContentEvent();
        event.columnId = item.id;
        // Offset counts items, not pages: next 2 gives offset 40, asking for items 40 to 59. A
        // null next fails on unboxing.
        event.offset = next * 20;
        event.count = 20;

        // onSuccess and onResult both go to the same handler, so either one refreshes the list.
        MaterialsManager.queryMaterialsList(event, new MaterialCallback() {
            @Override
            public void onSuccess(Object result) {
                handleDownloadedList(MaterialPageViewModel.this, (MaterialsListResult) result);
            }

            @Override
            public void onResult(Object result) {
                handleDownloadedList(MaterialPageViewModel.this, (MaterialsListResult) result);
            }

            @Override
            public void onError(MaterialsException exception) {
                com.google.common.primitives.a_2.k(getApplication(), R.string.result_illegal, errorMessage,
                        exception);
            }
        });
    }
}

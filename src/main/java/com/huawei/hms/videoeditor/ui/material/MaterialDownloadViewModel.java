package com.huawei.hms.videoeditor.ui.material;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.camera.camera2.internal.c1_2;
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

import material.MaterialItem;
import model.MaterialsListResult;

import quarimex.MaterialRepository;

import app.media.TextStyleHolder;

import app.parser.ResultParser;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Loads pages of downloadable materials and downloads single materials.
 * <p>
 * Items are filtered by version and merged with the locally stored records;
 * results are emitted through LiveData.
 * </p>
 */
public class MaterialDownloadViewModel extends AndroidViewModel {

    /**
     * Signals failed page requests.
     */
    public final MutableLiveData<String> errorMessage = new MutableLiveData<>();

    /**
     * Message posted when a requested page yields zero results.
     */
    public final MutableLiveData<String> emptyMessage = new MutableLiveData<>();

    /**
     * The loaded materials, merged with local records.
     */
    public final MutableLiveData<List<MaterialItem>> downloadedItems = new MutableLiveData<>();

    /**
     * Signals successful downloads and decompression.
     */
    public final MutableLiveData<TextStyleHolder> downloadSuccess = new MutableLiveData<>();

    /**
     * Signals download failures.
     */
    public final MutableLiveData<TextStyleHolder> downloadFailure = new MutableLiveData<>();

    /**
     * Download progress updates.
     */
    public final MutableLiveData<TextStyleHolder> downloadProgress = new MutableLiveData<>();

    /**
     * Tracks whether more pages are available.
     */
    public final MutableLiveData<Boolean> hasMorePages = new MutableLiveData<>();

    /**
     * Repository used to look up stored records for loaded items and to save a material after its
     * download succeeds.
     */
    public final MaterialRepository downloadManager = new MaterialRepository();

    /**
     * Constructor for MaterialDownloadViewModel.
     *
     * @param application The global application context.
     */
    public MaterialDownloadViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Processes a paginated result set, filters items by version
     * and copies the local data of already stored materials.
     *
     * @param viewModel           The ViewModel receiving the result.
     * @param materialsListResult Paginated response object.
     * @param resultEmpty         String resource posted when no materials remain.
     */
    public static void handleDownloadedList(MaterialDownloadViewModel viewModel,
            MaterialsListResult materialsListResult, int resultEmpty) {
        // The iterator below removes items from this list in place, so the result object loses
        // them too.
        List<MaterialItem> downloadedItems = materialsListResult.items;

        // Remove materials whose version comparison returns 1
        Iterator<MaterialItem> iterator = downloadedItems.iterator();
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

        // hasMorePages has already been posted here, so an empty page updates it before the empty
        // message.
        if (downloadedItems.size() > 0) {
            List<MaterialItem> copyList = new ArrayList<>();
            // addAll copies references, so copyList holds the same item objects in the same order;
            // the local data written below also shows through downloadedItems.
            copyList.addAll(downloadedItems);

            // Copy local data of stored materials into the loaded items
            for (int i = 0; i < downloadedItems.size(); i++) {
                MaterialItem item = downloadedItems.get(i);
                String materialId = item.id;
                MaterialItem queryMaterial = viewModel.downloadManager.queryMaterialById(materialId);
                if (!CommonUtils.isBlank(queryMaterial.localPath)) {
                    MaterialItem copyItem = copyList.get(i);
                    copyItem.localData = queryMaterial.localData;
                    copyItem.localPath = queryMaterial.localPath;

                    copyList.set(i, copyItem);
                    com.google.common.primitives.a_2.l(queryMaterial, new StringBuilder("hasDownload:"));
                }
            }
            viewModel.downloadedItems.postValue(copyList);
        } else {
            // The message is the text of the resource id passed in, resolved with the application
            // context.
            viewModel.emptyMessage.postValue(viewModel.getApplication().getString(resultEmpty));
        }
    }

    /**
     * Downloads a material and reports progress, success and failure through LiveData.
     */
    public final void downloadMaterial(int i, int startindex, MaterialItem item) {
        // Holder passed to every observer of this download
        final TextStyleHolder textStyleHolder = new TextStyleHolder();
        // One holder is reused and posted by every callback, so observers read whatever state it
        // holds at delivery; postValue may also merge rapid progress updates.
        textStyleHolder.selectedIndex = i;
        textStyleHolder.startIndex = startindex;
        // This overload takes no end index, so start and end are both set to startindex.
        textStyleHolder.endIndex = startindex;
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
                LogUtil.logDebug(c1_2.e("onDownloading", progress, "---").append(item.id).toString());
                textStyleHolder.style = progress;

                // Broadcast progression updates to the UI
                downloadProgress.postValue(textStyleHolder);
            }

            @Override
            public void onError(Exception e) {
                e.getMessage();
                int logLevel = LogUtil.level;
                // The failure still carries the id, the indexes and the item; only the first text
                // is emptied.
                textStyleHolder.setFirstText("");

                // Notify observers of the failure
                downloadFailure.postValue(textStyleHolder);
            }

            @Override
            public void onSuccess(String sr) {
                int logLevel = LogUtil.level;
                // Only the value parsed from the success string is stored as first text.
                String value = ResultParser.parse(sr).getValue();
                // Success is posted before the item is saved, so observers may run before the
                // repository holds it.
                textStyleHolder.setFirstText(value);

                // Broadcast completion signals to UI observers
                downloadSuccess.postValue(textStyleHolder);

                // Save the material in the local repository
                (downloadManager).saveMaterial(textStyleHolder.effect);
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
     * Fetches a page of materials of a column, 20 per page.
     * @param item Column to load.
     * @param next 0-based page index.
     */
    public final void loadPage(MaterialItem item, Integer next) {
        CutContentEvent event = new CutContentEvent();
        event.columnId = item.id;
        // Any column id is requested here, "-1" included. Offset counts items: next 2 gives offset
        // 40, asking for items 40 to 59.
        event.offset = next * 20;
        event.count = 20;

        // onSuccess and onResult both go to the same handler with the same empty-result message.
        MaterialsManager.queryMaterialsList(event, new MaterialCallback() {
            @Override
            public void onSuccess(Object result) {
                handleDownloadedList(MaterialDownloadViewModel.this, (MaterialsListResult) result,
                        R.string.result_empty);
            }

            @Override
            public void onResult(Object result) {
                handleDownloadedList(MaterialDownloadViewModel.this, (MaterialsListResult) result,
                        R.string.result_empty);
            }

            @Override
            public void onError(MaterialsException exception) {
                com.google.common.primitives.a_2.k(getApplication(), R.string.result_illegal, errorMessage,
                        exception);
            }
        });
    }
}

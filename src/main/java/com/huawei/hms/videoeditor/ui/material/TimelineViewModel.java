/*
 * Holds a material list and download progress for a timeline screen, and builds sticker assets on
 * the editor timeline. The constructor creates a MaterialLoader whose listener posts loaded lists
 * and progress into LiveData. createAsset either places a new asset spanning 3000 units on a
 * sticker lane, or replaces an existing asset in place with the same start and length. Either way
 * it stamps the result with the material's content id.
 */
package com.huawei.hms.videoeditor.ui.material;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.huawei.hms.videoeditor.sdk.HVETimeLine;
import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.sdk.asset.HVEAsset;
import com.huawei.hms.videoeditor.sdk.asset.c_2;

import app.edit.AssetTrimAction;
import materials.ExportListener;
import materials.MaterialLoader;

import app.log.LaneHelper;

import manager.EditorManager;

import java.util.ArrayList;
import java.util.List;

import material.MaterialItem;

public class TimelineViewModel extends ViewModel {
    public final MutableLiveData<List<MaterialItem>> itemsLiveData = new MutableLiveData<>();
    public final MutableLiveData<MaterialItem> selectedLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>();
    public final MutableLiveData<Integer> progressLiveData = new MutableLiveData<>();

    public MaterialLoader manager;

    public TimelineViewModel() {
        // The anonymous listener holds this view model through its LiveData fields for as long as
        // the loader keeps it.
        ExportListener listener = new ExportListener() {

            @Override
            public void onDataLoaded(ArrayList list) {
                itemsLiveData.postValue(list);
            }

            @Override
            public void onProgress(int progress) {
                progressLiveData.postValue(progress);
            }
        };
        manager = new MaterialLoader();
        manager.listener = listener;
    }

    /**
     * A null currentAsset means add, otherwise replace. The result is null when no item is given,
     * when the editor, lane or timeline is missing, when no lane is found, or when the replacement
     * fails.
     */
    public static c_2 createAsset(HVEAsset currentAsset,
                                                   MaterialItem selectedItem,
                                                   long time) {
        if (selectedItem == null) {
            return null;
        }
        c_2 newAsset = null;
        EditorManager editorManager = EditorManager.Holder.INSTANCE;
        if (currentAsset == null) {
            com.huawei.hms.videoeditor.sdk.lane.VideoLane2 videoLane2 = editorManager.getLane();
            HuaweiVideoEditor editor = editorManager.getEditor();
            HVETimeLine timeLine = editorManager.getTimeLine();
            if (timeLine != null && videoLane2 != null && editor != null) {
                // The new asset spans time to time + 3000, so time 5000 gives 5000 to 8000 with a
                // duration of 3000.
                long endTime = time + 3000;
                // A new sticker lane is added when none is free across the whole span.
                com.huawei.hms.videoeditor.sdk.lane.b selectedLane = LaneHelper.findStickerLane(editor, time, endTime);
                if (selectedLane != null) {
                    // The asset is created on the chosen lane from the item's local file, starting
                    // at time with a length of endTime - time.
                    newAsset = selectedLane.v(time, endTime - time, selectedItem.localPath);
                    if (newAsset != null) {
                        // Both branches set the same two fields on a created asset: z gets the
                        // content id and h0 gets 100.
                        newAsset.z = selectedItem.contentId;
                        newAsset.h0 = 100;
                    }
                }
            }
        } else {
            com.huawei.hms.videoeditor.sdk.lane.VideoLane2 videoLane2 = editorManager.getLane();
            HuaweiVideoEditor editor = editorManager.getEditor();
            HVETimeLine timeLine = editorManager.getTimeLine();
            // Only an asset of type c_2 can be replaced; any other type returns null without
            // touching the timeline.
            if (videoLane2 == null || editor == null || timeLine == null || !(currentAsset instanceof c_2)) {
                return null;
            }
            c_2 oldAsset = (c_2) currentAsset;
            long startTime = oldAsset.startTime;
            long endTime = oldAsset.endTime;
            // The lane is looked up by the index stored on the old asset.
            com.huawei.hms.videoeditor.sdk.lane.b selectedLane = timeLine.u(oldAsset.laneIndex);
            if (selectedLane != null) {
                // Duration is taken from the old asset, so the replacement ends where it did: 2000
                // to 5000 gives a duration of 3000 and an end of 5000.
                long duration = endTime - startTime;
                c_2 replacement = new c_2(selectedItem.localPath, selectedLane.v);
                replacement.setStartTime(startTime);
                replacement.setEndTime(startTime + duration);
                // The action targets the old asset's index on that lane and uses the same start
                // and duration.
                AssetTrimAction action =
                        new AssetTrimAction(selectedLane, oldAsset.index, replacement, startTime, duration);
                // Callers get the replacement only when perform reported success.
                newAsset = action.perform() ? replacement : null;
                if (newAsset != null) {
                    newAsset.z = selectedItem.contentId;
                    newAsset.h0 = 100;
                }
            }
        }
        return newAsset;
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        // Only this reference is dropped; the loader's listener still points at this view model's
        // LiveData.
        this.manager = null;
    }
}

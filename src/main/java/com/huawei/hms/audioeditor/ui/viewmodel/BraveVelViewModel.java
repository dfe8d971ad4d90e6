/*
 * Holds the audio editor screen's shared state as LiveData fields and keeps it in step with the
 * lanes of laneContainer. Lookups such as getSelectedAsset and findAssetById scan each lane's
 * assets in lane order, while refreshLanes copies the lanes into trackModel and posts it together
 * with the timeline duration. getAssetList and collectAssets share the cachedAssets list: a full
 * rebuild clears it and then refills it lane by lane. addAudioAsset places a new asset, selects
 * it, refreshes the track and then starts a TaskRunner thread for the path. isTrackLimitReached
 * and getAssetList use laneContainer without a null check, and refreshLanes needs trackModel set.
 */
package com.huawei.hms.audioeditor.ui.viewmodel;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.download.LaneAllocator;
import app.download.TaskRunner;

import text.TextBuilder;

import com.huawei.hms.audioeditor.sdk.HuaweiAudioEditor;
import com.huawei.hms.audioeditor.sdk.asset.HAEAsset;
import com.huawei.hms.audioeditor.sdk.lane.HAELane;
import com.huawei.hms.audioeditor.sdk.util.FileUtil;
import com.huawei.hms.audioeditor.ui.R;
import com.huawei.hms.audioeditor.ui.editor.trackview.fragment.EditPreviewFragment;
import com.huawei.hms.audioeditor.ui.editor.trackview.view.WaveTrackView;

import timeline.LaneContainer;

import toast.ToastMaker;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

public class BraveVelViewModel extends AndroidViewModel {
    /**
     * Starts false; postDisplayState and h post it together with displayState.
     */
    public final MutableLiveData<Boolean> mutedState = new MutableLiveData<>(false);

    public final Context appContext;

    public HuaweiAudioEditor braveVel;

    public LaneContainer laneContainer;

    public com.huawei.hms.audioeditor.sdk.lane.a_2 selectedLane;

    public final MutableLiveData<String> defaultName = new MutableLiveData<>("无");

    /**
     * Replaced wholesale by setTrackViews, which stores the caller's list itself rather than a
     * copy.
     */
    public List<WaveTrackView.WaveItem> trackViews = new ArrayList<>();

    public TrackModel trackModel;

    public final MutableLiveData<Integer> trackIndex = new MutableLiveData<>();

    public final MutableLiveData<Double> playProgress = new MutableLiveData<>();

    public final MutableLiveData<Boolean> saved = new MutableLiveData<>();

    public final MutableLiveData<Boolean> enabledState = new MutableLiveData<>(true);

    public final MutableLiveData<Boolean> lockedState = new MutableLiveData<>(true);

    public EditPreviewFragment previewFragment;

    /** The ruler's spacing in px per entry (MLTimelineView). */
    public final MutableLiveData<Double> volume = new MutableLiveData<>();

    /** Scrolls the timeline to a time; the host sets it to its preview. */
    public EditPreviewFragment timelineController;

    // Specifies the Id of the selected asset.
    public final MutableLiveData<String> selectedAssetId = new MutableLiveData<>();

    public final MutableLiveData<String> assetName = new MutableLiveData<>();

    /**
     * Read by addAudioAsset as the start of a new asset; null counts as 0 and a negative value
     * means append at laneContainer.endTime.
     */
    public final MutableLiveData<Long> position = new MutableLiveData<>();

    public final MutableLiveData<String> assetPath = new MutableLiveData<>();

    public final MutableLiveData<Boolean> playing = new MutableLiveData<>();

    /**
     * Posted by refreshLanes as laneContainer.endTime minus startTime.
     */
    public final MutableLiveData<Long> duration = new MutableLiveData<>();

    /**
     * Receives the same trackModel instance on every refreshLanes call, after its items are
     * rebuilt.
     */
    public final MutableLiveData<TrackModel> trackState = new MutableLiveData<>();

    /**
     * Set through postCurrentIndex; addAudioAsset posts 1 after adding an asset.
     */
    public final MutableLiveData<Integer> currentIndex = new MutableLiveData<>();

    /**
     * Starts at -1 until an index is set.
     */
    public final MutableLiveData<Integer> selectedIndex = new MutableLiveData<>(-1);

    public final MutableLiveData<Double> progress = new MutableLiveData<>();
    /**
     * Posted with the shared cachedAssets list itself, so a later getAssetList rebuild changes the
     * list observers already hold.
     */
    public final MutableLiveData<List<com.huawei.hms.audioeditor.sdk.asset.AudioAsset>> assetList = new MutableLiveData<>();
    /**
     * Starts at 0 and is posted together with mutedState.
     */
    public final MutableLiveData<Integer> displayState = new MutableLiveData<>(0);

    /**
     * 缓存所有轨道的素材资源
     */
    public final ArrayList<com.huawei.hms.audioeditor.sdk.asset.AudioAsset> cachedAssets = new ArrayList<>();

    public boolean dirty = false;

    public long editStartTime;

    /**
     * Constructor.
     *
     * @param application The application context.
     */
    public BraveVelViewModel(@NonNull Application application) {
        super(application);
        // Used by isTrackLimitReached for its toast and string resource.
        appContext = application.getApplicationContext();
        // saved has no initial value, so until this posted false is delivered on the main thread
        // its getValue returns null.
        saved.postValue(false);
    }

    // 获取被选中的轨道
    public final com.huawei.hms.audioeditor.sdk.lane.a_2 getSelectedLane() {
        // getSelectedAsset returns null when laneContainer is null, so the container is present
        // below. asset.laneIndex must be a valid lane index, or get throws.
        final HAEAsset asset = (com.huawei.hms.audioeditor.sdk.asset.AudioAsset) getSelectedAsset();
        // Null covers an empty selectedAssetId, a null laneContainer or an id found in no lane.
        if (asset == null) {
            return null;
        }
        return laneContainer.getLanes().get(asset.laneIndex);
    }

    public final boolean isTrackLimitReached() {
        int count = 0;
        List<com.huawei.hms.audioeditor.sdk.lane.a_2> lanes = laneContainer.getLanes();
        for (com.huawei.hms.audioeditor.sdk.lane.a_2 lane : lanes) {
            final CopyOnWriteArrayList list = lane.assets;
            // Only lanes holding at least one asset count toward the lane limit.
            if (list.size() > 0) {
                ++count;
            }
        }

        // The limit is hit at 10 non-empty lanes or 100 assets in total, so 10 lanes with one
        // asset each return true; getAssetList also rebuilds cachedAssets as a side effect.
        if (count >= 10 || getAssetList().size() >= 100) {
            ToastMaker.makeText(appContext,
                appContext.getResources().getString(R.string.tip_error_audio_num))
                .show();
            return true;
        }
        return false;
    }

    // 刷新所有轨道
    public final synchronized void refreshLanes() {
        // Cleared even when laneContainer is null, so trackModel must be set first, and a null
        // container leaves an empty item list without posting anything.
        trackModel.data.items.clear();
        if (laneContainer != null) {
            // One entry per lane in getLanes order, built from lane.d and that lane's assets.
            for (HAELane lane : laneContainer.getLanes()) {
                // Copies the lane's assets, so the entry does not follow later changes to lane.assets.
                ArrayList assets = new ArrayList<>();
                assets.addAll(lane.assets);
                trackModel.data.items.add(new TrackModel.Entry(lane.d, assets));
            }

            trackState.postValue(trackModel);

            // 更新时长
            Long fullDuration = laneContainer.endTime - laneContainer.startTime;
            // For example startTime 2000 and endTime 9000 post 7000.
            duration.postValue(fullDuration);
        }
    }

    // 通过assetId获取素材资源
    public final HAEAsset findAssetById(String assetId) {
        // Null and empty ids both return null.
        if (TextUtils.isEmpty(assetId)) {
            return null;
        }
        if (laneContainer == null) {
            return null;
        }
        List<com.huawei.hms.audioeditor.sdk.lane.a_2> laneList = laneContainer.getLanes();
        // Lanes and their assets are scanned in order and the first asset whose y equals assetId
        // wins, so a duplicated id resolves to the earliest match.
        for (com.huawei.hms.audioeditor.sdk.lane.a_2 lane : laneList) {
            for (HAEAsset asset : (CopyOnWriteArrayList<HAEAsset>) lane.assets) {
                if (asset.y.equals(assetId)) {
                    return asset;
                }
            }
        }
        return null;
    }

    // 收集轨道中的素材资源
    public final void collectAssets(final com.huawei.hms.audioeditor.sdk.lane.a_2 lane, boolean loop) {
        if (lane == null) {
            return;
        }
        // With loop false the call collects one lane alone, clearing the cache first and posting
        // at the end; with loop true, as getAssetList uses it, it only appends so several lanes
        // accumulate.
        if (!loop) {
            cachedAssets.clear();
        }
        CopyOnWriteArrayList assets = lane.assets;
        // A null or empty asset list adds nothing but, with loop false, still posts the cleared
        // cache.
        if (assets != null && assets.size() > 0) {
            for (com.huawei.hms.audioeditor.sdk.asset.AudioAsset asset
                    : (CopyOnWriteArrayList<com.huawei.hms.audioeditor.sdk.asset.AudioAsset>) assets) {
                cachedAssets.add(asset);
            }
        }
        if (!loop) {
            assetList.postValue(cachedAssets);
        }
    }

    // 添加音频素材
    public final void addAudioAsset(String name, String path, boolean loop) {
        // Without a container or a set position the asset starts at 0.
        long positionStart =
            laneContainer == null || position.getValue() == null ? 0 : position.getValue();

        // 如果之前没有选中素材资源，那么放到最后
        if (positionStart < 0) {
            // A negative position puts the asset after everything, e.g. position -1 with endTime
            // 8000 starts it at 8000.
            positionStart = laneContainer == null ? 0 : laneContainer.endTime;
        }

        // 添加素材资源
        com.huawei.hms.audioeditor.sdk.asset.AudioAsset asset =
            LaneAllocator.Holder.INSTANCE.getManager().createAsset(positionStart, path);
        // A null asset skips naming, selection and refresh, but the TaskRunner thread below is
        // still started.
        if (asset != null) {
            asset.k(positionStart);
            // An empty path leaves the suffix empty, and since every name ends with the empty
            // string nothing is appended.
            String suffix = "";
            if (!TextUtils.isEmpty(path)) {
                suffix = TextBuilder.of(".").append(FileUtil.e(path)).toString();
            }

            // 没有后缀才加后缀
            if (name != null && !name.toUpperCase(Locale.ROOT).endsWith(suffix.toUpperCase(Locale.ROOT))) {
                // The check ignores case, so a name already ending in the suffix in any case is
                // kept; a null name skips the check and stays null.
                name += suffix;
            }
            // 重新设置名字
            asset.audioName = name;

            // Called with the asset's duration added to its start, e.g. duration 3000 at start
            // 8000 passes 11000.
            asset.j(asset.duration + positionStart);
            // 如果是循环，那么初始设置为循环
            if (loop) {
                // Loop assets also turn on the processor's vqeEnabled flag.
                asset.loop = true;
                asset.processor.vqeEnabled = true;
            }

            // 设置选中的素材
            setSelectedAssetId(asset.y);

            // 重新刷新track上所有素材
            postCurrentIndex(1);
            // Runs after setSelectedAssetId, but that id is only posted, so reading
            // selectedAssetId's value right after this may still return the previous id.
            refreshLanes();
        }
        // Runs on every call, handing this view model and the path to TaskRunner on a new thread.
        new Thread(new TaskRunner(0, this,path)).start();
    }

    /**
     * Returns false as soon as any asset's y equals the selected id, and true when none does or no
     * id is selected.
     */
    public final boolean isAssetNameAvailable() {
        boolean isAvailable = true;
        // getAssetList runs on every loop test and every lookup, clearing and refilling
        // cachedAssets each time.
        for (int i = 0; i < getAssetList().size(); i++) {
            final com.huawei.hms.audioeditor.sdk.asset.AudioAsset audioAsset = getAssetList().get(i);
            if (audioAsset.y.equals(selectedAssetId.getValue())) {
                isAvailable = false;
                break;
            }
        }
        return isAvailable;
    }

    // 获取被选中的素材资源
    public final HAEAsset getSelectedAsset() {
        // Same scan as findAssetById using the current selected id; a posted id that has not been
        // delivered yet is not seen.
        String assetId = selectedAssetId.getValue();
        if (TextUtils.isEmpty(assetId)) {
            return null;
        }
        if (laneContainer == null) {
            return null;
        }
        List<com.huawei.hms.audioeditor.sdk.lane.a_2> laneList = laneContainer.getLanes();
        for (com.huawei.hms.audioeditor.sdk.lane.a_2 lane : laneList) {
            for (HAEAsset asset : (CopyOnWriteArrayList<HAEAsset>) lane.assets) {
                if (asset.y.equals(selectedAssetId.getValue())) {
                    return asset;
                }
            }
        }
        return null;
    }

    public final void postCurrentIndex(int index) {
        currentIndex.postValue(index);
    }

    public final void refreshAssetList() {
        if (laneContainer != null) {
            // Rebuilds cachedAssets, then posts that same list instance.
            getAssetList();
            assetList.postValue(cachedAssets);
        }
    }

    public final ArrayList<com.huawei.hms.audioeditor.sdk.asset.AudioAsset> getAssetList() {
        // Clearing first keeps one rebuild from stacking on the last, since collectAssets with
        // loop true only appends.
        cachedAssets.clear();
        // laneContainer must be non-null here; there is no check.
        List<com.huawei.hms.audioeditor.sdk.lane.a_2> lanes = laneContainer.getLanes();
        if (lanes.size() > 0) {
            for (com.huawei.hms.audioeditor.sdk.lane.a_2 lane : lanes) {
                collectAssets(lane, true);
            }
        }
        return cachedAssets;
    }

    public final void postDisplayState(int state, boolean isMute) {
        // Both values are posted, so observers receive them on the main thread, each as a separate
        // update.
        displayState.postValue(state);
        mutedState.postValue(isMute);
    }

    /** The text-to-speech panel's name for postDisplayState. */
    public final void h(int state, boolean isMute) {
        postDisplayState(state, isMute);
    }

    public final void setTrackViews(List<WaveTrackView.WaveItem> trackViews) {
        this.trackViews = trackViews;
    }

    public final void setSelectedAssetId(String assetId) {
        // Posting sets the value later on the main thread, so this can be called from any thread.
        selectedAssetId.postValue(assetId);
    }
}

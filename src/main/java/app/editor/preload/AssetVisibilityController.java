/*
 * Moves timeline assets into and out of an active state as a timestamp changes. For one timestamp
 * it asks the shared PreloadWindow which assets on each lane have entered the window but are not
 * yet active, and which have left it while still active. It then calls the matching methods on
 * those assets. dynamicInvisible handles the lanes from p() and k() with start() and isReady().
 * dynamicVisible handles the lanes from p() and o() and the fields w and x with s0() and C0(), and
 * builds a PreSeekTask for each video lane. Both methods run their work either inline or as one
 * message on the LooperThread started in the constructor.
 */
package app.editor.preload;

import com.huawei.hms.videoeditor.sdk.HVETimeLine;
import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.sdk.asset.HVEAsset;
import com.huawei.hms.videoeditor.sdk.lane.HVELane;

import app.edit.TaskExecutor;
import callback.EditorStateSource;
import app.log.LogUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 素材可见性控制器：根据时间戳切换时间线各轨道素材的上线/离线状态。
 */
public final class AssetVisibilityController {

    /** 预加载窗口。 */
    public final PreloadWindow window = new PreloadWindow();

    /** 关联的编辑器（弱引用）。 */
    public final WeakReference<HuaweiVideoEditor> editorRef;

    /** 预加载线程。 */
    public final LooperThread preloadThread;

    /**
     * Holds the editor weakly so this controller does not keep it reachable. The preload thread is
     * started here, and getHandler returns once that thread has run.
     */
    public AssetVisibilityController(HuaweiVideoEditor editor) {
        this.editorRef = new WeakReference<>(editor);
        this.preloadThread = new LooperThread("preloadThread");
        // Without this start, readyLatch is never counted down, and every posting call below would
        // block inside getHandler.
        preloadThread.start();
    }

    /**
     * 处理视频轨与音频轨上音频源的预加载与离线：进入窗口的 → start()；
     * 已脱窗的 → isReady()。
     */
    public final void dynamicInvisible(final long timeStamp, boolean isChangingState) {
        // get() returns null once the editor has been garbage collected, and the method then
        // schedules nothing.
        HuaweiVideoEditor editorObj = editorRef.get();
        if (editorObj == null) {
            return;
        }
        // The timeline is read on the calling thread and captured by the Runnable, so a posted
        // task works on this same object even if m() returns another one later.
        final HVETimeLine timeline = editorObj.m();
        if (timeline == null) {
            LogUtil.logInfo("dynamicInvisible failure,timeline is null");
            return;
        }
        // All lanes are walked inside one Runnable, so the whole pass runs in a fixed order,
        // either inline or as a single message on the preload thread.
        Runnable lambda = new Runnable() {
            @Override
            public final void run() {
                HVETimeLine currentTimeline = timeline;
                List<com.huawei.hms.videoeditor.sdk.lane.VideoLane2> videoLaneList = currentTimeline.p();
                List<com.huawei.hms.videoeditor.sdk.lane.a_2> audioLaneList = currentTimeline.k();
                Iterator<com.huawei.hms.videoeditor.sdk.lane.VideoLane2> videoIterator = videoLaneList.iterator();
                // The loop exits from inside: once the video iterator is exhausted, the audio
                // lanes are processed and the method returns, so video lanes are always handled
                // before audio lanes.
                while (true) {
                    boolean hasNext = videoIterator.hasNext();
                    long time = timeStamp;
                    PreloadWindow preloadWindow = window;
                    if (!hasNext) {
                        // 视频轨处理完后处理音频轨
                        Iterator<com.huawei.hms.videoeditor.sdk.lane.a_2> audioIterator = audioLaneList.iterator();
                        while (audioIterator.hasNext()) {
                            HVELane audioLane = audioIterator.next();
                            // visual is false here, so 'online' means
                            // EditorStateSource.isPlaying(). An asset inside the window that is
                            // not playing is started.
                            for (HVEAsset asset : (ArrayList<HVEAsset>) preloadWindow.collectOnline(time, audioLane.assets, false)) {
                                if (asset instanceof EditorStateSource) {
                                    com.google.common.primitives.a_2.v("Audio-->audio prepare = ").append(asset.path);
                                    ((EditorStateSource) asset).start();
                                }
                            }
                            // This is the offline pass: assets that lie outside the keep range and
                            // still report isPlaying() get isReady().
                            for (HVEAsset asset : (ArrayList<HVEAsset>) preloadWindow.collectOffline(time, audioLane.assets, false)) {
                                if (asset instanceof com.huawei.hms.videoeditor.sdk.asset.a_2) {
                                    com.google.common.primitives.a_2.v("Audio-->audio offline = ").append(asset.path);
                                    ((EditorStateSource) asset).isReady();
                                }
                            }
                        }
                        return;
                    }
                    HVELane videoLane = videoIterator.next();
                    // collectOnline runs before collectOffline for each lane. The first
                    // collectOnline call on the window switches activeBefore and activeAfter to
                    // the preload values. So the offline check here keeps assets over 4000 ms on
                    // either side (750 ms and 100 ms on low-end devices), while the very first
                    // online pass used 1500 ms.
                    for (HVEAsset asset : (ArrayList<HVEAsset>) preloadWindow.collectOnline(time, videoLane.assets, false)) {
                        if (asset instanceof EditorStateSource) {
                            com.google.common.primitives.a_2.v("Video-->audio prepare = ").append(asset.path).append("/").append(time);
                            ((EditorStateSource) asset).start();
                        }
                    }
                    for (HVEAsset asset : (ArrayList<HVEAsset>) preloadWindow.collectOffline(time, videoLane.assets, false)) {
                        if (asset instanceof com.huawei.hms.videoeditor.sdk.asset.VideoAsset) {
                            com.google.common.primitives.a_2.v("Video-->audio offline = ").append(asset.path).append("/").append(time);
                            ((EditorStateSource) asset).isReady();
                        }
                    }
                }
            }
        };
        // 时间戳为 0 或正在切换状态时同步执行，否则投递到预加载线程
        if (isChangingState || timeStamp == 0) {
            lambda.run();
        } else {
            // getHandler waits until the preload Looper is ready. The posted Runnable then runs on
            // preloadThread after any tasks posted before it.
            preloadThread.getHandler().post(lambda);
        }
    }

    /**
     * 处理视频轨、贴纸轨及 w/x 轨上可视素材的上线/离线，并对即将播放的视频素材预 seek。
     */
    public final void dynamicVisible(final long timeStamp, final boolean isChangingState) {
        HuaweiVideoEditor editorObj = editorRef.get();
        if (editorObj == null) {
            return;
        }
        // As in dynamicInvisible, the timeline is fetched on the caller's thread and the Runnable
        // reuses that same object.
        final HVETimeLine timeline = editorObj.m();
        if (timeline == null) {
            LogUtil.logInfo("dynamicVisible failure,timeline is null");
            return;
        }
        // Order inside the pass: for each video lane, online, then offline, then pre-seek; then
        // sticker lanes; then w and x.
        Runnable lambda = new Runnable() {
            @Override
            public final void run() {
                List<com.huawei.hms.videoeditor.sdk.lane.VideoLane2> videoLaneList = timeline.p();
                for (HVELane videoLane : videoLaneList) {
                    CopyOnWriteArrayList<HVEAsset> laneAssets = videoLane.assets;
                    PreloadWindow preloadWindow = window;
                    // In visual mode, HVEEffectAsset assets in the window with H false get s0(), and those
                    // outside it with H true get C0().
                    for (HVEAsset asset : (ArrayList<HVEAsset>) preloadWindow.collectOnline(timeStamp, laneAssets, true)) {
                        if (asset instanceof com.huawei.hms.videoeditor.sdk.asset.HVEEffectAsset) {
                            com.google.common.primitives.a_2.v("Video-->video onLine = ").append(asset.path).append("/").append(timeStamp);
                            ((com.huawei.hms.videoeditor.sdk.asset.HVEEffectAsset) asset).s0();
                        }
                    }
                    // Assets whose H is true but now lie outside the keep range go to C0(). The
                    // range uses the activeBefore and activeAfter values already switched by the
                    // collectOnline call above.
                    for (HVEAsset asset : (ArrayList<HVEAsset>) preloadWindow.collectOffline(timeStamp, videoLane.assets, true)) {
                        if (asset instanceof com.huawei.hms.videoeditor.sdk.asset.HVEEffectAsset) {
                            com.google.common.primitives.a_2.v("Video-->video offline = ").append(asset.path).append("/").append(timeStamp);
                            ((com.huawei.hms.videoeditor.sdk.asset.HVEEffectAsset) asset).C0();
                        }
                    }
                    // 收集起点在当前时间之后且已准备好的视频素材，预先 seek
                    CopyOnWriteArrayList<HVEAsset> seekCandidates = videoLane.assets;
                    // Only VideoAsset assets whose startTime is strictly after timeStamp and whose H is set are
                    // pre-seeked. One PreSeekTask is built per video lane, even when its list is
                    // empty.
                    ArrayList seekAssets = new ArrayList();
                    // The comparison is strict. With timeStamp 2000, a VideoAsset starting at 2000
                    // is not collected, while one starting at 2001 with H set is.
                    for (HVEAsset asset : seekCandidates) {
                        if ((asset instanceof com.huawei.hms.videoeditor.sdk.asset.VideoAsset) && timeStamp < asset.startTime) {
                            if (((com.huawei.hms.videoeditor.sdk.asset.VideoAsset) asset).H) {
                                seekAssets.add(asset);
                            }
                        }
                    }
                    PreSeekTask preSeekTask = new PreSeekTask(seekAssets, timeStamp);
                    // When isChangingState is true, the lane walk itself runs inline on the
                    // caller, so the seeks go to TaskExecutor. Otherwise the walk is already on
                    // the preload thread, or inline at time 0, and the seeks run right here in
                    // lane order.
                    if (isChangingState) {
                        TaskExecutor.execute(preSeekTask);
                    } else {
                        preSeekTask.run();
                    }
                }
                // Lanes from o() get the same online and offline passes as video lanes, but no
                // pre-seek and no log on the online pass.
                List<com.huawei.hms.videoeditor.sdk.lane.b> stickerLaneList = timeline.o();
                for (HVELane stickerLane : stickerLaneList) {
                    CopyOnWriteArrayList<HVEAsset> laneAssets = stickerLane.assets;
                    PreloadWindow preloadWindow = window;
                    for (HVEAsset asset : (ArrayList<HVEAsset>) preloadWindow.collectOnline(timeStamp, laneAssets, true)) {
                        if (asset instanceof com.huawei.hms.videoeditor.sdk.asset.HVEEffectAsset) {
                            ((com.huawei.hms.videoeditor.sdk.asset.HVEEffectAsset) asset).s0();
                        }
                    }
                    for (HVEAsset asset : (ArrayList<HVEAsset>) preloadWindow.collectOffline(timeStamp, stickerLane.assets, true)) {
                        if (asset instanceof com.huawei.hms.videoeditor.sdk.asset.HVEEffectAsset) {
                            com.google.common.primitives.a_2.v("Sticker-->Sticker offline = ").append(asset.path).append("/").append(timeStamp);
                            ((com.huawei.hms.videoeditor.sdk.asset.HVEEffectAsset) asset).C0();
                        }
                    }
                }
                // w and x may be null and get only collectOnline. Their assets can be switched on
                // by s0() here, but this method never calls C0() for them.
                HVELane wLane = timeline.w;
                if (wLane != null) {
                    CopyOnWriteArrayList<HVEAsset> laneAssets = wLane.assets;
                    for (HVEAsset asset : (ArrayList<HVEAsset>) window.collectOnline(timeStamp, laneAssets, true)) {
                        if (asset instanceof com.huawei.hms.videoeditor.sdk.asset.HVEEffectAsset) {
                            ((com.huawei.hms.videoeditor.sdk.asset.HVEEffectAsset) asset).s0();
                        }
                    }
                }
                HVELane xLane = timeline.x;
                if (xLane != null) {
                    CopyOnWriteArrayList<HVEAsset> laneAssets = xLane.assets;
                    for (HVEAsset asset : (ArrayList<HVEAsset>) window.collectOnline(timeStamp, laneAssets, true)) {
                        if (asset instanceof com.huawei.hms.videoeditor.sdk.asset.HVEEffectAsset) {
                            ((com.huawei.hms.videoeditor.sdk.asset.HVEEffectAsset) asset).s0();
                        }
                    }
                }
            }
        };
        // 时间戳为 0 或正在切换状态时同步执行，否则投递到预加载线程
        if (!isChangingState && timeStamp != 0) {
            // This is the same dispatch rule as dynamicInvisible, written with the branches
            // swapped.
            preloadThread.getHandler().post(lambda);
        } else {
            lambda.run();
        }
    }
}

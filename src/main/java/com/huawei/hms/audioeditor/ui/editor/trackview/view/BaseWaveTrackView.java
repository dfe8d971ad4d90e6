/*
 * Draws an audio clip's volume wave in a track view and keeps its data in step with scrolling and
 * zoom. setMinDuration works out which strip of the clip lies around the given position. It then
 * stops the previous thumbnail request in the shared ConvertSession and starts a ThumbnailTask
 * with a fresh request id. The task runs that request's generator against an on-disk cache and,
 * unless the request was stopped in the meantime, posts message 1 to a WaveHandler on a lazily
 * created background thread. The handler filters the asset's automation curves into visibleVolumes
 * for the visible window and asks for a redraw; message 4, or the view turning INVISIBLE, shuts
 * that thread down.
 */
package com.huawei.hms.audioeditor.ui.editor.trackview.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Canvas;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;

import com.huawei.hms.audioeditor.sdk.asset.AudioAsset;
import com.huawei.hms.audioeditor.sdk.lane.HAELane;
import com.huawei.hms.audioeditor.ui.viewmodel.BraveVelViewModel;

import e.ConnectionUtils;
import app.audio2.AudioEngine;
import app.log.LogUtil;
import volume.VolumeObject;
import thumbnail.CacheFiles;
import conversion.ConvertSession;
import thumbnail.ThumbnailCache;
import thumbnail.ThumbnailGenerator;
import app.utils.AppUtils;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class BaseWaveTrackView extends BaseTrackView {
    /**
     * Set once in the constructor; the value 1 makes onDraw skip all drawing, including the
     * superclass's.
     */
    public final int viewType;

    public WaveHandler waveHandler;

    public final CopyOnWriteArrayList<VolumeObject> volumeObjects = new CopyOnWriteArrayList<>();

    /**
     * Automation-curve points inside the window [baseOffset, baseOffset + trackDuration], rebuilt
     * by WaveHandler on message 1, with times already divided by speedFactor.
     */
    public CopyOnWriteArrayList<VolumeObject> visibleVolumes;

    public final ArrayList tempList = new ArrayList();

    public ThumbnailTask thumbnailTask;

    /**
     * Cleared at the start of each ThumbnailTask and attached as obj to message 1; WaveHandler
     * reads the asset's curves rather than this list.
     */
    public final CopyOnWriteArrayList sliceList = new CopyOnWriteArrayList<>();

    // Starting point of a clip displayed in the track view.
    public long baseOffset;

    // Starting point of segment displayed in the track view.
    public long sliceOffset;

    public long lastOffset;

    /**
     * Length of the window the next ThumbnailTask asks for: two strip widths, cut down to the
     * asset's length.
     */
    public long sliceLength;

    /**
     * Background thread whose looper runs WaveHandler; created in getWaveHandler and quit in
     * releaseWaveResources.
     */
    public HandlerThread waveThread = null;

    /**
     * Ratio between asset times and track times: ThumbnailTask multiplies its window bounds by it,
     * and filterVolumes divides point times by it.
     */
    public float speedFactor = 1.0f;

    /**
     * Id of the ConvertSession request last started; setMinDuration stops this request before
     * creating the next one, and an empty value skips the stop.
     */
    public String currentRequestId = "";

    /**
     * Id just created by setMinDuration, handed to the new ThumbnailTask and then copied into
     * currentRequestId.
     */
    public String pendingRequestId = "";

    /** Room left of the wave for the start handle. */
    public final int edgeWidth = handleWidth;

    /** The highlighted point of the wave (-1: none). */
    public int getHighlightIndex() {
        return -1;
    }

    public void setHighlightIndex(int index) {
    }

    /**
     * Takes the position given as minOffset, finds the strip it falls in and restarts thumbnail
     * loading if no curves are loaded or the strip changed. A strip is
     * AppUtils.getRetryDelay(zoomLevel) scaled by screenWidth / unitWidth. Positions more than
     * half a strip outside the asset's start or end change nothing.
     */
    @Override
    public final void setMinDuration(long minOffset) {
        boolean isLoadingNewSegment = false;
        this.minDuration = minOffset;
        double ratio = screenWidth / unitWidth;
        long stripWidth = (long) (AppUtils.getRetryDelay(zoomLevel) * ratio);
        long delta = stripWidth / 2;
        if (asset != null) {
            long start = asset.startTime;
            long end = asset.endTime;
            long minDuration = this.minDuration;
            long offset = delta;
            if (minDuration + offset >= start && minDuration <= end + offset) {
                // Example: start 0, stripWidth 1000 and minDuration 2500 give currentSlice 2,
                // sliceOffset 500 + 1000 = 1500 and sliceLength 2000. The window therefore covers
                // half a strip before the current strip (2000 to 3000) and half a strip after it.
                int currentSlice = (int) ((minDuration - start) / stripWidth);
                // A position just before start divides to 0, because Java truncates toward zero,
                // so the window begins at offset 0.
                if (currentSlice > 0) {
                    sliceOffset = (delta + (currentSlice - 1) * stripWidth);
                } else {
                    sliceOffset = 0;
                }
                sliceLength = stripWidth * 2;
                if (sliceLength > end - start) {
                    sliceLength = end - start;
                }

                // With no curves loaded a request is always started; otherwise one starts only
                // when the strip differs from getCurrentIndex, after loadSegment has been given
                // the new index.
                if (((AudioAsset) asset).automationCurves.size() == 0) {
                    isLoadingNewSegment = true;
                } else {
                    int sliceIndex = currentSlice;
                    int cSliceIndex = getCurrentIndex();
                    boolean sliceIndexChanged = sliceIndex != cSliceIndex;
                    if (sliceIndexChanged) {
                        loadSegment(sliceIndex);
                        isLoadingNewSegment = true;
                    }
                }
            }
        }
        if (isLoadingNewSegment) {
            AudioAsset audioAsset = (AudioAsset) asset;
            String newRequestId = currentRequestId;
            AudioEngine processor = audioAsset.processor;
            if (processor == null) {
                LogUtil.error("Audio engine is null");
            } else if (!(newRequestId == null || newRequestId.isEmpty())) {
                // Stop the previous thumbnail request before a new one is created.
                ConvertSession session = ConvertSession.Holder.INSTANCE;
                // Locks the shared session, the same monitor the creation block below uses, while
                // the matching request is taken off its list.
                synchronized (session) {
                    if (session.requests.size() != 0) {
                        Iterator<ConvertSession.RequestBean> iterator = session.requests.listIterator();
                        boolean released = false;
                        while (iterator.hasNext()) {
                            ConvertSession.RequestBean bean = iterator.next();
                            if (bean == null || bean.info == null) {
                                LogUtil.error("get the bean is null");
                                continue;
                            }
                            ConvertSession.RequestInfo info = bean.info;
                            if (!info.requestId.equals(newRequestId)) {
                                continue;
                            }
                            // The loop breaks right after this removal, so the iterator is not
                            // advanced again.
                            session.requests.remove(bean);
                            HashMap states = bean.states;
                            // The request is marked interrupted and stopped and its generator is
                            // halted, so a ThumbnailTask still running for it sends no message 1.
                            states.put("interrupt", Boolean.TRUE);
                            info.stopped = true;
                            bean.generator.stop();
                            // A states map that holds finish = false is switched to true; a
                            // missing entry leaves the map unchanged.
                            if (states.get("finish") != null && !(Boolean) states.get("finish")) {
                                LogUtil.info("waiting finished");
                                states.put("finish", Boolean.TRUE);
                                info.stopped = true;
                            }
                            info.stopped = true;
                            LogUtil.info("Release Thumbnail Success : " + newRequestId);
                            released = true;
                            break;
                        }
                        // An id that is not found is only logged; a new request is still created
                        // below.
                        if (!released) {
                            LogUtil.error("this id is not found " + newRequestId);
                        }
                    }
                }
            }
            String requestId;
            // Without an audio engine the id stays empty, so the task started below returns at
            // once and the next call skips the stop step.
            if (((AudioAsset) asset).processor == null) {
                requestId = "";
            } else {
                ConvertSession session = ConvertSession.Holder.INSTANCE;
                synchronized (session) {
                    // Each new request takes the session's requestCount after incrementing it, so
                    // ids differ within the session.
                    requestId = AppUtils.newBuilder("").append(session.requestCount += 1L).toString();
                    ConvertSession.RequestBean bean = new ConvertSession.RequestBean(0);
                    ConvertSession.RequestInfo info = new ConvertSession.RequestInfo();
                    bean.generator = new ThumbnailGenerator(info);
                    info.requestId = requestId;
                    LogUtil.info(AppUtils.newBuilder("Create New Thumbnail Request :").append(info.requestId).toString());
                    bean.info = info;
                    session.requests.add(bean);
                }
            }
            pendingRequestId = requestId;
            // A task still running is cancelled with interruption before its replacement starts.
            if (thumbnailTask != null) {
                thumbnailTask.cancel(true);
                thumbnailTask = null;
            }
            thumbnailTask = new ThumbnailTask(pendingRequestId);
            thumbnailTask.execute();
            currentRequestId = pendingRequestId;
        }
    }

    /**
     * Synchronized with getWaveHandler, so tearing down and creating the handler and thread cannot
     * interleave. Pending messages are removed first, and getWaveHandler builds both again on next
     * use.
     */
    private synchronized void releaseWaveResources() {
        if (waveHandler != null) {
            waveHandler.removeCallbacksAndMessages(null);
            waveHandler = null;
        }
        if (waveThread != null) {
            waveThread.getLooper().quit();
            waveThread.quit();
            waveThread = null;
        }
    }

    public BaseWaveTrackView(Activity activity, BraveVelViewModel viewModel, int viewType) {
        super(activity, viewModel);
        this.viewType = viewType;
    }

    @Override
    public void setZoomLevel(int zoomLevel) {
        // Calls loadSegment with -1 rather than a strip index; ThumbnailTask reads zoomLevel to
        // choose its sample spacing.
        this.zoomLevel = zoomLevel;
        loadSegment(-1);
    }

    public abstract void loadSegment(int sliceIndexSelected);

    @Override
    public void setScrollOffset(double scrollOffset) {
        // Stored through ConnectionUtils.divideDoubleScale with 0; postInvalidate lets this run
        // off the UI thread.
        this.scrollOffset = ConnectionUtils.divideDoubleScale(scrollOffset, 0);
        postInvalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (viewType == 1) {
            return;
        }
        super.onDraw(canvas);
    }

    @Override
    public final void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Only INVISIBLE releases the wave thread; GONE and VISIBLE leave it running, and
        // getWaveHandler starts a new one on demand.
        if (visibility == View.INVISIBLE) {
            releaseWaveResources();
        }
    }

    public abstract int getCurrentIndex();

    /**
     * Starts the thread lazily, then the handler bound to its looper; synchronized so that
     * concurrent callers share one thread.
     */
    public final synchronized WaveHandler getWaveHandler() {
        if (waveThread == null) {
            waveThread = new HandlerThread("WaveThread");
            waveThread.start();
        }
        if (waveHandler == null) {
            waveHandler = new WaveHandler(waveThread.getLooper());
        }
        return waveHandler;
    }

    /**
     * Returns a new list of points whose time lies in [start, end], with both ends inclusive; a
     * null or empty input gives an empty list.
     */
    public final CopyOnWriteArrayList<VolumeObject> filterVolumes(
            final CopyOnWriteArrayList<VolumeObject> vos, long start, long end) {
        if (vos == null || vos.size() <= 0) {
            return new CopyOnWriteArrayList<>(Collections.emptyList());
        }
        CopyOnWriteArrayList<VolumeObject> list = new CopyOnWriteArrayList<>();
        for (VolumeObject volume : vos) {
            // When speedFactor is not 1, each point is copied with its time divided by
            // speedFactor, leaving the input untouched; e.g. speedFactor 2 maps 4000 to 2000,
            // which is kept only if it is in range. At speed 1 the original objects are shared.
            if (speedFactor != 1.0f) {
                long time = (long) (volume.time / speedFactor);
                VolumeObject vo = new VolumeObject(volume.sign, volume.scale, volume.time);
                vo.time = time;
                if (time >= start && time <= end) {
                    list.add(vo);
                }
            } else {
                long time = volume.time;
                if (time >= start && time <= end) {
                    list.add(volume);
                }
            }
        }
        return list;
    }

    /**
     * Runs on waveThread; enabled turns false after message 4, so any later messages are ignored.
     */
    public final class WaveHandler extends Handler {
        public boolean enabled = true;

        public WaveHandler(Looper looper) {
            super(looper);
        }

        @Override
        public final void handleMessage(@NonNull Message msg) {
            if (!enabled) {
                return;
            }
            if (viewModelRef == null) {
                return;
            }
            BraveVelViewModel viewModel = (BraveVelViewModel) viewModelRef.get();
            if (viewModel == null) {
                return;
            }
            // Checks that the asset is still in its lane in the view model's lane container. If it
            // is gone and a task exists, shutdown message 4 is queued and the task is cancelled
            // instead of drawing.
            boolean isAssetExist = false;
            HAELane hAELane = viewModel.laneContainer.d(asset.laneIndex);
            if (hAELane == null) {
                isAssetExist = false;
            } else {
                isAssetExist = hAELane.assets.contains(asset);
            }
            if (!isAssetExist && thumbnailTask != null) {
                LogUtil.error("stopTask");
                Message messageEnd = Message.obtain();
                messageEnd.what = 4;
                if (waveThread != null) {
                    getWaveHandler().sendMessage(messageEnd);
                }
                if (thumbnailTask != null) {
                    thumbnailTask.cancel(true);
                    thumbnailTask = null;
                }
                return;
            }
            switch (msg.what) {
                case 1: {
                    CopyOnWriteArrayList<VolumeObject> mWaveBar =
                            ((AudioAsset) asset).automationCurves;
                    if (mWaveBar.size() > 0) {
                        VolumeObject mVolumeObject = mWaveBar.get(0);
                    }
                    // Message 1 reads the asset's automation curves, not msg.obj, and keeps the
                    // points within trackDuration of baseOffset.
                    if (mWaveBar.size() > 0) {
                        long myAssetOffset = baseOffset;
                        visibleVolumes = filterVolumes(mWaveBar, myAssetOffset, myAssetOffset + trackDuration);
                        postInvalidate();
                    }
                    break;
                }
                // Disables this handler and quits its thread; releaseWaveResources also clears
                // waveHandler, so getWaveHandler later builds a new, enabled one.
                case 4:
                    this.enabled = false;
                    releaseWaveResources();
                    break;
            }
        }
    }


    /**
     * Background job bound to one ConvertSession request id: it finds that request, runs its
     * generator over the cache for the current window and sample spacing, then triggers a redraw.
     */
    @SuppressLint("StaticFieldLeak")
    public final class ThumbnailTask extends AsyncTask<Void, Void, Void> {

        public final String requestId;

        public ThumbnailTask(String requestId) {
            this.requestId = requestId;
        }

        @Override
        public final Void doInBackground(Void... v) {
            // Window bounds in asset time. Example: baseOffset 1000, sliceOffset 1500, sliceLength
            // 2000 and speedFactor 1.5 give start 3750 and end 6750.
            long baseOffsetMilli = (long) ((baseOffset + sliceOffset) * speedFactor);
            long selectLengthMilli = (long) ((baseOffset + sliceOffset + sliceLength) * speedFactor);
            sliceList.clear();
            AudioAsset myAsset = (AudioAsset) asset;
            int level = zoomLevel;
            AudioEngine audioEngine = myAsset.processor;
            if (audioEngine == null) {
                return null;
            }
            // Negative zoom levels are clamped to 0, which falls to the default case, as levels
            // above 9 do.
            level = level < 0 ? 0 : level;
            CopyOnWriteArrayList<VolumeObject> curves = myAsset.automationCurves;
            ConvertSession session = ConvertSession.Holder.INSTANCE;
            // Spacing in ms between wave samples for the zoom level; default is 1000 ms / 40.
            BigDecimal decimal = new BigDecimal(Double.toString(1000L));
            long spaceTime = 40L;
            long defaultSpaceTime = decimal.divide(new BigDecimal(Double.toString(40L)), 10,
                    BigDecimal.ROUND_HALF_UP).longValue();
            // Levels 1–2 use 10 ms, 3 uses 20, 4–5 keep the initial 40, 6–7 use 80, 8 uses 160 and
            // 9 uses 320; all other levels get the default of 25 ms.
            switch (level) {
                case 1:
                case 2:
                    spaceTime = 10L;
                    break;
                case 3:
                    spaceTime = 20L;
                    break;
                case 4:
                case 5:
                    break;
                case 6:
                case 7:
                    spaceTime = 80L;
                    break;
                case 8:
                    spaceTime = 160L;
                    break;
                case 9:
                    spaceTime = 320L;
                    break;
                default:
                    spaceTime = defaultSpaceTime;
                    break;
            }
            Boolean saveCache = Boolean.FALSE;
            String originalPath = audioEngine.originalPath;
            try {
                // Scans the session's request list for the bean with this task's id; no bean means
                // the request was already removed, and only an error is logged.
                Iterator<ConvertSession.RequestBean> iterator = session.requests.iterator();
                ConvertSession.RequestBean bean = null;
                while (iterator.hasNext()) {
                    ConvertSession.RequestBean candidate = iterator.next();
                    if (candidate == null || candidate.info == null) {
                        LogUtil.error("get the bean is null");
                        continue;
                    }
                    if (candidate.info.requestId.equals(requestId)) {
                        bean = candidate;
                        break;
                    }
                }
                String error;
                if (bean == null) {
                    error = "can't get the requestId " + requestId;
                } else {
                    CacheFiles cacheFiles = CacheFiles.Holder.INSTANCE;
                    String folderPath = CacheFiles.getFolderPath(originalPath);
                    if (folderPath != null) {
                        File folder = new File(folderPath);
                        if (!folder.exists() && !folder.mkdirs()) {
                            LogUtil.error("create the folder path failed.");
                        }
                        // The cache file inside the folder is named after spaceTime, so each
                        // spacing keeps its own file, e.g. one named 40 for 40 ms spacing.
                        String cachePath = folder.getCanonicalPath() + File.separator + spaceTime;
                        File cacheFile = new File(cachePath);
                        File sourceFolder = new File(folderPath);
                        ThumbnailCache cache = cacheFiles.getThumbnailCache(folderPath);
                        // Generation runs only when the session has a ThumbnailCache for the
                        // folder and the folder exists; otherwise the task ends with no message
                        // and no log.
                        if (cache != null && sourceFolder.exists()) {
                            HashMap<String, Object> params = new HashMap<>();
                            params.put("space_time", spaceTime);
                            params.put("save_cache", saveCache);
                            params.put("start_time", baseOffsetMilli);
                            params.put("end_time", selectLengthMilli);
                            bean.generator.generate(cache, cacheFile, curves, params);
                            LogUtil.info("updateVolumeObjects volumeObject size " + curves.size());
                            // A request stopped by a newer setMinDuration call posts nothing, so
                            // stale output triggers no redraw.
                            if (!bean.info.stopped) {
                                Message message = Message.obtain();
                                message.what = 1;
                                message.arg1 = (int) 0f;
                                message.obj = sliceList;
                                getWaveHandler().sendMessage(message);
                            }
                        }
                        return null;
                    }
                    // Reached only when getFolderPath returns null.
                    error = "file doesn't exist";
                }
                LogUtil.error(error);
            } catch (IOException e) {
                AppUtils.logException(e, AppUtils.newBuilder("get thumbnail failed, "));
            }
            return null;
        }
    }

}

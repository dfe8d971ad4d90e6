/*
 * Keeps one ThumbnailRecord per video key and ties two things to it: request workers that hand
 * frames to callers, and a clip-wide extraction that fills the record's frame list. createRequest
 * replaces any record already under the key and starts a worker with the caller's trim settings.
 * It then starts an extractor over the whole clip, whose ThumbnailCallback2 appends frames and
 * wakes the workers. removeRequest and releaseAll stop workers and extractors, and removeRequest
 * drops a record once its last request goes.
 */
package media.frames;

import android.os.HandlerThread;
import android.os.Message;

import callback.ImageCallback;
import app.log.LogUtil;
import app.analytics.event.ErrorEvent;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ThumbnailManager2 {
    public static final Object lock = new Object();

    public final HashMap<String, ThumbnailRecord> records = new HashMap<>();

    /**
     * Source of request ids, so the first request gets id 1 and each later one the next number.
     */
    public long requestCounter = 0L;

    public final ThumbnailRequest createRequest(String key, HashMap<String, Object> params, TrimConfig trimConfig, ImageCallback callback) {
        final ThumbnailRecord record = new ThumbnailRecord(0);
        // put returns the record the key held before, and that record is released so its extractor
        // and workers stop.
        ThumbnailRecord oldRecord = records.put(key, record);
        if (oldRecord != null) {
            release(oldRecord);
        }
        record.extractor = new ThumbnailExtractor();

        ThumbnailExtractor.convertFramesToTime(params);
        ThumbnailRequest request = new ThumbnailRequest();

        //请求id的生成采用计数方式
        request.id = "" + ++requestCounter;
        request.worker = new ThumbnailThread();

        record.requests.add(request);
        request.worker.start2(record, trimConfig, callback);
        // The clip-wide pass covers the whole video (start 0, end -1) with a spacing of 100, at
        // the caller's size and without bitmaps, whatever window the caller asked for.
        TrimConfig trim = new TrimConfig();
        trim.startTime = 0L;
        trim.endTime = -1L;
        trim.spaceTime = 100L;
        trim.height = trimConfig.height;
        trim.width = trimConfig.width;
        trim.callBitmapBack = false;
        record.extractor = new ThumbnailExtractor();
        record.frames.clear();
        ThumbnailExtractor extractor = record.extractor;
        HashMap<String, Object> tparams = trim.toParams();
        ThumbnailCallback2 tcallback = new ThumbnailCallback2(record);
        // With videoPath set, release looks up this clip's decode task, and the single-frame path
        // leaves this extractor alone.
        extractor.videoPath = key;
        extractor.working = true;
        boolean callBitmapBack = (Boolean) tparams.get("call_bitmap_back");
        (extractor.handlerThread = new HandlerThread("ThumbnailExtractor")).start();
        extractor.handler = new ThumbnailHandler(extractor, extractor.handlerThread.getLooper(), tparams, callBitmapBack, tcallback);
        try {
            // Without a cache directory no frames are produced; the failure is only reported and
            // logged, and the request is still returned.
            if ((extractor.cacheFile = extractor.getCacheDirFor(key)) == null) {
                ErrorEvent.reportError("0");
                new IllegalStateException("Can Not Create CacheFile");
                extractor.getLogTag();
                LogUtil.logInfo("Can not create cacheFile");
            } else {
                CacheIndex cacheIndex = extractor.readCacheIndex();
                ThumbnailExtractor.convertFramesToTime(tparams);
                extractor.resumeFromCache(cacheIndex, key, extractor.cacheFile, extractor.cacheNames, tparams);
            }
        } catch (IOException e) {
            extractor.getLogTag();
            LogUtil.logInfo("IOException :" + e.getMessage());
            ErrorEvent.reportError("0");
            new IllegalAccessException("IO Exception");
        }
        return request;
    }

    public final void releaseAll() {
        LogUtil.logInfo("releaseAll");
        // 取消所有运行中和需要运行的线程执行
        ThumbnailManager thumbnailManager = ThumbnailManager.InstanceHolder.INSTANCE;
        CopyOnWriteArrayList<ThumbnailManager.DecodeTask> runningTasks = thumbnailManager.runningTasks;
        // Runs under the running list's monitor, so the stop and clear do not mix with other code
        // that locks the same list.
        synchronized (thumbnailManager.runningTasks) {
            thumbnailManager.pausedTasks.clear();
            for (ThumbnailManager.DecodeTask task : runningTasks) {
                // Keeps setting the decoder's stop flag until the task's running flag drops, so
                // every task has stopped before the list is cleared.
                while (task.running) {
                    task.decoder.stopped = true;
                }
            }
            runningTasks.clear();
            thumbnailManager.scheduleTasks();
        }
        // Queued and waiting single-frame tasks are dropped too.
        synchronized (thumbnailManager.frameTasks) {
            thumbnailManager.frameTasks.clear();
            thumbnailManager.pendingFrameTasks.clear();
        }

        for (Map.Entry<String, ThumbnailRecord> entry : this.records.entrySet()) {
            // 对所有请求释放资源
            ThumbnailRecord thumbRecord = entry.getValue();
            if (thumbRecord == null) {
                continue;
            }
            release(thumbRecord);
        }
        // 清空记录
        this.records.clear();
    }

    /** Marks the record released, releases its extractor and stops every request's worker. */
    private static void release(ThumbnailRecord thumbRecord) {
        thumbRecord.released = true;
        if (thumbRecord.extractor != null) {
            thumbRecord.extractor.release();
        }
        for (ThumbnailRequest request : thumbRecord.requests) {
            request.worker.stop();
        }
    }

    /**
     * Finds the record that holds a request with the same id. For the record's last request it
     * also releases the extractor and removes the record; otherwise it only stops that request's
     * worker. Only the first match is handled.
     */
    public final void removeRequest(ThumbnailRequest request) {
        boolean deleted = false;
        Iterator<Map.Entry<String, ThumbnailRecord>> iterator = this.records.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, ThumbnailRecord> entry = iterator.next();
            ThumbnailRecord thumbnailRecord = entry.getValue();
            if (thumbnailRecord == null) {
                continue;
            }

            CopyOnWriteArrayList<ThumbnailRequest> requests = thumbnailRecord.requests;
            for (ThumbnailRequest r1 : requests) {
                if (r1.id.equals(request.id)) {
                    if (requests.size() <= 1) {
                        if (thumbnailRecord.extractor != null) {
                            thumbnailRecord.extractor.release();
                        }
                        thumbnailRecord.released = true;
                        // 无释放的请求，直接删除堆内的缓存
                        iterator.remove();
                    }

                    // 释放掉对应的请求线程资源
                    r1.worker.stop();
                    deleted = true;
                    break;
                }
            }

            if (deleted) {
                return;
            }
        }

    }

    /**
     * INSTANCE is created when InstanceHolder is first used, under the class loader's thread-safe
     * initialization.
     */
    public static final class InstanceHolder {
        public static final ThumbnailManager2 INSTANCE = new ThumbnailManager2();
    }

    public static final class ThumbnailRecord {
        /**
         * Frames saved by the clip-wide extraction, appended by ThumbnailCallback2.
         */
        public final CopyOnWriteArrayList<FrameEntry> frames = new CopyOnWriteArrayList<>();

        public final CopyOnWriteArrayList<ThumbnailRequest> requests = new CopyOnWriteArrayList<>();

        public ThumbnailExtractor extractor;

        /**
         * Set by ThumbnailCallback2.onSuccess once the extraction ends.
         */
        public boolean completed;

        /**
         * Set when the record is released or removed.
         */
        public boolean released;

        public ThumbnailRecord() {
        }

        public ThumbnailRecord(int i) {
        }
    }

    public static final class FrameEntry {
        public String path;

        public long timeMs;
    }

    public static final class ThumbnailRequest {
        public String id;

        public ThumbnailThread worker;
    }

    public final class ThumbnailThread {
        public final Object lock = new Object();

        public HandlerThread thread;

        public FrameHandler handler;

        public final void sendRequest() {
            synchronized (this.lock) {
                if (this.handler != null) {
                    // Any pending 101 is removed first, so many wake-ups in a row leave only one
                    // message for the worker.
                    this.handler.removeMessages(101);
                    Message msg = this.handler.obtainMessage(101);
                    this.handler.sendMessage(msg);
                }
            }
        }

        /**
         * Quits the worker's looper and clears the handler, after which sendRequest does nothing.
         */
        public final void stop() {
            synchronized (this.lock) {
                if (this.handler != null) {
                    this.handler.getLooper().quitSafely();
                    this.handler = null;
                }
            }

        }

        /**
         * The thread must be started before its looper is taken for the FrameHandler.
         */
        public final void start2(ThumbnailRecord cacheArg, TrimConfig trim, ImageCallback callback) {
            this.thread = new HandlerThread("ThumbnailThread");
            this.thread.start();
            this.handler = new FrameHandler(this, this.thread.getLooper(), cacheArg, trim, callback);
        }
    }

}

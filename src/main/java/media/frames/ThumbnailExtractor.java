/*
 * Turns a video file into .cache frame files, each named by its timestamp, in a directory named by
 * the file's SHA-256 under the external cache directory. It hands those frames to listeners and
 * reuses frames already on disk. requestThumbnails serves one frame, from disk if a cached name
 * reaches the asked time, or else by queuing a single-frame decode with ThumbnailManager.
 * resumeFromCache replays or subsamples cached frames listed in a CacheIndex, and falls back to
 * enqueueRequest, which starts a full decode at a fixed spacing. Frame names travel through
 * outQueue, and sendFrameMessage and notifyFinished post messages 101 and 102 to the handler,
 * which reads the queue on its own thread.
 */
package media.frames;

import android.graphics.Bitmap;
import android.os.HandlerThread;
import android.os.Message;

import callback.FrameCaptureCallback;
import com.alibaba.fastjson.JSON;
import com.huawei.hms.videoeditor.HVEEditorLibraryApplication;
import com.huawei.hms.videoeditor.sdk.util.FileUtil;
import app.edit.ConfigManager;
import app.log.LogUtil;
import app.log.NumericStringComparator;
import app.analytics.event.ErrorEvent;
import app.util.EditorHelper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Vector;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ThumbnailExtractor {
    /**
     * getCacheDirFor joins this under the external cache directory, with one subdirectory per
     * video hash beneath it.
     */
    public static final String cacheDirName;

    /**
     * Set only when ThumbnailManager2 streams a clip through this extractor; release uses it to
     * find that clip's decode task.
     */
    public String videoPath;

    public File cacheFile;

    /**
     * Frame names, which are file names without the .cache suffix. They are shared with the decode
     * callbacks and cleared by the handler on message 102.
     */
    public final Vector<String> cacheNames = new Vector<>();

    /**
     * Frame names waiting for the handler thread. Producers offer a name and then post message
     * 101, and release empties the queue.
     */
    public final ConcurrentLinkedQueue outQueue = new ConcurrentLinkedQueue<>();

    /**
     * The handler reads this with cancelled on message 101 to choose between draining the queue
     * and finishing.
     */
    public boolean working = false;

    /**
     * Set by release; the replay and subsample loops in resumeFromCache stop when they see it.
     */
    public boolean cancelled = false;

    /**
     * Read and cleared only under lock, so posting a message and release's quit-and-clear do not
     * interleave.
     */
    public ThumbnailHandler handler;

    public final Object lock = new Object();

    public HandlerThread handlerThread;

    static {
        // init runs before getRootPath so the directory name carries the prefix. The name is
        // fixed once the class loads.
        ConfigManager.init();
        cacheDirName = ConfigManager.getRootPath() + "videoCache";
    }

    /**
     * 加载目录下所有的后缀为.cache的文件名到指定的vector列表
     */
    public static void loadCacheNames(File cacheDir, Vector<String> cacheNames) {
        // A null directory or a failed listing leaves cacheNames as it was; only a successful
        // listing clears and refills it.
        if (cacheDir == null) {
            return;
        }
        String[] files = cacheDir.list();
        if (files == null) {
            return;
        }
        cacheNames.clear();
        for (String file : files) {
            if (file.endsWith(".cache")) {
                // Only the part before the first dot is kept, so 2000000.cache becomes 2000000.
                cacheNames.add(file.split("\\.")[0]);
            }
        }
        Collections.sort(cacheNames, new NumericStringComparator());
    }

    /**
     * Delivers one frame at or after timeStamp to callback.onFrame, straight from the cache when
     * possible and otherwise after a single-frame decode.
     */
    public final void requestThumbnails(String videoPath, int width, int height, long timeStamp, String outputDir, FrameCaptureCallback callback) throws IOException {
        this.cacheFile = this.getCacheDirFor(videoPath);
        // Without a cache directory, onFailure is called if a callback exists, and nothing is
        // decoded.
        if (this.cacheFile == null) {
            if (callback != null) {
                ErrorEvent.reportError("0");
                callback.onFailure();
            }
            return;
        }

        Vector<String> cacheNames = this.cacheNames;
        loadCacheNames(this.cacheFile, cacheNames);

        // The scan takes the first name in list order at or past timeStamp*1000. With timeStamp
        // 1500 and names 1000000, 1520000 and 2000000, the file 1520000.cache is served and no
        // decode starts.
        for (String nameString : cacheNames) {
            long value = Long.parseLong(nameString);
            if (value >= timeStamp * 1000L) {
                String path = this.getFilePath(nameString);
                Bitmap bitmap = FileUtil.g(path);
                callback.onFrame(bitmap, outputDir);
                return;
            }
        }

        ThumbnailManager thumbnailManager = ThumbnailManager.InstanceHolder.INSTANCE;
        String cachePath = this.cacheFile.getCanonicalPath();

        // Reads the frame file the decode has just written and passes it on; an IOException there
        // is reported as a failure.
        ThumbnailCallback thumbnailCallback = new ThumbnailCallback() {

            @Override
            public final void onFrameSaved(String fileName) {
                // The decoder reports the file name with its suffix, and getFilePath needs only
                // the stem.
                fileName = fileName.split("\\.")[0];
                try {
                    Bitmap bitmap = FileUtil.g(ThumbnailExtractor.this.getFilePath(fileName));
                    Long.parseLong(fileName);
                    callback.onFrame(bitmap, outputDir);
                } catch (IOException e) {
                    getLogTag();
                    com.google.common.primitives.a_2.o(e, com.google.common.primitives.a_2.v("IOException :"));
                    if (callback != null) {
                        ErrorEvent.reportError("0");
                        callback.onFailure();
                    }
                }
            }

            @Override
            public final void onFailure() {
                if (callback != null) {
                    callback.onFailure();
                }
            }

            @Override
            public final void onSuccess() {
                // An extractor that ThumbnailManager2 streams a clip through (videoPath set) is left
                // to that stream; only an extractor of its own, as ExtractTask's, is released.
                if (ThumbnailExtractor.this.videoPath == null) {
                    release();
                }
            }
        };
        // A single-frame task that starts at the asked time, in the same scale as the cache names,
        // and writes into this video's cache directory.
        ThumbnailManager.DecodeTask task = new ThumbnailManager.DecodeTask(0);
        task.path = videoPath;
        task.startTime = timeStamp * 1000L;
        task.width = width;
        task.height = height;
        task.cacheDir = cachePath;
        task.callback = thumbnailCallback;
        task.singleFrame = true;
        // no more than six decoders run at once; further single frames wait
        if (thumbnailManager.runningTasks.size() >= 6) {
            thumbnailManager.pendingFrameTasks.add(task);
        } else {
            thumbnailManager.frameTasks.add(task);
            thumbnailManager.startTask(task);
        }
    }

    /**
     * Starts a full decode of videoPath from 0 to the end (-1) at space_time*1000 spacing, unless
     * a running or paused task already covers the path.
     */
    public final void enqueueRequest(String videoPath, HashMap<String, Object> params) throws IOException {
        File cacheDir = this.cacheFile;
        this.getLogTag();
        if (cacheDir == null) {
            LogUtil.logInfo("Can not create cacheFile");
            return;
        }

        // The decode rebuilds the name list from scratch as frames arrive.
        cacheNames.clear();

        ThumbnailManager thumbnailManager = ThumbnailManager.InstanceHolder.INSTANCE;
        // space_time must be present as a Long, and width and height as Integers, or the casts
        // fail; a space_time of 200 gives a spacing of 200000.
        long duration = (Long) params.get("space_time");
        duration *= 1000L;
        int width = (Integer) params.get("width");
        int height = (Integer) params.get("height");
        String path = this.cacheFile.getCanonicalPath();
        ThumbnailCallback thumbnailCallback = new ThumbnailCallback() {
            @Override
            public final void onFrameSaved(String fileName) {
                fileName = fileName.split("\\.")[0];
                cacheNames.add(fileName);
                Vector<String> stringVector = cacheNames;

                // After each save the list is re-sorted and its last element is queued for the
                // handler.
                Collections.sort(stringVector, new NumericStringComparator());
                if (outQueue.offer(stringVector.get(stringVector.size() - 1))) {
                    sendFrameMessage();
                } else {
                    getLogTag();
                    LogUtil.logWarn("outQueue Failed");
                }
            }

            @Override
            public final void onSuccess() {
                // Success and failure end the stream the same way: message 102 makes the handler
                // clear state, call onSuccess and release.
                notifyFinished();
                getLogTag();
            }

            @Override
            public final void onFailure() {
                notifyFinished();
                getLogTag();
            }
        };
        CopyOnWriteArrayList<ThumbnailManager.DecodeTask> runningTasks = thumbnailManager.runningTasks;
        for (ThumbnailManager.DecodeTask running : runningTasks) {
            if (running == null) {
                break;
            }
            // contains is a substring test, so a task whose path merely includes videoPath also
            // counts as the same clip, and no second decoder starts.
            if (running.path.contains(videoPath)) {
                return;
            }
        }
        CopyOnWriteArrayList<ThumbnailManager.DecodeTask> pausedTasks = thumbnailManager.pausedTasks;
        for (ThumbnailManager.DecodeTask paused : pausedTasks) {
            if (paused == null) {
                break;
            }
            if (paused.path.contains(videoPath)) {
                LogUtil.logInfo("Same Path,No Codec Created");
                return;
            }
        }
        ThumbnailManager.DecodeTask task = new ThumbnailManager.DecodeTask(0);
        task.path = videoPath;
        task.startTime = 0L;
        task.endTime = -1L;
        task.interval = duration;
        task.width = width;
        task.height = height;
        task.cacheDir = path;
        task.callback = thumbnailCallback;
        // with six decoders running, the oldest one is paused to make room
        if (runningTasks.size() >= 6) {
            // Entry 0 is flagged paused and moved to pausedTasks, not dropped.
            ThumbnailManager.DecodeTask oldest = runningTasks.get(0);
            oldest.paused = true;
            pausedTasks.add(oldest);
            runningTasks.remove(oldest);
        }
        runningTasks.add(task);
        thumbnailManager.startTask(task);
    }

    /**
     * Turns a frame spacing into a time spacing at 40 per frame, so space_frame 5 gives space_time
     * 200. A zero or negative space_frame keeps the given space_time, and the key must be present
     * or unboxing fails.
     */
    public static void convertFramesToTime(HashMap params) {
        int spaceFrames = (Integer) params.get("space_frame");
        if (spaceFrames > 0) {
            params.put("space_time", spaceFrames * 40L);
        }
    }

    /**
     * Stops this extractor's clip decode if it streams one, then cancels replay, drops queued
     * frames and quits the handler thread.
     */
    public final void release() {
        ThumbnailManager thumbnailManager = ThumbnailManager.InstanceHolder.INSTANCE;
        String path = this.videoPath;
        if (path != null) {
            CopyOnWriteArrayList<ThumbnailManager.DecodeTask> runningTasks = thumbnailManager.runningTasks;
            ThumbnailManager.DecodeTask found = null;
            for (ThumbnailManager.DecodeTask task : runningTasks) {
                // This uses equals, unlike the contains check in enqueueRequest, so only a task
                // with exactly this path is matched.
                if (task.path.equals(path)) {
                    if (task.running) {
                        // Only a task that is decoding now gets its decoder's stop flag; a task
                        // found but not running is just removed below.
                        task.decoder.stopped = true;
                    }
                    found = task;
                    break;
                }
            }
            if (found == null) {
                CopyOnWriteArrayList<ThumbnailManager.DecodeTask> pausedTasks = thumbnailManager.pausedTasks;
                for (ThumbnailManager.DecodeTask task : pausedTasks) {
                    if (task.path.equals(path)) {
                        found = task;
                        break;
                    }
                }
            }
            if (found != null) {
                runningTasks.remove(found);
                thumbnailManager.pausedTasks.remove(found);
            } else {
                thumbnailManager.scheduleTasks();
            }
        }
        // Set before the looper quits, so the loops in resumeFromCache stop.
        this.cancelled = true;
        this.outQueue.clear();

        synchronized (this.lock) {
            if (this.handler != null) {
                // quitSafely lets messages already due run before the thread ends. Clearing
                // handler afterwards turns later sendFrameMessage and notifyFinished calls into
                // no-ops.
                this.handler.getLooper().quitSafely();
                this.handler = null;
            }
        }

        this.getLogTag();
    }

    /**
     * Returns an empty string when there is no cache directory; otherwise name 200000 maps to
     * <dir>/200000.cache.
     */
    public final String getFilePath(String name) throws IOException {
        File cacheDir = this.cacheFile;
        if (cacheDir == null) {
            this.getLogTag();
            LogUtil.logInfo("Can not create cacheFile");
            return "";
        }
        return cacheFile.getCanonicalPath() + File.separator + name + ".cache";
    }

    /**
     * Clears working so the handler stops waiting for frames, then posts message 102 so finishing
     * runs on the handler thread.
     */
    public final void notifyFinished() {
        this.working = false;
        synchronized (this.lock) {
            if (this.handler != null) {
                Message msg = this.handler.obtainMessage(102);
                this.handler.sendMessage(msg);
            }
        }
    }

    /**
     * Returns null when the hash cannot be computed or there is no context or external cache
     * directory; otherwise it creates the directory if missing and returns it.
     */
    public final File getCacheDirFor(String videoPath) throws IOException {
        File sourceFile = new File(videoPath);

        String videoSHA256 = EditorHelper.getFileSha256(sourceFile);
        if (videoSHA256 == null) {
            return null;
        } else if (HVEEditorLibraryApplication.getContext() != null && HVEEditorLibraryApplication.getContext().getExternalCacheDir() != null) {
            File createFile;
            createFile = new File(HVEEditorLibraryApplication.getContext().getExternalCacheDir().getCanonicalPath() + File.separator + cacheDirName + File.separator + videoSHA256);
            if (!createFile.exists()) {
                this.getLogTag();
                createFile.mkdirs();
            }
            return createFile;
        } else {
            return null;
        }
    }

    /**
     * Feeds cached frames to the handler when the CacheIndex allows, and otherwise starts a
     * decode. There are three outcomes: replay an entry with this exact step, subsample the cache
     * into a new entry, or call enqueueRequest.
     */
    public final void resumeFromCache(CacheIndex metaData, String videoPath, File cacheFile, Vector<String> cacheNames, HashMap<String, Object> params) throws IOException {
        if (cacheFile == null) {
            this.getLogTag();
            LogUtil.logInfo("Create CacheFile Failed !");
            return;
        }

        String[] cacheFiles = cacheFile.list();
        // A missing index, a missing directory or an empty listing each go straight to a full
        // decode at the end.
        if (metaData != null && cacheFile.exists() && cacheFiles != null && cacheFiles.length != 0) {
            loadCacheNames(cacheFile, cacheNames);
            long duration = (Long) params.get("space_time");
            duration *= 1000L;

            boolean enableCache = false;
            int index;
            for (index = 0; index < metaData.entryList.size(); ++index) {
                CacheIndex.DisplayState displayState = (CacheIndex.DisplayState) metaData.entryList.get(index);
                // An entry matches when its step equals space_time*1000. It is trusted only if it
                // lists as many stamps as there are cache files, and only the first match is
                // checked.
                if (displayState.step == duration) {
                    if (cacheNames.size() == displayState.timeStampList.size()) {
                        enableCache = true;
                    }
                    break;
                }
            }

            if (!enableCache) {
                this.enqueueRequest(videoPath, params);
                return;
            }

            duration = (Long) params.get("space_time");
            duration *= 1000L;
            boolean cacheEnded = false;

            CacheIndex.DisplayState displayState;
            for (index = 0; index < metaData.entryList.size(); ++index) {
                displayState = (CacheIndex.DisplayState) metaData.entryList.get(index);
                if (displayState.step == duration) {
                    cacheEnded = true;
                    // Finds the first listed stamp at or after start_time*1000 and stores its
                    // index on the state, and the replay below starts from that index.
                    long startTime = (Long) params.get("start_time");
                    startTime *= 1000L;

                    for (int i = 0; i < displayState.timeStampList.size(); ++i) {
                        long timeStamp = (Long) displayState.timeStampList.get(i);
                        if (timeStamp >= startTime) {
                            displayState.d = i;
                            break;
                        }
                    }

                    break;
                }
            }

            ConcurrentLinkedQueue outQueue = this.outQueue;
            if (cacheEnded) {
                this.getLogTag();
                displayState = (CacheIndex.DisplayState) metaData.entryList.get(index);
                index = displayState.d;

                // stays false when the cached frames can't be replayed, so the display state is rebuilt below
                boolean replayDone;
                while (true) {
                    // Ends as a finished replay when the list runs out, a stamp reaches end_time
                    // or the extractor is cancelled; an unsaved state or a stamp without a cache
                    // file ends it as unfinished.
                    if (index < displayState.timeStampList.size() && !this.cancelled) {
                        if (!displayState.saved) {
                            replayDone = false;
                            break;
                        }
                        long timeStamp = (Long) displayState.timeStampList.get(index);
                        if (!cacheNames.contains(String.valueOf(timeStamp))) {
                            replayDone = false;
                            break;
                        }
                        long end = (Long) params.get("end_time");
                        // An end_time of zero or less means no upper bound; with end_time 3, the
                        // stamps from 3000000 on end the replay.
                        if (end <= 0L || timeStamp < end * 1000L) {
                            if (index < cacheNames.size()) {
                                if (outQueue.offer(cacheNames.get(index))) {
                                    this.sendFrameMessage();
                                } else {
                                    this.getLogTag();
                                    LogUtil.logWarn("outQueue Failed");
                                }

                                displayState.d = index;
                            }
                            ++index;
                            continue;
                        }
                    }
                    replayDone = true;
                    break;
                }

                if (replayDone) {
                    this.notifyFinished();
                    return;
                }
            }

            long delayTime = (Long) params.get("space_time");
            delayTime = delayTime * 1000L;
            // When space_time*1000 is not greater than metaData.step, a fresh decode runs instead of
            // subsampling the cache.
            if (delayTime <= metaData.step) {
                this.enqueueRequest(videoPath, params);
                return;
            }

            this.getLogTag();
            displayState = new CacheIndex.DisplayState();
            displayState.timeStampList = new ArrayList();
            duration = (Long) params.get("space_time");
            displayState.step = duration * 1000L;
            long timestamp = 0L;

            // Keeps each cache name at or past a running threshold, which then moves up by
            // delayTime. With delayTime 200000 and names 0, 150000, 250000, 300000 and 400000, it
            // keeps 0, 250000 and 400000.
            for (index = 0; index < cacheNames.size() && !this.cancelled; ++index) {
                long timeStamp = Long.parseLong(cacheNames.get(index));

                if (timeStamp >= timestamp) {
                    displayState.timeStampList.add(timeStamp);

                    long end = (Long) params.get("end_time");
                    // Here end_time is inclusive, unlike in the replay above; frames beyond it
                    // still enter the new state but are not queued.
                    if (end <= 0L || timeStamp <= end * 1000L) {
                        if (outQueue.offer(cacheNames.get(index))) {
                            this.sendFrameMessage();
                        } else {
                            this.getLogTag();
                            LogUtil.logWarn("outQueue Failed");
                        }
                    }

                    timestamp += delayTime;
                }
            }

            // A cancelled pass is not added to metaData, so a partial list does not join the
            // index.
            if (!this.cancelled) {
                metaData.entryList.add(displayState);
                FileUtil.p(metaData, cacheFile.getCanonicalPath());
            }

            this.notifyFinished();
            return;
        }

        this.enqueueRequest(videoPath, params);
    }

    public final String getLogTag() {
        return "ThumbnailExtractor" + this.hashCode();
    }

    /**
     * Reads file_db from the cache directory as UTF-8 text in 2048-char chunks and parses it as
     * JSON into a CacheIndex. It returns null when there is no cache directory or the file cannot
     * be read.
     */
    public final CacheIndex readCacheIndex() throws IOException {
        File file = this.cacheFile;
        if (file == null) {
            this.getLogTag();
            LogUtil.logInfo("Can not create cacheFile");
            return null;
        }
        String indexFilePath = this.cacheFile.getCanonicalPath() + File.separator + "file_db";
        BufferedReader bufferedReader = null;
        CacheIndex metaData = null;

        try {
            bufferedReader = new BufferedReader(new InputStreamReader(new FileInputStream(indexFilePath), "UTF-8"));
            char[] buf = new char[2048];
            StringBuilder builder = new StringBuilder();

            int size;
            while ((size = bufferedReader.read(buf)) != -1) {
                String s = new String(buf, 0, size);
                builder.append(s);
            }
            metaData = JSON.parseObject(builder.toString(), CacheIndex.class);
        } catch (IOException e) {
            // no readable index yet, the caller starts a new cache
        } finally {
            // The reader is closed whether parsing worked or not, and a close failure is only
            // logged.
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    this.getLogTag();
                    com.google.common.primitives.a_2.o(e, com.google.common.primitives.a_2.v("ReadThumbnailData Error :"));
                }
            }

        }

        return metaData;
    }

    /**
     * Message 101 tells the handler to drain outQueue; nothing is sent once release has cleared
     * the handler.
     */
    public final void sendFrameMessage() {
        synchronized (this.lock) {
            if (this.handler != null) {
                Message msg = this.handler.obtainMessage(101);
                this.handler.sendMessage(msg);
            }
        }
    }

}

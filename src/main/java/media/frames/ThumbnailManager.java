/*
 * Decodes a video file through MediaCodec onto a grabber surface and saves JPEG frames as
 * "<pts>.cache" files under a task's cache directory, one every interval microseconds from
 * startTime to endTime. It also records the saved timestamps in a CacheIndex, which FileUtil.p
 * receives at the end. Each DecodeTask runs on a TaskExecutor thread. runningTasks and pausedTasks
 * act as a queue: scheduleTasks starts a paused task while fewer than six run, and each finished
 * or failed task hands its slot to the next paused one. Single-frame tasks chain through
 * frameTasks and pendingFrameTasks instead.
 */
package media.frames;

import android.graphics.Bitmap;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.view.Surface;

import androidx.annotation.NonNull;

import com.google.common.primitives.a_2;
import com.huawei.hms.videoeditor.sdk.engine.extractor.HmcMediaExtractor;
import com.huawei.hms.videoeditor.sdk.util.FileUtil;

import app.analytics.event.ErrorEvent;
import app.edit.TaskExecutor;
import app.log.LogUtil;
import app.log.MediaFormats;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ThumbnailManager {
    /**
     * Tasks counted against the six-decoder cap in scheduleTasks; wakeWaitTask swaps a finished
     * task for a paused one, so the count stays the same.
     */
    public final CopyOnWriteArrayList runningTasks = new CopyOnWriteArrayList();
    /**
     * Waiting tasks, taken from index 0 first by scheduleTasks and wakeWaitTask, which clear their
     * paused flag before starting them.
     */
    public final CopyOnWriteArrayList pausedTasks = new CopyOnWriteArrayList();
    /**
     * Single-frame tasks in progress; a successful one is removed here and replaced by the head of
     * pendingFrameTasks.
     */
    public final CopyOnWriteArrayList frameTasks = new CopyOnWriteArrayList();
    public final CopyOnWriteArrayList pendingFrameTasks = new CopyOnWriteArrayList();

    /**
     * Class initialization creates INSTANCE once, on first access to this holder.
     */
    public static final class InstanceHolder {
        public static final ThumbnailManager INSTANCE = new ThumbnailManager();
    }

    /**
     * Per-request decode state. startTime is moved forward to each decoded frame's pts, so
     * restarting a paused task resumes near where it stopped. A negative endTime means decode to
     * the end of the stream.
     */
    public static final class DecodeTask {
        public String path;
        public String cacheDir;
        public long startTime;
        public long endTime;
        public long interval;
        public int width;
        public int height;
        public ThumbnailCallback callback;
        public boolean paused;
        public boolean running;
        public boolean singleFrame;
        /**
         * Passed to the grabber before each capture; once it is empty, the decode loop stops and
         * the task counts as failed unless it was paused.
         */
        public final FrameGrabber.FrameQueue decoder = new FrameGrabber.FrameQueue();

        public DecodeTask() {
        }

        public DecodeTask(int ignored) {
        }
    }

    public final void startTask(@NonNull final DecodeTask task) {
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                if (task == null) {
                    return;
                }

                // rename thread
                Thread.currentThread().setName("ThumbnailCodecPool");

                HmcMediaExtractor videoExtractor = null;
                MediaCodec decoder = null;
                FrameGrabber frameGrabber = null;
                try {
                    // Counts frames delivered to the callback, whether freshly saved or already
                    // cached, and is compared with length to end the loop.
                    long frameCount = 0;
                    // This keeps one DecodeTask object from decoding on two threads at once.
                    synchronized (task) {
                        if (task.running) {
                            LogUtil.logInfo("Wrong Request: Current Is Running");
                            return;
                        }
                        task.running = true;
                    }
                    // run task
                    // 创建需要传入的CacheIndex对象
                    int frameOrientation = 0;
                    // One index with a single entry for this task; the entry's saved flag becomes
                    // true only after a full, unpaused run.
                    CacheIndex thumbnailRecord = new CacheIndex();//索引全局属性
                    thumbnailRecord.step = task.interval;
                    CacheIndex.DisplayState entry = new CacheIndex.DisplayState();
                    ArrayList<CacheIndex.DisplayState> entries = new ArrayList<>();
                    entries.add(entry);
                    thumbnailRecord.entryList = entries;//索引每个视频段
                    entry.step = task.interval;
                    entry.timeStampList = new ArrayList<Long>();
                    entry.saved = false;
                    // 获取需要跳转的位置时间戳
                    videoExtractor = new HmcMediaExtractor();
                    videoExtractor.j(task.path);
                    // A null format throws IllegalArgumentException, which the catch below turns
                    // into onFailure and a wakeWaitTask call.
                    MediaFormat videoFormat = MediaFormats.selectTrack(videoExtractor, "video/", true);
                    if (videoFormat == null) {
                        LogUtil.logInfo("Wrong Video Format,IS Null");
                        throw new IllegalArgumentException("Wrong Video Format,IS Null");
                    }
                    videoExtractor.h(0, task.startTime);
                    // 读取视频旋转角度
                    if (videoFormat.containsKey("rotation-degrees")) {
                        frameOrientation = videoFormat.getInteger("rotation-degrees");
                    }
                    // set decoder config
                    videoFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
                    if (videoFormat.containsKey(MediaFormat.KEY_MIME)) {
                        String mime = videoFormat.getString(MediaFormat.KEY_MIME);
                        if (mime == null) {
                            LogUtil.logInfo("Wrong MIME -- IS Null,Can Not Get Thumbnail");
                            return;
                        }
                        // get correct output size
                        int frameWidth;
                        int frameHeight;
                        // For 90 or 270 degrees the stored width and height are swapped, so a
                        // 1920x1080 stream rotated 90 is treated as 1080x1920.
                        if (frameOrientation == 0 || frameOrientation == 180) {
                            frameWidth = videoFormat.getInteger(MediaFormat.KEY_WIDTH);
                            frameHeight = videoFormat.getInteger(MediaFormat.KEY_HEIGHT);
                        } else {
                            frameWidth = videoFormat.getInteger(MediaFormat.KEY_HEIGHT);
                            frameHeight = videoFormat.getInteger(MediaFormat.KEY_WIDTH);
                        }
                        int targetHeight;
                        int targetWidth;
                        // The short side is fixed to the task size and the long side scaled. For
                        // 1920x1080 with task.height 120: targetWidth = 120/1080*1920 = 213.3,
                        // truncated to 213.
                        if (frameWidth > frameHeight) {
                            targetHeight = task.height;
                            targetWidth = (int) (task.height / (double) frameHeight * frameWidth);
                        } else {
                            targetWidth = task.width;
                            targetHeight = (int) (task.width / (double) frameWidth * frameHeight);
                        }
                        // create decoder and surface
                        decoder = MediaCodec.createDecoderByType(mime);
                        frameGrabber = new FrameGrabber(targetWidth, targetHeight);
                        Surface surface = frameGrabber.createSurface();
                        decoder.configure(videoFormat, surface, null, 0);
                        decoder.start();
                        long durationUs = 0;
                        // get duration
                        if (videoFormat.containsKey(MediaFormat.KEY_DURATION)) {
                            durationUs = videoFormat.getLong(MediaFormat.KEY_DURATION);
                        } else {
                            //针对视频段,需要调整此时的最右边界
                            durationUs = FileUtil.i(task.path);
                            if (durationUs <= 0L) {
                                while (videoExtractor.c() >= 0L) {
                                    durationUs = videoExtractor.c();
                                    videoExtractor.a();
                                }
                                videoExtractor.h(0, task.startTime);
                            }
                        }
                        // Clamps endTime. For example, -1 or 20,000,000 against a 12,000,000
                        // duration both become 12,000,000.
                        if (task.endTime < 0 || task.endTime > durationUs) {
                            task.endTime = durationUs;
                        }
                        // start decode
                        boolean outputDone = false;
                        // Single-frame tasks stop after one saved frame. Otherwise the count runs
                        // to endTime in interval steps.
                        long length = task.singleFrame ? 1 : frameCount(ThumbnailManager.this, videoExtractor.c(), task.endTime, task.interval);
                        // Threshold for the next save. With interval 1,000,000 and frames at 0,
                        // 33,366, …, the frame at 0 is saved, then nothing until the first pts of
                        // at least 1,000,000.
                        long nextFrameTime = task.startTime;
                        while (!outputDone) {
                            // An emptied frame queue stops decoding. After the loop this is
                            // treated as an error unless the task was paused.
                            if (task.decoder.isEmpty() || task.paused) {
                                break;
                            }
                            // feed decoder
                            int index = decoder.dequeueInputBuffer(50);
                            if (index >= 0) {
                                ByteBuffer buffer = decoder.getInputBuffers()[index];
                                // A size of zero or less queues an empty end-of-stream buffer,
                                // which later makes the output side report
                                // BUFFER_FLAG_END_OF_STREAM.
                                int size = videoExtractor.f(buffer);
                                if (size > 0) {
                                    // put encoded frame
                                    decoder.queueInputBuffer(index, 0, size, videoExtractor.c(), 0);
                                    videoExtractor.a();
                                } else {
                                    // EOF packet
                                    decoder.queueInputBuffer(index, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                                }
                            }
                            // drain decoder
                            MediaCodec.BufferInfo buffer = new MediaCodec.BufferInfo();
                            // Negative results such as try-again or format-changed are ignored and
                            // the loop simply runs again.
                            int result = decoder.dequeueOutputBuffer(buffer, 50);
                            if (result >= 0) {
                                // get presentation time
                                long pts = buffer.presentationTimeUs;
                                // Checked before the skip below, so an end-of-stream buffer whose
                                // pts is before startTime still ends the loop after its continue.
                                if ((buffer.flags == MediaCodec.BUFFER_FLAG_END_OF_STREAM) || frameCount >= length) {
                                    outputDone = true;
                                }
                                // skip previous frames in the range
                                if (pts < task.startTime) {
                                    decoder.releaseOutputBuffer(result, false);
                                    continue;
                                }
                                // update range
                                task.startTime = buffer.presentationTimeUs;
                                boolean needSave = pts >= nextFrameTime;
                                // File name is the pts in microseconds, for example
                                // "2000000.cache"; the callback receives only that name, without
                                // the directory.
                                String realOutputPath = task.cacheDir + File.separator + pts + ".cache";
                                if (needSave) {
                                    // Cache hit: the frame is counted and reported but not
                                    // rendered, so an earlier run's file is reused unchanged.
                                    if (fileExists(ThumbnailManager.this, realOutputPath)) {
                                        frameCount++;
                                        if (!entry.timeStampList.contains(buffer.presentationTimeUs)) {
                                            entry.timeStampList.add(buffer.presentationTimeUs);
                                        }
                                        // callback
                                        if (task.callback != null) {
                                            task.callback.onFrameSaved(pts + ".cache");
                                        }
                                        if (task.singleFrame) {
                                            break;
                                        } else {
                                            decoder.releaseOutputBuffer(result, false);
                                            nextFrameTime += task.interval;
                                            continue;
                                        }
                                    } else {// 执行缓存本地存储
                                        File direcFile = new File(task.cacheDir);// 一个视频对应一个文件夹,只需创建一次
                                        if (!direcFile.exists()) {
                                            direcFile.mkdirs();
                                        }
                                        // Rendering must come before capture, because the frame
                                        // reaches the grabber only through its surface.
                                        decoder.releaseOutputBuffer(result, true);
                                        frameCount++;
                                        frameGrabber.setQueue(task.decoder);
                                        frameGrabber.updateTexImage();
                                        String outputPath = task.cacheDir + File.separator + pts + ".cache";
                                        // read the rendered frame
                                        Bitmap frame = frameGrabber.captureBitmap();
                                        saveBitmap(ThumbnailManager.this, frame, outputPath);
                                        // Recycling frees the pixels, so it must follow
                                        // saveBitmap, which has finished compressing by then.
                                        frame.recycle();
                                        // callback
                                        if (task.callback != null) {
                                            task.callback.onFrameSaved(pts + ".cache");
                                        }
                                        if (task.singleFrame) {
                                            break;
                                        } else {
                                            nextFrameTime += task.interval;
                                            if (!entry.timeStampList.contains(buffer.presentationTimeUs)) {
                                                entry.timeStampList.add(buffer.presentationTimeUs);
                                            }
                                        }
                                    }
                                } else {
                                    // Frames between save thresholds are dropped without
                                    // rendering.
                                    decoder.releaseOutputBuffer(result, false);
                                }
                                // end of stream;
                                if ((buffer.flags == MediaCodec.BUFFER_FLAG_END_OF_STREAM) || frameCount >= length) {
                                    outputDone = true;
                                }
                            }
                        }
                        // release
                        LogUtil.logInfo("prepare release");
                        // Clearing running lets the same task object be started again, for example
                        // after a pause. The locals are set to null so the catch block does not
                        // release them a second time if a callback throws.
                        task.running = false;
                        frameGrabber.release();
                        decoder.flush();
                        decoder.stop();
                        decoder.release();
                        videoExtractor.g();
                        frameGrabber = null;
                        decoder = null;
                        videoExtractor = null;
                        // single-frame task done
                        if (task.singleFrame) {
                            if (task.callback != null) {
                                task.callback.onSuccess();
                                frameTasks.remove(task);
                                if (!pendingFrameTasks.isEmpty()) {
                                    DecodeTask nextTask = (DecodeTask) pendingFrameTasks.get(0);
                                    pendingFrameTasks.remove(nextTask);
                                    frameTasks.add(nextTask);
                                    startTask(nextTask);
                                }
                                return;
                            }
                        }
                        // onFailure or task is paused
                        if (task.paused || task.decoder.isEmpty()) {
                            if (!task.paused) {
                                if (task.callback != null) {
                                    ErrorEvent.reportError("1");
                                    task.callback.onFailure();
                                }
                                // wake up next task
                                wakeWaitTask(ThumbnailManager.this, task);
                            }
                        } else {
                            // Only a run that neither paused nor emptied its queue marks the entry
                            // saved before the record goes to FileUtil.p with the cache directory.
                            entry.saved = true;
                            FileUtil.p(thumbnailRecord, task.cacheDir);
                            // callback
                            if (task.callback != null) {
                                task.callback.onSuccess();
                            }
                            // wake up next task
                            wakeWaitTask(ThumbnailManager.this, task);
                        }
                    } else {
                        LogUtil.logInfo("Wrong MIME --Do Not Contains MIME,Can Not Get Thumbnail");
                    }
                } catch (IllegalStateException | IllegalArgumentException | IOException e) {
                    task.running = false;
                    if (frameGrabber != null) {
                        frameGrabber.release();
                    }
                    if (decoder != null) {
                        decoder.release();
                    }
                    if (videoExtractor != null) {
                        videoExtractor.g();
                    }
                    a_2.p(e, new StringBuilder("IO Exception : "));
                    // callback
                    if (task.callback != null) {
                        ErrorEvent.reportError("1");
                        task.callback.onFailure();
                    }
                    // wake up next task
                    wakeWaitTask(ThumbnailManager.this, task);
                }
            }
        });
    }

    /**
     * This takes the head of pausedTasks and swaps it into runningTasks in place of the
     * finished task. The finished task leaves runningTasks even if nothing is pending.
     */
    public static void wakeWaitTask(ThumbnailManager manager, DecodeTask task) {
        // 接成功解析视频后,运行下一个PendingTask-叫醒栈中等待的任务
        manager.runningTasks.remove(task);
        // Starts at most one waiting task per finished task, in the order they were queued.
        if (!manager.pausedTasks.isEmpty()) {
            DecodeTask nextTask = (DecodeTask) manager.pausedTasks.get(0);
            // A task that was paused while waiting is cleared so that its loop does not exit at
            // once.
            nextTask.paused = false;
            manager.pausedTasks.remove(nextTask);
            manager.runningTasks.remove(task);
            manager.runningTasks.add(nextTask);
            manager.startTask(nextTask);
        }
    }

    /** Starts the first paused task while fewer than six decoders run. */
    public final void scheduleTasks() {
        // Starts at most one task per call, so callers wanting several must call again.
        if (!pausedTasks.isEmpty() && runningTasks.size() < 6) {
            DecodeTask nextTask = (DecodeTask) pausedTasks.get(0);
            nextTask.paused = false;
            pausedTasks.remove(nextTask);
            runningTasks.add(nextTask);
            startTask(nextTask);
        }
    }

    /**
     * Ceiling division of the span by the step. For end 10,000,000, start 0 and step 3,000,000:
     * 10,000,000 / 3,000,000 = 3 with remainder 1,000,000, so the result is 4. A zero step throws
     * ArithmeticException.
     */
    public static long frameCount(ThumbnailManager manager, long outputStreamTimestamp, long endTimeStamp, long timeStep) {
        long timeDuration = endTimeStamp - outputStreamTimestamp;
        return timeDuration / timeStep + ((timeDuration % timeStep == 0) ? 0 : 1);
    }

    /**
     * Returns a boxed Boolean, which startTask unboxes in its cache-hit test.
     */
    public static Boolean fileExists(ThumbnailManager manager, String savePath) {
        File file = new File(savePath);
        return file.exists();
    }

    /**
     * Writes the bitmap as JPEG at quality 20 to the given path. A path that cannot be opened is
     * only logged, so no file is written and the caller still reports the frame.
     */
    public static void saveBitmap(ThumbnailManager manager, Bitmap bitmap, String cacheImagePath) {
        OutputStream os = null;
        try {
            os = new BufferedOutputStream(new FileOutputStream(cacheImagePath));//指定缓存文件路径
            bitmap.compress(Bitmap.CompressFormat.JPEG, 20, os);
        } catch (FileNotFoundException e) {
            LogUtil.logWarn("Create Bitmap Filed");
        } finally {
            // Closing in finally flushes the buffered stream even when compress returns early.
            try {
                if (os != null) {
                    os.close();
                }
            } catch (IOException e) {
                a_2.w(e, new StringBuilder());
            }
        }
    }

    /**
     * Joins the worker thread name used in startTask with this instance's hashCode.
     */
    public final String poolTagOf() {
        return "ThumbnailCodecPool" + hashCode();
    }
}

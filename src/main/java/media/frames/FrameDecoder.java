/*
 * Decodes single frames of the video at a path onto a Surface with MediaCodec, fed from an
 * HmcMediaExtractor, and keeps a table of sample times for judging how far a requested time is
 * from the last frame shown. The constructor opens both extractors and calls readVideoFormat.
 * Unless that already indexed every sample, it starts a mode-0 TaskRunner on the shared pool,
 * which fills the table through indexTimestamps. initCodec needs the format and mimeType set by
 * readVideoFormat, and decodeFrame needs the started codec. release runs under lock, and its
 * argument decides whether the extractors and surface are freed too.
 */
package media.frames;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.view.Surface;

import app.edit.BitmapFrame;
import app.edit.ThreadPoolManager;
import app.log.LogUtil;
import app.log.MediaFormats;

import com.huawei.hms.videoeditor.sdk.engine.extractor.HmcMediaExtractor;
import com.huawei.hms.videoeditor.sdk.util.FileUtil;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.concurrent.ThreadPoolExecutor;

public final class FrameDecoder {
    public MediaCodec codec;
    public MediaFormat format;
    public HmcMediaExtractor extractor;
    public HmcMediaExtractor keyFrameExtractor;
    public BitmapFrame frame;
    public int videoWidth;
    public int videoHeight;
    public int displayWidth;
    public int displayHeight;
    public long durationUs;
    public Surface surface;
    public boolean inputEnded;
    /**
     * Loop flag for decodeFrame. release also sets it, so a decode loop still running on another
     * thread stops at its next check.
     */
    public boolean frameReady;
    /**
     * Presentation time of the last output buffer that held data. It is -1 until one arrives and
     * becomes 0 at end of stream. findFrameOffset and isNearOutputFrame look it up in
     * timestampIndex.
     */
    public long lastPresentationUs;
    public boolean releaseSurface;
    public final String path;
    /**
     * decodeFrame shows a frame earlier than the request only when this is above 1.0.
     */
    public float playbackSpeed;
    public String mimeType;
    /**
     * Set once every sample time is indexed, either by the fallback scan in readVideoFormat or by
     * the background TaskRunner.
     */
    public boolean allSamplesScanned;
    /**
     * Sample times appended batch by batch through indexTimestamps. timestampIndex maps each time
     * to its position here.
     */
    public final ArrayList timestamps;
    public final HashMap<Long, Integer> timestampIndex;
    public final Object lock;
    /**
     * Starts at -1 and is read only by shouldResetExtractor, which clamps negatives to 0 before
     * seeking.
     */
    public long lastUpdateTimeUs;

    /**
     * Feeds samples into the codec and drains its output until one buffer at or after timeUs is
     * rendered to the surface, then returns the shared frame with that timestamp. Each pass queues
     * at most one input buffer and polls one output buffer, without waiting on either. Earlier
     * output is dropped unrendered unless more than 35 ms have passed and playbackSpeed is above
     * 1.0. For example, at speed 2.0 and 50 ms elapsed, a buffer at 900000 is shown for a request
     * of 1000000. Returns null when the codec is null.
     */
    public final BitmapFrame decodeFrame(long timeUs) {
        long startTime = System.currentTimeMillis();
        // The frame is built once and reused, sized from the display dimensions set by
        // readVideoFormat.
        if (frame == null) {
            frame = new BitmapFrame();
            frame.height = displayHeight;
            frame.width = displayWidth;
            long durationMs = durationUs / 1000;
        }

        // Both flags are cleared so that an inputEnded left over from an earlier call does not
        // stop feeding in this one.
        frameReady = false;
        inputEnded = false;
        // Equal to startTime until the first output buffer arrives, then holds the elapsed ms. It
        // is used only in the slow-update log.
        long firstOutTime = startTime;
        long queuedCount = 0;
        while( !frameReady ) {
            if (!this.inputEnded && codec != null) {
                int inputBufferIndex = codec.dequeueInputBuffer(0L);
                if (inputBufferIndex >= 0) {
                    ByteBuffer byteBuffer = codec.getInputBuffer(inputBufferIndex);
                    // continue skips the output poll for this pass, and the next pass dequeues
                    // another input buffer.
                    if (byteBuffer == null) {
                        LogUtil.logInfo("ByteBuffer Is Null");
                        continue;
                    } else {
                        // A negative size ends the input: an empty buffer flagged end-of-stream is
                        // queued, and no more input is fed during this call.
                        int readSize = extractor.f(byteBuffer);

                        if (readSize >= 0) {
                            long bufferPresentationTimeUs = extractor.c();
                            codec.queueInputBuffer(inputBufferIndex, 0, readSize, bufferPresentationTimeUs, 0);
                            extractor.a();
                        } else {
                            LogUtil.logInfo("Read SampleSize < 0");
                            codec.queueInputBuffer(inputBufferIndex, 0, 0, extractor.c(), MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                            inputEnded = true;
                        }
                        ++queuedCount;
                    }
                }
            }
            MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
            if (codec == null) {
                LogUtil.logInfo("play mediaCodec is null");
                return null;
            } else {
                int outputBufferIndex = codec.dequeueOutputBuffer(bufferInfo, 0L);
                if (outputBufferIndex >= 0) {
                    if (firstOutTime == startTime) {
                        firstOutTime = System.currentTimeMillis() - startTime;
                    }
                    // At end of stream the codec is restarted with the same format and surface.
                    // frameReady ends the loop, and the stale frame is
                    // returned after the "NULL Frame Finish" log.
                    if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                        // End of stream: rewind the extractor and restart the codec
                        LogUtil.logInfo("End Of Codec");
                        // Setting 0 instead of -1 means later table lookups match only a sample
                        // indexed at time 0.
                        lastPresentationUs = 0L;
                        extractor.h(2, 0L);
                        codec.reset();
                        codec.stop();
                        codec.configure(format, surface, null, 0);
                        codec.start();
                        frameReady = true;
                        continue;
                    }

                    // Only buffers with data update lastPresentationUs and can be shown.
                    if (bufferInfo.size != 0) {
                        lastPresentationUs = bufferInfo.presentationTimeUs;
                        if (lastPresentationUs < timeUs) {
                            if (System.currentTimeMillis() - startTime <= 35L || !(playbackSpeed > 1.0F)) {
                                new StringBuilder("Frame release with no out frame :bufferInfo.presentationTimeUs = ")
                                        .append(bufferInfo.presentationTimeUs).append("/usTime = ").append(timeUs)
                                        .append("/duration = ").append(durationUs);
                                int logLevel = LogUtil.DEFAULT_VALUE;
                                codec.releaseOutputBuffer(outputBufferIndex, false);
                                continue;
                            }
                        }

                        new StringBuilder("Real Time = ").append(bufferInfo.presentationTimeUs).append("/").append(timeUs);
                        int logLevel = LogUtil.DEFAULT_VALUE;
                        frame.timestampUs = ((long) bufferInfo.presentationTimeUs);
                        // render=true sends the picture to the configured surface. decodeFrame
                        // fills in only the frame's timestamp, width and height.
                        codec.releaseOutputBuffer(outputBufferIndex, true);
                        frameReady = true;
                        long timeDifference = System.currentTimeMillis() - startTime;
                        if (timeDifference > 40L) {
                            LogUtil.logWarn("Update Cost = " + timeDifference);
                            LogUtil.logWarn("first OutBuffer Time Cost = " + firstOutTime);
                            LogUtil.logWarn("bufferSize = " + queuedCount);
                        }
                        return frame;
                    }
                }
            }
        }

        LogUtil.logWarn("NULL Frame Finish");
        return frame;
    }

    /**
     * Sorts a batch of times, maps each to the next free position, appends the batch and clears it
     * for reuse. For example, with 3 times stored, the batch {400, 300} maps 300 to 3 and 400 to
     * 4. Sorting covers one batch only, and a repeated time replaces its earlier map entry while
     * still adding a list element.
     */
    public final void indexTimestamps(ArrayList list) {
        Collections.sort(list);
        int nextIndex = this.timestamps.size();

        for (Long time : (ArrayList<Long>) list) {
            this.timestampIndex.put(time, nextIndex);
            ++nextIndex;
        }

        this.timestamps.addAll(list);
        list.clear();
    }

    /**
     * Under lock, ends any decode loop and frees the codec. With true, it also calls g() on both
     * extractors and releases the surface. With false, it keeps them and calls h(0, 0L) on the
     * main extractor. An IllegalStateException is logged and skips the remaining steps.
     */
    public final void release(boolean releaseSurface) {
        Object releaseLock = this.lock;
        synchronized(releaseLock) {
            this.releaseSurface = releaseSurface;
            LogUtil.logDebug("MediaCodec Release ");
            this.frameReady = true;
            this.inputEnded = true;
            try {
                if (codec != null) {
                    codec.flush();
                    codec.reset();
                    // The frame is dropped so that the next decodeFrame rebuilds it from the
                    // current display size.
                    frame = null;
                    codec.stop();
                    codec.release();
                    codec = null;
                }

                if (releaseSurface) {
                    if (extractor != null) {
                        extractor.g();
                    }

                    if (keyFrameExtractor != null) {
                        keyFrameExtractor.g();
                    }

                    if (surface != null) {
                        surface.release();
                    }

                    LogUtil.logDebug("codec and surface released");
                } else {
                    extractor.h(0, 0L);
                }
            } catch (IllegalStateException e) {
                LogUtil.logInfo("MediaCodec Release Error :" + e.toString());
            }

        }
    }

    /**
     * Returns true when timeUs is earlier than lastUpdateTimeUs. Otherwise it seeks the key-frame
     * extractor with h(0, time) to both times and returns true when c() differs between them. For
     * example, 2000000 and 2500000 giving the same c() value returns false. If both values are -1
     * while timeUs is inside the duration, both extractors are reopened on path and the comparison
     * is repeated once.
     */
    public final boolean shouldResetExtractor(long timeUs) {
        String videoPath = path;

        if (timeUs < lastUpdateTimeUs) {
            return true;
        } else {
            keyFrameExtractor.h(0, timeUs);
            long nextKeyFrameTime = keyFrameExtractor.c();
            keyFrameExtractor.h(0, lastUpdateTimeUs < 0L ? 0L : lastUpdateTimeUs);
            long lastKeyFrameTime = keyFrameExtractor.c();
            new StringBuilder("lastKeyFrameTime = ").append(lastKeyFrameTime).append(",nextKeyFrameTime = ")
                    .append(nextKeyFrameTime).append(",lastUpdateTimeUS = ").append(lastUpdateTimeUs)
                    .append(",timeUS = ").append(timeUs);
            int logLevel = LogUtil.DEFAULT_VALUE;

            if (timeUs < durationUs && nextKeyFrameTime == -1L && lastKeyFrameTime == -1L) {
                LogUtil.logInfo("extractor need reset");
                keyFrameExtractor.g();
                extractor.g();
                try {
                    keyFrameExtractor = new HmcMediaExtractor();
                    extractor = new HmcMediaExtractor();
                    keyFrameExtractor.j(videoPath);
                    extractor.j(videoPath);
                    MediaFormats.selectTrack(extractor, "video/", true);
                    MediaFormats.selectTrack(keyFrameExtractor, "video/", true);
                } catch (IOException e) {
                    // An open failure is only logged, and the repeated comparison still runs.
                    LogUtil.logWarn("resetExtractor:" + e.getMessage());
                }
                // Check once more on the reopened readers, without reopening again.
                keyFrameExtractor.h(0, timeUs);
                nextKeyFrameTime = keyFrameExtractor.c();
                keyFrameExtractor.h(0, lastUpdateTimeUs < 0L ? 0L : lastUpdateTimeUs);
                return nextKeyFrameTime != keyFrameExtractor.c();
            } else {
                return nextKeyFrameTime != lastKeyFrameTime;
            }
        }
    }

    /**
     * Counts the indexed times that come after the last output frame and still fall before time.
     * For example, with times [0, 33, 66, 100] and last output 0, time 70 gives 2. Returns -1 when
     * the last output time is not indexed, when it is already at or after time, or when the scan
     * runs off the end (time 120 here). The result is capped at 11.
     */
    public final int findFrameOffset(long time) {
        Integer frameIndex = this.timestampIndex.get(this.lastPresentationUs);
        if (frameIndex == null) {
            return -1;
        }

        int result = -1;
        if (frameIndex >= this.timestamps.size()) {
            return result;
        }
        for(
                       Long timestamp = (Long) this.timestamps.get(frameIndex);
                       timestamp < time;
                       timestamp = (Long)this.timestamps.get(frameIndex)) {

                    ++result;
                    frameIndex = frameIndex + 1;
                    if (frameIndex > this.timestamps.size() - 1) {
                        return -1;
                    }

                    if (result > 10) {
                        return result;
                    }
        }
        return result;
    }

    /**
     * True when timeUs is strictly between the indexed neighbours of the last output frame and not
     * after that frame. With times [0, 33, 66] and last output 33, that is 1 to 33. A missing
     * neighbour counts as -1, so with no next entry this test fails for any timeUs of -1 or more.
     * Also true when all samples are scanned, the last output is the final entry and timeUs is
     * past it.
     */
    public final boolean isNearOutputFrame(long timeUs) {
        Integer outFrameIndex = (Integer)this.timestampIndex.get(this.lastPresentationUs);
        if (outFrameIndex == null) {

            return false;
        } else {
            int nextIndex = outFrameIndex + 1;
            long afterOutFrameTime = nextIndex < this.timestamps.size() ? (Long)this.timestamps.get(outFrameIndex + 1) : -1L;

            long beforeOutFrameTime;
            if (outFrameIndex > 0 && outFrameIndex - 1 < this.timestamps.size()) {
                beforeOutFrameTime = (Long)this.timestamps.get(outFrameIndex - 1);
            } else {
                beforeOutFrameTime = -1L;
            }

            new StringBuilder("beforeOutFrameTime = ").append(beforeOutFrameTime).append(";afterOutFrameTime = ")
                    .append(afterOutFrameTime).append(";lastOutFrameTime=").append(this.lastPresentationUs);
            int logLevel = LogUtil.DEFAULT_VALUE;
            if (timeUs > beforeOutFrameTime && timeUs < afterOutFrameTime && timeUs <= this.lastPresentationUs) {
                return true;
            }
            return this.allSamplesScanned && outFrameIndex == this.timestamps.size() - 1 && (Long)this.timestamps.get(this.timestamps.size() - 1) < timeUs;
        }
    }

    /**
     * Selects the video track and records its mime type, coded size, display size and duration. A
     * rotation of 90 or 270 swaps the display size, so 1920x1080 at 90 gives 1080x1920. Any other
     * rotation ignores the display-width and display-height keys. Without a duration key it tries
     * FileUtil.i(path). If that gives 0 or less, it scans every sample here and takes the last
     * indexed time as the duration.
     */
    public final void readVideoFormat() throws IOException {
        format = MediaFormats.selectTrack(extractor, "video/", true);
        if (format == null) {
            LogUtil.logInfo("videoFormat Is Null");
        } else {
            mimeType = format.getString("mime");
            if (format == null) {
                LogUtil.logInfo("getDisplayWAndH Error , VideoFormat Is Null");
            } else {
                int rotation;
                if (format.containsKey("width")) {
                    videoWidth = format.getInteger("width");
                }

                if (format.containsKey("height")) {
                    videoHeight = format.getInteger("height");
                }

                if (format.containsKey("rotation-degrees")) {
                    rotation = format.getInteger("rotation-degrees");
                    if (rotation == 90 || rotation == 270) {
                        displayWidth = videoHeight;
                        displayHeight = videoWidth;
                    } else {
                        displayHeight = videoHeight;
                        displayWidth = videoWidth;
                    }
                } else {
                    if (format.containsKey("display-width")) {
                        displayWidth = format.getInteger("display-width");
                    } else {
                        displayWidth = videoWidth;
                    }

                    if (format.containsKey("display-height")) {
                        displayHeight = format.getInteger("display-height");
                    } else {
                        displayHeight = videoHeight;
                    }
                }
            }

            if (format.containsKey("durationUs")) {
                durationUs = format.getLong("durationUs");
            } else {
                LogUtil.logWarn("Get Duration Failed,Try Get Duration From MediaMetadataRetriever");
                durationUs = FileUtil.i(path);
                if (durationUs <= 0L) {
                    long startTime = System.currentTimeMillis();
                    LogUtil.logWarn("Get Duration Failed,Try Get Duration From Advance,This may Cost Long time");
                    ArrayList arrayList = new ArrayList();
                    // Batches are flushed at each sample where b() returns 1 and once after the
                    // loop.
                    while( extractor.c() >= 0L ) {
                        if (extractor.b() == 1) {
                            indexTimestamps(arrayList);
                        }

                        long presentationTimeUs = extractor.c();
                        arrayList.add(presentationTimeUs);
                        extractor.a();
                    }

                    indexTimestamps(arrayList);
                    // Set here so the constructor skips the background scan.
                    allSamplesScanned = true;
                    if (timestamps.size() > 0) {
                        durationUs = (Long) timestamps.get(timestamps.size() - 1);
                    }

                    LogUtil.logWarn("Get Duration From Advance Cost = " + (System.currentTimeMillis() - startTime));
                }
            }

            // 重新定位并再设置一次
            extractor.h(0, 0L);
            MediaFormats.selectTrack(keyFrameExtractor, "video/", true);
        }
    }

    /**
     * Needs format and mimeType from readVideoFormat. The surface field at this moment is bound by
     * configure, and the end-of-stream restart in decodeFrame binds it again.
     */
    public final void initCodec() throws IOException {
        if (format == null) {
            LogUtil.logInfo("initCodec Error , VideoFormat Is Null");
        } else {
            int logLevel = LogUtil.DEFAULT_VALUE;
            codec = MediaCodec.createDecoderByType(mimeType);
            format.setInteger("color-format", MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
            codec.configure(format, surface, null, 0);
            codec.start();
        }

    }

    public FrameDecoder(String path) {
        this.extractor = new HmcMediaExtractor();
        this.keyFrameExtractor = new HmcMediaExtractor();
        this.inputEnded = false;
        this.frameReady = false;
        this.lastPresentationUs = -1L;
        this.releaseSurface = false;
        this.playbackSpeed = 1.0F;
        this.mimeType = "video/avc";
        this.allSamplesScanned = false;
        this.timestamps = new ArrayList();
        this.timestampIndex = new HashMap();
        this.lock = new Object();
        this.lastUpdateTimeUs = -1L;

        this.path = path;
        int logDefine = LogUtil.DEFAULT_VALUE;

        // An IOException is only logged. format may then stay null, which initCodec reports.
        try {
            extractor.j(path);
            keyFrameExtractor.j(path);
            readVideoFormat();
            // The background scan uses its own extractor and writes into this object's table.
            if (!allSamplesScanned) {
                ThreadPoolExecutor pool = ThreadPoolManager.executor;
                ThreadPoolManager manager = ThreadPoolManager.Holder.instance;
                // 0:Codec_Time
                TaskRunner runner = new TaskRunner(0, this, path);
                ThreadPoolManager.execute(runner);
            }
        } catch (IOException e) {
            LogUtil.logInfo("IO Exception : " + e.getMessage());
        }

    }

}

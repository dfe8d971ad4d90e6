/*
 * Decodes one audio track with MediaCodec and hands it out as PCM chunks of about 40 ms each
 * (scaled by speed), one chunk per requested time. The constructor opens the extractor and reads
 * the track format. prepare() must run next: it creates and starts the decoder and works out the
 * chunk size. getPcmData first serves chunks already in outputQueue; otherwise it alternates
 * queueInputData and dequeueDecodedFrames, which cut decoded buffers into chunks through
 * chunkBuffer. A jump in requested time flushes the decoder and all pending chunks, and the first
 * buffer after the flush is trimmed to the target time.
 */
package audio;

import android.media.AudioFormat;
import android.media.MediaCodec;
import android.media.MediaFormat;

import com.huawei.hms.videoeditor.sdk.engine.audio.HmcAudioFrameConverter;
import com.huawei.hms.videoeditor.sdk.engine.audio.p_2;
import app.log.LogUtil;

import java.io.IOException;
import java.math.BigDecimal;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Decodes an audio file into PCM chunks of 40 ms (scaled by speed).
 */
public final class AudioDecodeEngine {
    /**
     * Reused by every dequeueOutputBuffer call; after each call it holds the presentation time of
     * the buffer just taken, which the seek trim reads.
     */
    public final MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();

    /**
     * Finished chunks waiting to be returned: filled by dequeueDecodedFrames, taken one at a time
     * by pollFrame, emptied by flushForSeek.
     */
    public final LinkedBlockingQueue<AudioFrame> outputQueue = new LinkedBlockingQueue<>();

    /**
     * Number of valid bytes at the start of chunkBuffer; after each decoded buffer is handled it
     * is below chunkSizeBytes, and it is reset to 0 whenever a chunk is queued or the buffer is
     * replaced.
     */
    public int assembledBytes = 0;

    /**
     * Chunk size at speed 1 before sample alignment, kept so setSpeed scales from this base and
     * not from a size already scaled.
     */
    public BigDecimal chunkSizeDecimal;

    /**
     * Bytes in one sample frame across all channels, (bitDepth / 8) * channelCount; for example,
     * 16-bit stereo gives 4.
     */
    public int sampleFrameSize;

    /**
     * Target chunk length in bytes, always rounded up to a whole number of sample frames so no
     * chunk splits a sample.
     */
    public int chunkSizeBytes;

    /**
     * Set when the extractor has no more samples or on release, and cleared by flushForSeek;
     * getPcmData stops feeding input once it is set.
     */
    public volatile boolean decodeFinished;

    /**
     * Tells dequeueDecodedFrames that the next decoded buffer follows a flush and that its bytes
     * before the requested time must be cut off.
     */
    public boolean needSeek;

    /**
     * Raised by getPcmData on a time jump and cleared at the end of flushForSeek.
     */
    public volatile boolean seekPending = false;

    /**
     * Requested time in microseconds that flushForSeek hands to the extractor's reader and that
     * the trim is measured against.
     */
    public long seekTimeUs = 0;

    /**
     * Partial chunk being assembled. Queued frames get a clone of it, and it is replaced by a
     * fresh array after each full chunk.
     */
    public byte[] chunkBuffer;

    public String mimeType;

    public int sampleRate;

    public int pcmEncoding;

    public int channelCount;

    // Last requested time in ms, used to detect jumps that need a seek
    public long lastInputTimeMs = 0;

    /**
     * Created on the first conversion with the source rate, channels and sample format, then
     * reused for later chunks.
     */
    public HmcAudioFrameConverter frameConverter;

    /**
     * Set by prepare when the source is not already 44100 Hz, 2 channels and 16 bits.
     */
    public boolean needConvert = false;

    /**
     * Opened by the constructor; supplies the track format, duration, samples and their times and
     * flags.
     */
    public AudioExtractor extractor;

    /**
     * Bits per sample derived in prepare: 8, 16, or 32 for float; unknown encodings count as 16.
     */
    public int bitDepth;

    /**
     * Current playback speed; it also widens the tolerance in getPcmData before a request counts
     * as a jump.
     */
    public float speed = 1f;

    /**
     * Track format taken from the extractor; a null value makes prepare return false.
     */
    public MediaFormat mediaFormat;

    /**
     * Decoder created and started by prepare; it stays null until then.
     */
    public MediaCodec codec;

    public AudioDecodeEngine(String path) {
        LogUtil.v("AudioDecodeEngine" + hashCode());
        synchronized (this) {
            extractor = new AudioExtractor(path);
            mediaFormat = extractor.format;
            // A missing format is only logged here; prepare reports the failure later.
            if (mediaFormat == null) {
                LogUtil.i("file does not have audioFormat");
            }
        }
    }

    /**
     * Returns one chunk for a time given in milliseconds, or null past the end of the track or
     * when nothing could be decoded. A queued chunk is preferred. Otherwise input is fed and
     * output is drained until a chunk appears or input runs out. After end of input, one last
     * drain collects what the decoder still holds.
     */
    public AudioPackage getPcmData(long timeUs) {
        synchronized (this) {
            long frameTimeUs = timeUs;
            LogUtil.v("getPcmDataUseCache timeMs is " + timeUs + " durationTime is " + 40L);
            // Convert to us
            timeUs = timeUs * 1000;
            // Determine whether it is beyond the maximum duration
            synchronized (this) {
                // The duration is in microseconds, so the comparison uses the converted value.
                if (timeUs > extractor.durationUs) {
                    LogUtil.i("timeMs * 1000 > mExtractor.getDurationTime()");
                    return null;
                }
            }
            // A gap larger than one chunk's span counts as a jump. At speed 1, requests of 1000
            // then 1040 differ by 40, so playback continues; 1000 then 1100 differ by 100, so a
            // seek is made.
            if (Math.abs(frameTimeUs - lastInputTimeMs) > 40L * speed) {
                LogUtil.i("Math.abs(timeMs - mLastInputTimeMs is " + Math.abs(frameTimeUs - lastInputTimeMs)
                    + " durationTime * mSpeed is " + 40L * speed);
                LogUtil.i("Math.abs(timeMs  - mLastInputTimeMs) > durationTime,need seek, timeMs is " + frameTimeUs
                    + " ,mLastInputTimeMs is " + lastInputTimeMs);
                seekPending = true;
                seekTimeUs = timeUs;
            }
            // Stored before any seek so the next call is compared with this request.
            lastInputTimeMs = frameTimeUs;
            // The order matters: the flush clears the decoder and queue first, and needSeek is set
            // afterwards so the first buffer decoded after the flush is the one trimmed.
            if (seekPending) {
                seekTimeUs = timeUs;
                flushForSeek();
                needSeek = true;
            }

            // Read the cache
            AudioPackage audioPackage = pollFrame();
            if (audioPackage != null) {
                // Queued chunks carry the time of the request during which they were decoded, so
                // the returned frame is restamped with the current request time in microseconds.
                AudioFrame tempFrame = audioPackage.frames.get(0).copy();
                tempFrame.timeUs = timeUs;
                audioPackage.frames.set(0, tempFrame);
                return convertTo44100(audioPackage);
            } else {
                try {
                    // Each pass fills all free input buffers and then drains output. The loop ends
                    // when a chunk is returned or queueInputData sets decodeFinished.
                    while (!decodeFinished) {
                        queueInputData();
                        try {
                            AudioPackage dequeueAudioPackage = dequeueDecodedFrames(timeUs);
                            if (dequeueAudioPackage != null) {
                                LogUtil.v("");
                                return convertTo44100(dequeueAudioPackage);
                            }
                        } catch (IllegalStateException e) {
                            LogUtil.i("dequeueOutputBuffer error: " + e.getMessage());
                            return null;
                        }
                    }
                } catch (Exception e) {
                    com.google.common.primitives.a_2.p(e, com.google.common.primitives.a_2.v("getPcm error : "));
                }
            }
            // Output may still be pending after end of input, so one more drain is tried before
            // giving up.
            if (decodeFinished) {
                try {
                    AudioPackage dequeueAudioPackage = dequeueDecodedFrames(timeUs);
                    LogUtil.w("reset dequeueOutputBuffer, dequeueAudioPackage is null:" + (dequeueAudioPackage == null));
                    return convertTo44100(dequeueAudioPackage);
                } catch (IllegalStateException e) {
                    LogUtil.i("two, dequeueOutputBuffer error: " + e.getMessage());
                }
            } else {
                LogUtil.w("getPcmDataUseCache return: null");
            }
        }
        return null;
    }

    /**
     * Wraps the bytes as a single-frame package labelled 44100 Hz, 16-bit, stereo; convertTo44100
     * calls it only with data that already has that format or has just been converted to it.
     */
    public AudioPackage packPcm(long time, byte[] originalPcm) {
        // Wrap as a 44100 Hz, 16-bit, stereo frame
        AudioFrame outputFrame =
            new AudioFrame(time, originalPcm.clone(), 16, 2, 44100);
        AudioPackage pkg = new AudioPackage();
        ArrayList<AudioFrame> tempPacked = new ArrayList<>();
        tempPacked.add(outputFrame);
        pkg.frames = tempPacked;
        return pkg;
    }

    /**
     * Only the first frame is used. Without needConvert the bytes pass through unchanged;
     * otherwise bitDepth selects the converter input format (8 gives unsigned 8-bit, 16 gives
     * signed 16-bit, 32 gives float), and the output is always signed 16-bit at 44100 Hz.
     */
    public AudioPackage convertTo44100(AudioPackage originalPackage) {
        if (originalPackage == null || originalPackage.frames == null || originalPackage.frames.get(0) == null) {
            LogUtil.i("convertTo44100(), original pcm is null");
            return null;
        }

        if (!needConvert) {
            return packPcm(originalPackage.frames.get(0).timeUs, originalPackage.frames.get(0).getData());
        }

        byte[] originalPcm = (originalPackage.frames != null && originalPackage.frames.size() > 0)
                ? originalPackage.frames.get(0).getData() : null;
        if (originalPcm == null) {
            LogUtil.i("convertTo44100 pcmData == null");
            return null;
        }

        p_2 inputFormat = p_2.HMC_SAMPLE_FMT_S16;
        switch (bitDepth) {
            case 8:
                inputFormat = p_2.HMC_SAMPLE_FMT_U8;
                break;
            case 16:
                inputFormat = p_2.HMC_SAMPLE_FMT_S16;
                break;
            case 32:
                inputFormat = p_2.HMC_SAMPLE_FMT_FLT;
                break;
            default:
                break;
        }

        // Built once from the format read in prepare, so every later chunk is converted with those
        // same settings.
        if (frameConverter == null) {
            frameConverter =
                    HmcAudioFrameConverter.a(inputFormat, sampleRate,
                            channelCount, p_2.HMC_SAMPLE_FMT_S16, 44100);
        }
        byte[] byteOfConvert = frameConverter.c(originalPcm);
        if (byteOfConvert == null) {
            LogUtil.i("after convert, byteOfConvert is null");
            return null;
        }
        return packPcm(originalPackage.frames.get(0).timeUs, byteOfConvert);
    }

    /**
     * decodeFinished is set first so a decode loop stops feeding input. A failing stop is logged
     * and the codec is still released, and any other exception is caught so release never throws.
     */
    public synchronized void release() {
        LogUtil.v("");
        try {
            decodeFinished = true;
            // Note: Release hardware resources here
            if (codec != null) {
                try {
                    codec.stop();
                } catch (IllegalStateException e) {
                    LogUtil.i(e.getMessage());
                }
                codec.release();
            }

            // release extractor
            if (extractor != null) {
                extractor.extractor.g();
            }

            // Frame converter
            if (frameConverter != null) {
                frameConverter.b();
            }
        } catch (Exception e) {
            LogUtil.i(e.getMessage());
        }
    }

    /**
     * Drains decoder output: the first dequeue does not wait, later ones wait up to 10 ms each.
     * Each buffer is copied out, trimmed after a seek, and appended to chunkBuffer, and every
     * finished chunk is queued. The method returns as soon as a chunk is available and leaves any
     * extra chunks queued. It returns null when no output is ready.
     */
    public synchronized AudioPackage dequeueDecodedFrames(long inputTimeUs) {
        int outputBufferId = codec.dequeueOutputBuffer(bufferInfo, 0);
        if (outputBufferId < 0) {
            LogUtil.v("");
        }
        while (outputBufferId >= 0) {
            LogUtil.v("FrameTimeUs time is " + bufferInfo.presentationTimeUs + "inputStartTimeUs time is " + inputTimeUs);
            ByteBuffer buffer = codec.getOutputBuffer(outputBufferId);
            byte[] byteTemp;
            if (buffer != null) {
                int realTempLength = buffer.remaining();
                byteTemp = new byte[realTempLength];
                buffer.get(byteTemp);
            } else {
                // A missing buffer gives no data, so the next one is fetched instead.
                outputBufferId = codec.dequeueOutputBuffer(bufferInfo, 10000);
                continue;
            }
            // Release
            codec.releaseOutputBuffer(outputBufferId, false);
            // The reason why seek requires special handling is because seek may not go to but to the nearest key frame,
            // For example: The starting time of the frame to be output is 20ms,
            // while the seek time point is 30ms seek will go the nearest Keyframe, ie to 13ms
            if (needSeek) {
                needSeek = false;
                // Gap in microseconds between the requested time and the start of this buffer; a
                // negative gap means the buffer starts after the target, so nothing is cut.
                long differentTime = inputTimeUs - bufferInfo.presentationTimeUs;
                if (differentTime < 0) {
                    LogUtil.i("seek error");
                    differentTime = 0;
                } else {
                    // Bytes to cut = channels * rate * bits * whole milliseconds / 8 / 1000. For
                    // stereo 44100 Hz 16-bit with a 17 ms gap: 2*44100*16*17/8 = 2998800, /1000 =
                    // 2998.8, truncated to 2998, then aligned down to 2996.
                    long differTime = differentTime / 1000;
                    BigDecimal dchannel = new BigDecimal(Double.toString(channelCount));
                    BigDecimal dsampleRatem = new BigDecimal(Double.toString(sampleRate));
                    BigDecimal dbitDepth = new BigDecimal(Double.toString(bitDepth));
                    BigDecimal dDifferTime = new BigDecimal(Double.toString(differTime));
                    BigDecimal eight = new BigDecimal(Double.toString(8));

                    BigDecimal divide = dchannel.multiply(dsampleRatem).multiply(dbitDepth).multiply(dDifferTime)
                        .divide(eight);
                    BigDecimal bigDecimal = divide.divide(new BigDecimal(Double.toString(1000)), 2, BigDecimal.ROUND_HALF_UP);

                    int sizeOfIntervalTime = bigDecimal.intValue();
                    // Aligned down to a sample frame so the remaining bytes still start on the
                    // first channel.
                    int remainders = sizeOfIntervalTime % sampleFrameSize;
                    if (remainders != 0) {
                        LogUtil.i("sizeOfIntervalTime % mOneSampleSize is not zero ,is " + remainders);
                        sizeOfIntervalTime = sizeOfIntervalTime - remainders;
                    }
                    // If the whole buffer lies before the target, it is dropped and needSeek stays
                    // set, so the gap is measured again from the next buffer's own start time.
                    if (byteTemp.length > sizeOfIntervalTime) {
                        byteTemp = Arrays.copyOfRange(byteTemp, sizeOfIntervalTime, byteTemp.length);
                        LogUtil.v("rest Frame length is " + byteTemp.length);
                    } else {
                        LogUtil.d("byteTemp.length < sizeOfDiffTime");
                        needSeek = true;
                        outputBufferId = codec.dequeueOutputBuffer(bufferInfo, 10000);
                        continue;
                    }
                }
                LogUtil.d("seek occurs,FrameTimeUs time is" + bufferInfo.presentationTimeUs + ",inputStartTimeUs time is " + inputTimeUs
                    + "\uff0cdiff value is \uff1a" + differentTime + " us, frame length is " + byteTemp.length);
            }

            // A buffer longer than a chunk first completes the partial chunk, is then cut into
            // whole chunks, and leaves its tail as the new partial. With chunk 7056, 3000 bytes
            // assembled and a 16000-byte buffer: 4056 bytes finish one chunk, one whole chunk of
            // 7056 follows, and 4888 bytes stay.
            if (byteTemp.length > chunkSizeBytes) {
                int increaseSizeOfByteTemp = 0;
                LogUtil.v("byteTemp.length > mSizeOfFortyMs, byteTemp.length is " + byteTemp.length
                    + " mIncreaseSizeOfmFortyMsBytes is " + assembledBytes);
                int differLen;
                if (assembledBytes > 0) {
                    differLen = chunkBuffer.length - assembledBytes;
                    System.arraycopy(byteTemp, increaseSizeOfByteTemp, chunkBuffer, assembledBytes, differLen);
                    outputQueue.add(new AudioFrame(inputTimeUs, chunkBuffer.clone(),
                        16, 2, sampleRate));
                    increaseSizeOfByteTemp += differLen;
                    byte[] restByteTemp = new byte[byteTemp.length - differLen];
                    System.arraycopy(byteTemp, increaseSizeOfByteTemp, restByteTemp, 0, byteTemp.length - increaseSizeOfByteTemp);
                    byteTemp = restByteTemp;
                    increaseSizeOfByteTemp = 0;
                    chunkBuffer = new byte[chunkSizeBytes];
                    assembledBytes = 0;
                }
                // Whole chunks left in what remains after the partial chunk was completed.
                int completeTime = byteTemp.length / chunkSizeBytes;
                for (int i = 0; i < completeTime; i++) {
                    if (increaseSizeOfByteTemp == byteTemp.length) {
                        LogUtil.i("increaseSizeOfByteTemp == byteTemp.length");
                        break;
                    }
                    System.arraycopy(byteTemp, increaseSizeOfByteTemp, chunkBuffer, 0, chunkSizeBytes);
                    outputQueue.add(new AudioFrame(inputTimeUs, chunkBuffer.clone(),
                        16, 2, sampleRate));
                    increaseSizeOfByteTemp = increaseSizeOfByteTemp + chunkSizeBytes;
                }
                // The tail is shorter than one chunk and waits in chunkBuffer for the next decoded
                // buffer.
                differLen = byteTemp.length - increaseSizeOfByteTemp;
                assembledBytes = differLen;
                if (differLen > 0) {
                    System.arraycopy(byteTemp, increaseSizeOfByteTemp, chunkBuffer, 0, differLen);
                }
                LogUtil.v("AudioSpeed poll 40 Ms bytes ,mIncreaseSizeOfmFortyMsBytes:" + assembledBytes);
            } else {
                LogUtil.v("mIncreaseSizeOfmFortyMsBytes is " + assembledBytes + ",byteTemp.length is " + byteTemp.length);
                // A buffer no longer than a chunk has three cases: it fits with room to spare, it
                // exactly fills the partial chunk, or it overflows and its rest starts the next
                // chunk.
                if (chunkBuffer.length - assembledBytes > byteTemp.length) {
                    System.arraycopy(byteTemp, 0, chunkBuffer, assembledBytes, byteTemp.length);
                    assembledBytes = assembledBytes + byteTemp.length;
                    LogUtil.v(" assembling 40 Ms bytes ,mIncreaseSizeOfmFortyMsBytes:" + assembledBytes);
                } else if ((chunkBuffer.length - assembledBytes) == byteTemp.length) {
                    System.arraycopy(byteTemp, 0, chunkBuffer, assembledBytes, byteTemp.length);
                    assembledBytes = assembledBytes + byteTemp.length;
                    outputQueue.add(new AudioFrame(inputTimeUs, chunkBuffer.clone(),
                        16, 2, sampleRate));
                    chunkBuffer = new byte[chunkSizeBytes];
                    assembledBytes = 0;
                    LogUtil.v("one assembled 40 Ms bytes ,mIncreaseSizeOfmFortyMsBytes:" + assembledBytes);
                } else {
                    int differLen = chunkBuffer.length - assembledBytes;
                    System.arraycopy(byteTemp, 0, chunkBuffer, assembledBytes, differLen);
                    outputQueue.add(new AudioFrame(inputTimeUs, chunkBuffer.clone(),
                        16, 2, sampleRate));
                    chunkBuffer = new byte[chunkSizeBytes];
                    System.arraycopy(byteTemp, differLen, chunkBuffer, 0, byteTemp.length - differLen);
                    assembledBytes = byteTemp.length - differLen;
                    LogUtil.v("two assembled 40 Ms bytes ,mIncreaseSizeOfmFortyMsBytes:" + assembledBytes);
                }
            }

            // Stops draining once a chunk is ready; the decoder's remaining output is taken by
            // later calls.
            AudioPackage dequeueAudioPackage = pollFrame();
            if (dequeueAudioPackage != null) {
                return dequeueAudioPackage;
            }

            outputBufferId = codec.dequeueOutputBuffer(bufferInfo, 10000);
        }
        return null;
    }

    /**
     * Returns false when there is no track format or no decoder can be created for its MIME type.
     * The decoder is configured with no surface and no crypto, then started. Rate, channels and
     * PCM encoding are read under the lock, and the chunk size and sample frame size are derived
     * from them.
     */
    public boolean prepare() {
        LogUtil.v("");

        String mime;
        int encoding;
        int rate;
        int channels;
        synchronized (this) {
            if (mediaFormat == null) {
                LogUtil.i("does not have mediaFormat");
                return false;
            }

            mime = mediaFormat.getString(MediaFormat.KEY_MIME);
            try {
                codec = MediaCodec.createDecoderByType(mime);
            } catch (IOException e) {
                LogUtil.i("createDecoderByType IOException" + e.getMessage());
                return false;
            } catch (IllegalArgumentException | NullPointerException e) {
                LogUtil.i("createDecoderByType IllegalArgumentException " + e.getMessage());
                return false;
            }
            codec.configure(mediaFormat, null, null, 0);
            codec.start();

            // A format without a PCM encoding key is treated as 16-bit.
            encoding = mediaFormat.containsKey(MediaFormat.KEY_PCM_ENCODING) ? mediaFormat.getInteger(MediaFormat.KEY_PCM_ENCODING) : AudioFormat.ENCODING_PCM_16BIT;
            rate =  mediaFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE);
            channels = mediaFormat.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
        }
        mimeType = mime;
        pcmEncoding = encoding;

        LogUtil.v("mPcmEncode is " + pcmEncoding);
        switch (pcmEncoding) {
            case AudioFormat.ENCODING_PCM_8BIT:
                bitDepth = 8;
                break;
            case AudioFormat.ENCODING_PCM_16BIT:
                bitDepth = 16;
                break;
            case AudioFormat.ENCODING_PCM_FLOAT:
                bitDepth = 32;
                break;
            default:
                bitDepth = 16;
        }
        sampleRate = rate;
        channelCount = channels;

        BigDecimal dSampleRate = new BigDecimal(Double.toString(sampleRate));
        BigDecimal dChannelCount = new BigDecimal(Double.toString(channelCount));
        BigDecimal dBitDepth = new BigDecimal(Double.toString(bitDepth));
        BigDecimal dFortymills = new BigDecimal(Double.toString(40));
        BigDecimal eight = new BigDecimal(Double.toString(8));

        // 40 ms of audio in bytes = rate * channels * bits * 40 / 8 / 1000. For 48000 Hz stereo
        // 16-bit this is 7680, which is already a multiple of the 4-byte frame.
        BigDecimal divide = dSampleRate.multiply(dChannelCount).multiply(dBitDepth).multiply(dFortymills).divide(eight);

        BigDecimal bigDecimal = divide.divide(new BigDecimal(Double.toString(1000)), 2, BigDecimal.ROUND_HALF_UP);

        // The value was rounded half up to two decimals and is then truncated to whole bytes.
        chunkSizeBytes = bigDecimal.intValue();
        // The base for setSpeed is stored before alignment, so each speed change aligns its own
        // product.
        chunkSizeDecimal = new BigDecimal(Double.toString(chunkSizeBytes));

        sampleFrameSize = (bitDepth / 8) * channelCount;

        // Rounds up to the next multiple of the frame size when the byte count splits a sample
        // frame.
        int remainders = chunkSizeBytes % sampleFrameSize;
        if (remainders != 0) {
            LogUtil.v("mSizeOfFortyMs % mOneSampleSize is not zero ,is " + remainders);
            chunkSizeBytes = chunkSizeBytes + sampleFrameSize - remainders;
        }
        LogUtil.v("mSizeOfFortyMs is " + chunkSizeBytes + " mOneSampleSize is " + sampleFrameSize + "mChannelCount is " + channelCount
            + "mBitDepth is " + bitDepth + " remainders " + remainders);
        chunkBuffer = new byte[chunkSizeBytes];
        if (sampleRate != 44100 || channelCount != 2 || bitDepth != 16) {
            needConvert = true;
        }
        return true;
    }

    /**
     * Removes at most one chunk from the queue and wraps it as a package; returns null when the
     * queue is empty.
     */
    public AudioPackage pollFrame() {
        LinkedBlockingQueue<AudioFrame> queue = this.outputQueue;
        if (queue.size() != 0) {
            List<AudioFrame> frames = new ArrayList<>();
            frames.add(queue.poll());
            AudioPackage packageToReturn = new AudioPackage();
            packageToReturn.frames = frames;
            return packageToReturn;
        }
        return null;
    }

    /**
     * Flushes the decoder so that no output from before the jump is left, then hands seekTimeUs to
     * the extractor's reader. The partial chunk and all queued chunks are dropped for the same
     * reason. decodeFinished is cleared so decoding resumes even after end of stream was reached.
     */
    public void flushForSeek() {
        synchronized (this) {
            try {
                if (codec != null) {
                    codec.flush();
                }
            } catch (IllegalStateException e) {
                LogUtil.i("performanceTriggeredBySeekTo():mMediaCodec.flush exception :" + e.getMessage());
            }

            if (extractor != null) {
                extractor.extractor.h(0, seekTimeUs);
            }
        }

        decodeFinished = false;

        chunkBuffer = new byte[chunkSizeBytes];
        assembledBytes = 0;

        outputQueue.clear();
        LogUtil.v("performanceTriggeredBySeekTo mNeedSeekTimeUs:" + seekTimeUs);
        seekPending = false;
    }

    /**
     * Chunk size = base size * speed, truncated and then rounded up to a sample frame. For
     * example, base 7056 at speed 1.1 gives 7761.6, which becomes 7761 and then 7764 for 4-byte
     * frames. Any partial chunk is discarded.
     */
    public synchronized void setSpeed(float speed) {
        this.speed = speed;

        BigDecimal dSpeed = new BigDecimal(Double.toString(speed));
        chunkSizeBytes = chunkSizeDecimal.multiply(dSpeed).intValue();

        int remainders = chunkSizeBytes % sampleFrameSize;
        if (remainders != 0) {
            LogUtil.v("mSizeOfFortyMs % mOneSampleSize is not zero ,is " + remainders);
            chunkSizeBytes = chunkSizeBytes + sampleFrameSize - remainders;
        }

        chunkBuffer = new byte[chunkSizeBytes];
        assembledBytes = 0;
        LogUtil.v("setSpeed, mSizeOfFortyMs is " + chunkSizeBytes + " speed is " + speed);
    }

    /**
     * Fills every free input buffer without waiting. When the extractor reports a negative size,
     * an empty end-of-stream buffer is queued and decodeFinished is set. Codec state and crypto
     * errors are logged and swallowed.
     */
    public synchronized void queueInputData() {
        try {
            // Note: Fetch the input data here
            int inputBufferId = codec.dequeueInputBuffer(0);
            while (inputBufferId >= 0) {
                ByteBuffer inputBuffer;
                {
                    inputBuffer = codec.getInputBuffer(inputBufferId);
                }
                if (inputBuffer != null) {
                    // The sample's time and flags from the extractor go to the decoder along with
                    // it.
                    int sampleSize = extractor.readSample(inputBuffer);
                    if (sampleSize < 0) {
                        decodeFinished = true;
                        codec.queueInputBuffer(inputBufferId, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                        LogUtil.w("end of decode stream");
                        break;
                    } else {
                        // Note: queue input buffer here
                        codec.queueInputBuffer(inputBufferId, 0, sampleSize, extractor.sampleTimeUs, extractor.sampleFlags);
                    }
                }
                inputBufferId = codec.dequeueInputBuffer(0);
            }
        } catch (IllegalStateException e) {
            LogUtil.i("IllegalStateException getPcm error : " + e.getMessage());
        } catch (MediaCodec.CryptoException e) {
            LogUtil.i("MediaCodec.CryptoException getPcm error : " + e.getMessage());
        }
    }
}

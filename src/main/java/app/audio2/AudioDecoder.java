/*
 * Decodes one audio file into fixed-size PCM chunks requested by playback time, and can convert
 * them to 44100 Hz stereo 16-bit. configureDecoder must run first: it starts a MediaCodec decoder
 * from the extractor's format and sizes a chunk to 40 ms of source PCM. getPackageAt seeks when
 * the requested time jumps, feeds compressed samples with feedInputBuffers, and drains decoded
 * output with dequeueOutputPackage. That method cuts the output into chunks held in packetQueue
 * and carries any partial chunk in chunkBuffer and pendingBytes across calls. Each chunk that
 * getPackageAt returns passes through convertTo441002, setSpeed rescales the chunk size, and
 * release frees the codec, extractor and converter.
 */
package app.audio2;

import android.media.AudioFormat;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;

import app.utils.AppUtils;
import app.log.LogUtil;

import com.huawei.hms.audioeditor.sdk.bean.AudioInfos;
import com.huawei.hms.audioeditor.sdk.engine.audio.HmcAudioEncoder;
import com.huawei.hms.audioeditor.sdk.engine.audio.HmcAudioFrameConverter;
import com.huawei.hms.audioeditor.sdk.engine.audio.s_2;

import java.io.IOException;
import java.math.BigDecimal;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.LinkedBlockingQueue;

public final class AudioDecoder {
    public long durationUs;
    public boolean needResample;
    public AudioExtractor extractor;
    public MediaCodec codec;
    public HmcAudioFrameConverter converter;
    /**
     * Holds the chunk being assembled, with its first pendingBytes bytes filled; it is replaced by
     * a new array on a seek and whenever pending bytes complete a chunk.
     */
    public byte[] chunkBuffer;
    /**
     * Holds the 40 ms byte count before frame alignment, kept as the base that setSpeed scales;
     * chunkSize itself may have been rounded up to whole frames.
     */
    public BigDecimal chunkSizeDecimal;
    public float speed = 1.0f;
    public int channelCount;
    public int sampleRate;
    public int frameSize;
    /**
     * Bytes per chunk: 40 ms of decoded PCM times speed, rounded up to a multiple of frameSize.
     */
    public int chunkSize;
    public int bitDepth;
    public int pendingBytes = 0;
    /**
     * Set when the extractor runs out or on release; volatile, so a value written by release on
     * another thread is visible to the loop in getPackageAt.
     */
    public volatile boolean endOfStream;
    public final MediaFormat format;
    public final String filePath;
    public int pcmEncoding;
    /**
     * Holds complete chunks waiting to be returned; getPackageAt hands out one per call before
     * decoding more, and a seek empties it.
     */
    public final LinkedBlockingQueue<AudioFrame> packetQueue = new LinkedBlockingQueue<>();
    public volatile boolean needSeek = false;
    /**
     * Time in ms of the previous getPackageAt request; it starts at 0, so a first request more
     * than 40 * speed ms into the file triggers a seek.
     */
    public long lastInputTimeMs = 0;
    public long seekTimeUs = 0;
    /**
     * Set to this object's hashCode and stamped as trackIndex on every frame that createPackage
     * builds.
     */
    public int decoderId = 0;
    public final MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();

    public AudioDecoder(String inputPath) {
        new StringBuilder("AudioDecode").append(hashCode());
        this.decoderId = hashCode();
        this.filePath = inputPath;
        this.extractor = new AudioExtractor(inputPath);
        this.format = extractor.format;
        // A missing format is only logged here; configureDecoder reports it later by returning
        // false.
        if (this.format == null) {
            LogUtil.warn("file does not have audioFormat");
        }
    }

    /**
     * Returns false, with codec still null, when there is no format or no decoder can be created
     * for its MIME type; otherwise starts the codec and derives bitDepth, sampleRate,
     * channelCount, durationUs, chunkSize, frameSize and needResample.
     */
    public final boolean configureDecoder() {
        if (this.format == null) {
            initAudioInfo();
            LogUtil.warn("does not have mediaFormat");
            return false;
        }
        String mime = this.format.getString(MediaFormat.KEY_MIME);
        try {
            this.codec = MediaCodec.createDecoderByType(mime);
        } catch (IOException e) {
            AppUtils.appendIoExceptionMessage(e, AppUtils.newStringBuilder("createDecoderByType IOException"));
            return false;
        } catch (IllegalArgumentException | NullPointerException e) {
            LogUtil.warn("createDecoderByType IllegalArgumentException " + e.getMessage());
            return false;
        }
        this.codec.configure(this.format, null, null, 0x0);
        this.codec.start();
        // Formats without KEY_PCM_ENCODING count as 16-bit PCM, and any encoding other than 8-bit
        // or float also maps to 16 bits below.
        this.pcmEncoding = this.format.containsKey(MediaFormat.KEY_PCM_ENCODING)
                ? this.format.getInteger(MediaFormat.KEY_PCM_ENCODING) : AudioFormat.ENCODING_PCM_16BIT;
        AppUtils.newStringBuilder("mPcmEncode is ").append(this.pcmEncoding);
        switch (this.pcmEncoding) {
            case AudioFormat.ENCODING_PCM_8BIT: {
                this.bitDepth = 8;
                break;
            }
            case AudioFormat.ENCODING_PCM_FLOAT: {
                this.bitDepth = 32;
                break;
            }
            case AudioFormat.ENCODING_PCM_16BIT:
            default: {
                this.bitDepth = 16;
                break;
            }
        }
        this.sampleRate = this.format.getInteger(MediaFormat.KEY_SAMPLE_RATE);
        AppUtils.newStringBuilder("mSampleRate is ").append(this.sampleRate);
        this.channelCount = this.format.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
        this.durationUs = this.extractor.durationUs;
        initAudioInfo();
        // Bytes in 40 ms of PCM: rate * channels * bits * 40 / 8 / 1000
        BigDecimal sampleRateDecimal = new BigDecimal(Double.toString(this.sampleRate));
        BigDecimal chnDecimal = new BigDecimal(Double.toString(this.channelCount));
        BigDecimal bitDecimal = new BigDecimal(Double.toString(this.bitDepth));
        BigDecimal timeDecimal = new BigDecimal(Double.toString(40L));
        BigDecimal bitToByteDecimal = new BigDecimal(Double.toString(8.0d));
        this.chunkSize = sampleRateDecimal.multiply(chnDecimal)
                .multiply(bitDecimal).multiply(timeDecimal).divide(bitToByteDecimal)
                .divide(new BigDecimal(Double.toString(1000.0d)), 2, BigDecimal.ROUND_HALF_UP).intValue();
        // Stored before the frame alignment below, so setSpeed scales the unaligned value.
        this.chunkSizeDecimal = new BigDecimal(Double.toString(this.chunkSize));
        int oneSample = this.bitDepth / 8;
        this.frameSize = this.channelCount * oneSample;
        // Rounds chunkSize up to a whole number of frames. With 7056 bytes and 4-byte stereo
        // 16-bit frames the remainder is 0 and nothing changes. The modulo needs frameSize above
        // zero, meaning at least one channel, since bitDepth / 8 is 1, 2 or 4 here.
        int remainder = this.chunkSize % this.frameSize;
        if (remainder != 0) {
            AppUtils.logWithCode("mSizeOfFortyMs % mOneSampleSize is not zero ,is ", remainder);
            this.chunkSize = this.chunkSize + this.frameSize - remainder;
        }
        AppUtils.newStringBuilder("mSizeOfFortyMs is ").append(this.chunkSize)
                .append(" mOneSampleSize is ").append(this.frameSize)
                .append("mChannelCount is ").append(this.channelCount)
                .append("mBitDepth is ").append(this.bitDepth)
                .append(" remainders ").append(remainder);
        this.chunkBuffer = new byte[this.chunkSize];
        AppUtils.newStringBuilder("channelCount is ").append(this.channelCount);
        // Anything other than 44100 Hz, two channels and 16 bits sends chunks through the
        // converter in convertTo441002; 48000 Hz stereo 16-bit, for example, sets needResample.
        if (this.sampleRate != 44100 || this.channelCount != 2 || this.bitDepth != 16) {
            this.needResample = true;
        }
        return true;
    }

    /**
     * Returns one chunk for a position in ms. It returns null when the position is past
     * durationUs, when decoding yields nothing, when draining throws IllegalStateException, or
     * when conversion fails. A request that differs from the previous one by more than 40 * speed
     * ms, either way, causes a seek first.
     */
    public final synchronized AudioFrameBatch getPackageAt(long timeMs) {
        long timeUs = timeMs * 1000;
        if (timeUs > this.durationUs) {
            LogUtil.warn("timeMs * 1000 > mExtractor.getDurationTime()");
            return null;
        }
        // At speed 1, going from 1000 to 1040 continues decoding, while 1000 to 1100 sets needSeek
        // with seekTimeUs 1100000; going back from 1000 to 900 also seeks.
        if (Math.abs(timeMs - this.lastInputTimeMs) > 40 * this.speed) {
            LogUtil.warn("Math.abs(timeMs - mLastInputTimeMs is " + Math.abs(timeMs - this.lastInputTimeMs) + " durationTime * mSpeed is " + 40 * this.speed);
            LogUtil.warn("Math.abs(timeMs  - mLastInputTimeMs) > durationTime,need seek, timeMs is " + timeMs + " ,mLastInputTimeMs is " + this.lastInputTimeMs);
            this.needSeek = true;
            this.seekTimeUs = timeUs;
        }
        this.lastInputTimeMs = timeMs;
        // The flush drops buffers held in the codec, the extractor moves to the sync sample at or
        // after seekTimeUs, and the assembly state is reset so bytes from before the jump cannot
        // reach the next chunk.
        if (this.needSeek) {
            try {
                if (this.codec != null) {
                    this.codec.flush();
                }
            } catch (IllegalStateException e) {
                LogUtil.warn("performanceTriggeredBySeekTo():mMediaCodec.flush exception :" + e.getMessage());
            }
            if (this.extractor != null) {
                try {
                    MediaExtractor mediaExtractor = this.extractor.extractor;
                    mediaExtractor.seekTo(this.seekTimeUs, MediaExtractor.SEEK_TO_NEXT_SYNC);
                    mediaExtractor.getSampleTime();
                } catch (IllegalStateException e) {
                    LogUtil.warn("IllegalStateException " + e.getMessage());
                    this.extractor.extractor.release();
                    this.extractor = new AudioExtractor(this.filePath);
                    MediaExtractor mediaExtractor = this.extractor.extractor;
                    mediaExtractor.seekTo(this.seekTimeUs, MediaExtractor.SEEK_TO_NEXT_SYNC);
                    mediaExtractor.getSampleTime();
                }
            }
            // Clearing endOfStream lets decoding resume after the stream had already ended.
            this.endOfStream = false;
            this.chunkBuffer = new byte[this.chunkSize];
            this.pendingBytes = 0;
            this.packetQueue.clear();
            LogUtil.debug("performanceTriggeredBySeekTo mNeedSeekTimeUs:" + this.seekTimeUs);
            this.needSeek = false;
        }
        // Chunks left over from an earlier output buffer are served first, without touching the
        // codec.
        AudioFrameBatch cachedPackage = pollPackage();
        if (cachedPackage != null) {
            return convertTo441002(cachedPackage);
        }
        try {
            // Each pass queues every free input buffer and then drains output; the loop ends when
            // a chunk is ready or when feedInputBuffers reaches the end of the stream. Other
            // exceptions end it too and fall through to the checks below.
            while (!this.endOfStream) {
                feedInputBuffers();
                AudioFrameBatch dequeueAudioPackage = null;
                try {
                    dequeueAudioPackage = dequeueOutputPackage(timeUs);
                } catch (IllegalStateException e) {
                    LogUtil.warn("dequeueOutputBuffer error: " + e.getMessage());
                    return null;
                }
                if (dequeueAudioPackage != null) {
                    return convertTo441002(dequeueAudioPackage);
                }
            }
        } catch (Exception e) {
            AppUtils.appendExceptionMessage(e, AppUtils.newStringBuilder("getPcm error : "));
        }
        // After the last input, one more drain collects output still inside the codec;
        // convertTo441002 turns a null result into null.
        if (this.endOfStream) {
            try {
                AudioFrameBatch dequeueAudioPackage = dequeueOutputPackage(timeUs);
                LogUtil.debug("reset dequeueOutputBuffer, dequeueAudioPackage is null:" + (dequeueAudioPackage == null));
                return convertTo441002(dequeueAudioPackage);
            } catch (IllegalStateException e) {
                LogUtil.warn("two, dequeueOutputBuffer error: " + e.getMessage());
                return null;
            }
        }
        LogUtil.debug("getPcmDataUseCache return: null");
        return null;
    }

    /**
     * Fills each input buffer the codec has free, without waiting (timeout 0), from the
     * extractor's next read, using its sample time and flags. A negative read queues an empty
     * buffer flagged end of stream and sets endOfStream. Codec state and crypto errors are logged
     * and end the method.
     */
    public final void feedInputBuffers() {
        try {
            int inputBufferId = this.codec.dequeueInputBuffer(0);
            while (inputBufferId >= 0) {
                ByteBuffer inputBuffer = this.codec.getInputBuffer(inputBufferId);
                if (inputBuffer != null) {
                    int chunkSize = this.extractor.readSample(inputBuffer);
                    if (chunkSize < 0) {
                        this.codec.queueInputBuffer(inputBufferId, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                        this.endOfStream = true;
                        LogUtil.debug("end of decode stream");
                        break;
                    }
                    this.codec.queueInputBuffer(inputBufferId, 0, chunkSize, this.extractor.sampleTimeUs, this.extractor.sampleFlags);
                }
                inputBufferId = this.codec.dequeueInputBuffer(0);
            }
        } catch (IllegalStateException e) {
            LogUtil.warn("IllegalStateException getPcm error : " + e.getMessage());
        } catch (MediaCodec.CryptoException e) {
            LogUtil.warn("MediaCodec.CryptoException getPcm error : " + e.getMessage());
        }
    }

    /**
     * Sets endOfStream first, then stops and releases the codec, releases the extractor's
     * MediaExtractor and calls the converter's b method; the first exception skips the remaining
     * steps and is only logged.
     */
    public final void release() {
        try {
            this.endOfStream = true;
            if (this.codec != null) {
                this.codec.stop();
                this.codec.release();
            }
            if (this.extractor != null) {
                this.extractor.extractor.release();
            }
            if (this.converter != null) {
                this.converter.b();
            }
        } catch (Exception e) {
            LogUtil.warn(e.getMessage());
        }
    }

    /**
     * Drains decoded output into packetQueue and returns the first complete chunk. It returns null
     * as soon as dequeueOutputBuffer gives a negative index, which covers "no output yet" as well
     * as format or buffer change notices. The first wait is 0 and later ones are 10 ms, so it
     * blocks only after taking one output index. Every chunk is stamped with the requested timeUs,
     * and IllegalStateException from the codec propagates to getPackageAt.
     */
    public final AudioFrameBatch dequeueOutputPackage(long timeUs) {
        long timeoutUs = 0;
        while (true) {
            int outputBufferIndex = this.codec.dequeueOutputBuffer(this.bufferInfo, timeoutUs);
            if (outputBufferIndex < 0) {
                return null;
            }
            ByteBuffer outputBuffer = this.codec.getOutputBuffer(outputBufferIndex);
            if (outputBuffer != null) {
                // The codec buffer is copied out and released at once, so the bytes below no
                // longer depend on the codec.
                int length = outputBuffer.remaining();
                byte[] byteTemp = new byte[length];
                outputBuffer.get(byteTemp);
                this.codec.releaseOutputBuffer(outputBufferIndex, false);
                int chunkSize1 = this.chunkSize;
                LinkedBlockingQueue<AudioFrame> packetQueue1 = this.packetQueue;
                // Output larger than one chunk first tops up the pending chunk, then cuts whole
                // chunks, then keeps the tail. With chunkSize 7056, pendingBytes 3000 and 16384
                // bytes of output: 4056 bytes complete the pending chunk and 12328 remain. One
                // whole chunk takes bytes 4056 to 11111, and the last 5272 bytes become the new
                // pending data.
                if (length > chunkSize1) {
                    AppUtils.newStringBuilder("byteTemp.length > mSizeOfFortyMs, byteTemp.length is ").append(length)
                            .append(" mIncreaseSizeOfmFortyMsBytes is ").append(this.pendingBytes);
                    int increaseSizeOfByteTemp = 0;
                    if (this.pendingBytes > 0) {
                        int increaseSizeOfFortyMsBytes = this.pendingBytes;
                        int lastByteLength = this.chunkBuffer.length - this.pendingBytes;
                        System.arraycopy(byteTemp, 0, this.chunkBuffer, increaseSizeOfFortyMsBytes, lastByteLength);
                        packetQueue1.add(new AudioFrame(timeUs, this.chunkBuffer, 16, 2, this.sampleRate));
                        increaseSizeOfByteTemp = lastByteLength;
                        length -= lastByteLength;
                        // A new array is needed because the queued frame holds the one just
                        // filled.
                        this.chunkBuffer = new byte[this.chunkSize];
                        this.pendingBytes = 0;
                    }
                    int packageNumberOfByteTemp = length / this.chunkSize;
                    for (int k = 0; k < packageNumberOfByteTemp; ++k) {
                        // Stops early if every byte of the output has already been consumed.
                        if (increaseSizeOfByteTemp == byteTemp.length) {
                            LogUtil.warn("increaseSizeOfByteTemp == byteTemp.length");
                            break;
                        }
                        System.arraycopy(byteTemp, increaseSizeOfByteTemp, this.chunkBuffer, 0, this.chunkSize);
                        packetQueue1.add(new AudioFrame(timeUs, this.chunkBuffer, 16, 2, this.sampleRate));
                        increaseSizeOfByteTemp += this.chunkSize;
                    }
                    int lastByteLength = byteTemp.length - increaseSizeOfByteTemp;
                    // pendingBytes equals the tail length, which is 0 when the output divided
                    // evenly.
                    this.pendingBytes = byteTemp.length - increaseSizeOfByteTemp;
                    if (lastByteLength > 0) {
                        System.arraycopy(byteTemp, increaseSizeOfByteTemp, this.chunkBuffer, 0, lastByteLength);
                    }
                    AppUtils.newStringBuilder("AudioSpeed poll 40 Ms bytes ,mIncreaseSizeOfmFortyMsBytes:").append(this.pendingBytes);
                } else {
                    AppUtils.newStringBuilder("mIncreaseSizeOfmFortyMsBytes is ").append(this.pendingBytes)
                            .append(",byteTemp.length is ").append(length);
                    // Output that fits in one chunk is appended if room remains, closes the chunk
                    // exactly, or fills it and spills the rest into a new array. With pendingBytes
                    // 3000 and 4096 bytes of output the room is 4056, so 4056 bytes finish a chunk
                    // and 40 become the new pendingBytes.
                    if (this.chunkBuffer.length - this.pendingBytes > length) {
                        System.arraycopy(byteTemp, 0, this.chunkBuffer, this.pendingBytes, length);
                        this.pendingBytes = this.pendingBytes + length;
                        AppUtils.newStringBuilder(" assembling 40 Ms bytes ,mIncreaseSizeOfmFortyMsBytes:").append(this.pendingBytes);
                    } else if (this.chunkBuffer.length - this.pendingBytes == length) {
                        System.arraycopy(byteTemp, 0, this.chunkBuffer, this.pendingBytes, length);
                        this.pendingBytes = this.pendingBytes + length;
                        packetQueue1.add(new AudioFrame(timeUs, this.chunkBuffer, 16, 2, this.sampleRate));
                        this.chunkBuffer = new byte[this.chunkSize];
                        this.pendingBytes = 0;
                        AppUtils.newStringBuilder("one assembled 40 Ms bytes ,mIncreaseSizeOfmFortyMsBytes:").append(this.pendingBytes);
                    } else {
                        int lastByteLength = this.chunkBuffer.length - this.pendingBytes;
                        System.arraycopy(byteTemp, 0, this.chunkBuffer, this.pendingBytes, lastByteLength);
                        packetQueue1.add(new AudioFrame(timeUs, this.chunkBuffer, 16, 2, this.sampleRate));
                        this.chunkBuffer = new byte[this.chunkSize];
                        int i = length - lastByteLength;
                        System.arraycopy(byteTemp, lastByteLength, this.chunkBuffer, 0, i);
                        this.pendingBytes = length - lastByteLength;
                        AppUtils.newStringBuilder("two assembled 40 Ms bytes ,mIncreaseSizeOfmFortyMsBytes:").append(this.pendingBytes);
                    }
                }
                // Returns as soon as any chunk is queued; otherwise the loop asks the codec again,
                // now waiting up to 10 ms.
                AudioFrameBatch poll = pollPackage();
                if (poll != null) {
                    return poll;
                }
            }
            timeoutUs = 10000;
        }
    }

    /**
     * Rescales chunkSize from the unaligned 40 ms base and realigns it to whole frames, so it must
     * follow a successful configureDecoder. At 7056 bytes, 4-byte frames and speed 1.1f: 7056 *
     * 1.1 ≈ 7761.6, intValue gives 7761, and 7761 % 4 = 1, so chunkSize becomes 7764. A chunk
     * already in progress keeps its old array until it is completed or a seek occurs.
     */
    public final void setSpeed(float speed) {
        this.speed = speed;
        BigDecimal speedDecimal = new BigDecimal(Double.toString(this.speed));
        this.chunkSize = this.chunkSizeDecimal.multiply(speedDecimal).intValue();
        int remainders = this.chunkSize % this.frameSize;
        if (remainders != 0) {
            AppUtils.logWithCode("mSizeOfFortyMs % mOneSampleSize is not zero ,is ", remainders);
            this.chunkSize = this.chunkSize + this.frameSize - remainders;
        }
        if (this.pendingBytes == 0) {
            this.chunkBuffer = new byte[this.chunkSize];
        }
        AppUtils.newStringBuilder("setSpeed, mSizeOfFortyMs is ").append(this.chunkSize).append(" speed is ").append(speed);
    }

    /**
     * Takes only the first frame of the batch and returns it as a 44100 Hz stereo 16-bit batch,
     * passing its bytes to the converter's c method when needResample is set. Null input, a
     * missing converter or a null result give null. The converter is built once, from the format
     * known at the first call, and then reused.
     */
    public final AudioFrameBatch convertTo441002(AudioFrameBatch pack) {
        if (pack == null || pack.frames == null || pack.frames.get(0) == null) {
            LogUtil.warn("convertTo44100(), original pcm is null");
            return null;
        }
        if (!this.needResample) {
            return createPackage(pack.frames.get(0).timestampUs, pack.frames.get(0).pcmData);
        }
        byte[] pcmData = pack.frames != null && pack.frames.size() > 0 ? pack.frames.get(0).pcmData : null;
        if (pcmData == null) {
            LogUtil.warn("convertTo44100 pcmData == null");
            return null;
        }
        s_2 inputFormat = s_2.HMC_SAMPLE_FMT_S16;
        // The source sample format follows bitDepth: 8 selects the U8 constant, 32 selects FLT,
        // and anything else keeps S16.
        switch (bitDepth) {
            case 8: {
                inputFormat = s_2.HMC_SAMPLE_FMT_U8;
                break;
            }
            case 32: {
                inputFormat = s_2.HMC_SAMPLE_FMT_FLT;
                break;
            }
        }
        if (this.converter == null) {
            this.converter = HmcAudioFrameConverter.a(inputFormat, this.sampleRate, this.channelCount, s_2.HMC_SAMPLE_FMT_S16, 44100, 2);
        }
        if (this.converter == null) {
            LogUtil.warn("mHmcAudioFrameConverter creat fail, it is null");
            return null;
        }
        byte[] byteOfConvert = this.converter.c(pcmData);
        if (byteOfConvert != null) {
            return createPackage(pack.frames.get(0).timestampUs, byteOfConvert);
        }
        LogUtil.warn("after convert, byteOfConvert is null");
        return null;
    }

    /**
     * Removes the head of packetQueue and wraps it alone in a new batch; returns null when the
     * queue is empty.
     */
    public final AudioFrameBatch pollPackage() {
        if (this.packetQueue.size() != 0) {
            List<AudioFrame> audioFrames = new ArrayList<>();
            AudioFrame pollPackage = this.packetQueue.poll();
            audioFrames.add(pollPackage);
            AudioFrameBatch dequeueAudioPackage = new AudioFrameBatch();
            dequeueAudioPackage.frames = audioFrames;
            return dequeueAudioPackage;
        }
        return null;
    }

    /**
     * Builds a one-frame batch labelled 16-bit, 2 channels and 44100 Hz whatever the input, tagged
     * with decoderId; it serves both converted and passed-through data.
     */
    public final AudioFrameBatch createPackage(long timeUs, byte[] pcmByte) {
        if (pcmByte == null) {
            LogUtil.warn("create AudioPackage ,pcmByte is null");
            return null;
        }
        AudioFrame cachePackage = new AudioFrame(timeUs, pcmByte, 16, 2, 44100);
        cachePackage.trackIndex = this.decoderId;
        AudioFrameBatch dequeueAudioPackage = new AudioFrameBatch();
        List<AudioFrame> audioFrames = new ArrayList<>();
        audioFrames.add(cachePackage);
        dequeueAudioPackage.frames = audioFrames;
        return dequeueAudioPackage;
    }

    /**
     * Throws NullPointerException when getAudioInfo returns null for filePath.
     */
    public final void initAudioInfo() {
        AudioInfos info = HmcAudioEncoder.getAudioInfo(this.filePath);
        Objects.requireNonNull(info);
        // Only the bit depth gets a fallback value when the format gave none
        if (this.bitDepth == 0) {
            this.bitDepth = 8;
        }
    }
}

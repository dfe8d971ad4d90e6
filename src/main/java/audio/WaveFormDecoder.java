/*
 * Decodes a file's audio track with MediaCodec and turns each decoded output buffer into one
 * loudness value for a waveform display. The constructor selects the track through AudioExtractor,
 * creates and starts a decoder for its MIME type, and sets bitDepth and the reference maxAmplitude
 * from the PCM encoding. startDecode records a time window and listener, requests a seek, and
 * starts one decode loop on a single-thread executor. The loop feeds samples in, takes PCM out,
 * computes an RMS per buffer in calculateWaveForm and reports it through dispatchWave. It stops
 * past endTimeMs, at end of stream or on failure, then calls onReady, on failure only when no stop
 * was requested.
 */
package audio;

import android.media.AudioFormat;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;

import callback.OverlayListener;
import app.log.LogUtil;
import geom.FrameTiming;

import java.io.IOException;
import java.math.BigDecimal;
import java.nio.ByteBuffer;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class WaveFormDecoder {
    public final MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
    /**
     * Fixed at 1.0, so dividing timestamps by it in dispatchWave leaves their value.
     */
    public final float scale;
    public final AudioExtractor audioExtractor;
    /**
     * tag of WaveFormdecoder.
     */
    public String tag = "WaveFormEngine";
    public MediaCodec codec;
    /**
     * Set from the track's PCM encoding to 32 for float, 8 for 8-bit, or 16 otherwise;
     * calculateWaveForm handles only 8 and 16.
     */
    public int bitDepth;
    /**
     * Data listener, Used to transmit playing status and playing progress.
     */
    public OverlayListener listener = null;
    public final ExecutorService decodeExecutor = Executors.newSingleThreadExecutor();
    /**
     * Reference level sent as height with every waveform value; it stays 0 for float PCM or when
     * no decoder was created.
     */
    public int maxAmplitude = 0;
    /**
     * seekPending and seekTimeUs are written by startDecode on the caller's thread and consumed at
     * the top of each decode-loop pass.
     */
    public volatile boolean seekPending = false;
    public long seekTimeUs = 0L;
    /**
     * Set by release or at end of stream to end the loop; the loop clears it when it starts.
     */
    public volatile boolean stopRequested;
    /**
     * While true, startDecode only updates the window, listener and seek target, and the running
     * loop picks them up instead of a second loop starting.
     */
    public boolean decoding = false;
    public long startTimeMs = 0L;
    public long endTimeMs = 0L;

    public WaveFormDecoder(String path) {
        this.scale = 1.0f;
        this.tag += this.hashCode();
        audioExtractor = new AudioExtractor(path);
        MediaFormat mediaFormat = audioExtractor.format;
        // With no audio track, codec stays null and bitDepth stays 0.
        if (mediaFormat == null) {
            LogUtil.logInfo("file does not have audioFormat");
        }
        if (mediaFormat != null) {
            String mime = mediaFormat.getString(MediaFormat.KEY_MIME);
            try {
                codec = MediaCodec.createDecoderByType(mime);
            } catch (IOException e) {
                LogUtil.logInfo("createDecoderByType IOException " + e.getMessage());
                // These early returns leave codec null; a later decode loop then throws at
                // codec.flush(), and its catch block reports onReady.
                return;
            } catch (IllegalArgumentException | NullPointerException e) {
                LogUtil.logInfo("createDecoderByType IllegalArgumentException " + e.getMessage());
                return;
            }
            codec.configure(mediaFormat, null, null, 0);
            codec.start();

            int pcmEncodingBit;
            // Without KEY_PCM_ENCODING the output is taken as 16-bit, which is also the fallback
            // for any unlisted encoding.
            if (mediaFormat.containsKey(MediaFormat.KEY_PCM_ENCODING)) {
                pcmEncodingBit = mediaFormat.getInteger(MediaFormat.KEY_PCM_ENCODING);
            } else {
                pcmEncodingBit = AudioFormat.ENCODING_PCM_16BIT;
            }
            switch (pcmEncodingBit) {
                case AudioFormat.ENCODING_PCM_FLOAT:
                    bitDepth = 32;
                    break;
                case AudioFormat.ENCODING_PCM_8BIT:
                    bitDepth = 8;
                    // Here and in the 16-bit case, maxAmplitude stores the square root of the
                    // constant, truncated by the int cast.
                    double maxAmplitude = 16129;
                    this.maxAmplitude = (int) Math.sqrt(maxAmplitude);
                    break;
                case AudioFormat.ENCODING_PCM_16BIT:
                default:
                    bitDepth = 16;
                    maxAmplitude = 1.073676289E9;
                    this.maxAmplitude = (int) Math.sqrt(maxAmplitude);
                    break;
            }
            int sampleRate = mediaFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE);
            int channelCount = mediaFormat.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
        } else {
            LogUtil.logInfo("does not have mediaFormat");
        }
    }

    public final void startDecode(long startTimeMs, long endTimeMs, OverlayListener listener) {
        LogUtil.logInfo("startTime is " + startTimeMs + " endTime is " + endTimeMs);
        this.startTimeMs = startTimeMs;
        this.endTimeMs = endTimeMs;
        this.listener = listener;
        // The window is in milliseconds and the seek target in microseconds; 2500 ms becomes
        // 2500000 us.
        seekTimeUs = startTimeMs * 1000;
        seekPending = true;
        LogUtil.logInfo("seekTo timeMs is " + startTimeMs);
        if (!decoding) {
            decoding = true;
            LogUtil.logInfo("executor.execute startRunDecode");
            decodeExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    LogUtil.logInfo(tag);
                    stopRequested = false;
                    boolean inputEnded = false;

                    try {
                        while (!stopRequested) {
                            if (seekPending) {
                                // A pending seek flushes the codec, discarding buffers in flight,
                                // and clears inputEnded so input resumes even after an earlier end
                                // of input.
                                codec.flush();
                                inputEnded = false;
                                audioExtractor.extractor.h(MediaExtractor.SEEK_TO_NEXT_SYNC, seekTimeUs);
                                stopRequested = false;
                                LogUtil.logWarn("performanceTriggeredBySeekTo mNeedSeekTimeUs:"
                                        + seekTimeUs);
                                seekPending = false;
                            }
                            //Get the input buffer index
                            int inputBufferIndex = inputEnded ? -1 : codec.dequeueInputBuffer(10 * 1000);
                            if (inputBufferIndex >= 0) {
                                //Get the input buffer
                                ByteBuffer inputBuffer = codec.getInputBuffer(inputBufferIndex);
                                if (inputBuffer != null) {
                                    int sampleSize = audioExtractor.readSample(inputBuffer);
                                    // A negative size queues an empty buffer flagged
                                    // BUFFER_FLAG_END_OF_STREAM, so the codec later emits an
                                    // output buffer carrying that flag.
                                    if (sampleSize >= 0) {
                                        codec.queueInputBuffer(inputBufferIndex, 0, sampleSize,
                                                audioExtractor.sampleTimeUs, audioExtractor.sampleFlags);
                                    } else {
                                        codec.queueInputBuffer(inputBufferIndex, 0, 0, 0L,
                                                MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                                        inputEnded = true;
                                    }
                                }
                            }

                            int outputBufferIndex = codec.dequeueOutputBuffer(bufferInfo,
                                    10 * 1000);
                            if (outputBufferIndex >= 0) {
                                long frameTime = bufferInfo.presentationTimeUs;
                                // endTimeMs is read on every pass, so a later startDecode can move
                                // it. The first output past it ends the loop by returning, with
                                // decoding cleared and onReady called, and the next startDecode's
                                // seek flushes whatever the codec still holds.
                                if (frameTime > WaveFormDecoder.this.endTimeMs * 1000) {
                                    LogUtil.logInfo("frameTime > mEndTime ,end decodeframeTime is "
                                            + frameTime / 1000 + " mEndTime is " + WaveFormDecoder.this.endTimeMs);
                                    decoding = false;
                                    OverlayListener currentListener = WaveFormDecoder.this.listener;
                                    if (currentListener != null) {
                                        currentListener.onReady();
                                    }
                                    return;
                                }
                                ByteBuffer buffer = codec.getOutputBuffer(outputBufferIndex);
                                if (buffer != null) {
                                    // Copying into a byte array keeps the PCM after
                                    // releaseOutputBuffer hands the buffer back to the codec.
                                    byte[] bytes = new byte[buffer.remaining()];
                                    buffer.get(bytes);
                                    if (bytes.length > 0) {
                                        calculateWaveForm(frameTime, bytes);
                                    }
                                    codec.releaseOutputBuffer(outputBufferIndex, false);
                                }
                                // At end of stream the loop ends after this pass: the codec is
                                // flushed, h() is called with SEEK_TO_PREVIOUS_SYNC and 0,
                                // decoding is cleared so a later startDecode starts a new loop,
                                // and onReady is called.
                                if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                                    stopRequested = true;
                                    codec.flush();
                                    audioExtractor.extractor.h(MediaExtractor.SEEK_TO_PREVIOUS_SYNC, 0L);
                                    decoding = false;
                                    OverlayListener currentListener = WaveFormDecoder.this.listener;
                                    if (currentListener != null) {
                                        currentListener.onReady();
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        LogUtil.logInfo("" + e.getMessage());
                        // When a stop was already requested, as release does before stopping the
                        // codec, the failure is not reported through onReady.
                        boolean wasStopped = stopRequested;
                        decoding = false;
                        OverlayListener currentListener = WaveFormDecoder.this.listener;
                        if (currentListener != null && !wasStopped) {
                            currentListener.onReady();
                        }
                    }
                }
            });
        }
    }

    public final void dispatchWave(FrameTiming waveForm) {
        if (listener != null) {
            long timestamp = waveForm.timestamp;
            // Timestamps in milliseconds outside [startTimeMs, endTimeMs], inclusive at both ends,
            // are dropped.
            boolean isInTime = timestamp >= startTimeMs && timestamp <= endTimeMs;
            if (isInTime) {
                FrameTiming waveForm2 = new FrameTiming(waveForm.width,waveForm.height,
                        timestamp);
                // The forwarded timestamp is divided by scale to one decimal with HALF_UP
                // rounding, then truncated by intValue; with scale 1.0, 1234 stays 1234.
                BigDecimal showTimeBig = new BigDecimal(Double.toString(timestamp));
                BigDecimal scaleBig = new BigDecimal(Double.toString(scale));
                showTimeBig = showTimeBig.divide(scaleBig, 1, 4);
                waveForm2.timestamp = showTimeBig.intValue();
                listener.onUpdate(waveForm2);
            }
        }
    }

    /**
     * Computes the root mean square of every sample in one output buffer and sends it as width,
     * with maxAmplitude as height and the buffer time in milliseconds as timestamp. Interleaved
     * channels are not separated, so all samples count toward one value.
     */
    public final void calculateWaveForm(long frameTime, byte[] mBytes) {
        int min = 0;
        double sum = 0.0D;
        switch (bitDepth) {
            case 8:
                int sizei = mBytes.length;
                int amplitude2;
                for (int i = 0; i < sizei; i++) {
                    // For example, byte 0xC8 (200) gives 72 and byte 0x38 (56) gives -72, and each
                    // adds 5184 to sum.
                    amplitude2 = (mBytes[i] & 0xff) - 128;
                    // 8-bit samples are unsigned and centered at 128, and the product is computed in int.
                    sum += amplitude2 * amplitude2;
                }
                if (sizei > 0) {
                    // Bytes 200 and 56 give sqrt(10368 / 2) = 72.
                    min = (int) Math.sqrt(sum / sizei);
                }
                FrameTiming waveData = new FrameTiming(min, maxAmplitude, frameTime / 1000);
                dispatchWave(waveData);
                break;
            case 16:
                // Pairs are read little-endian with both bytes masked, and the short cast restores
                // the sign; an odd trailing byte is ignored.
                int sizes = mBytes.length / 2;
                short[] maxAmplitudes = new short[sizes];

                for (int i = 0; i < sizes; i++) {
                    int lsb = mBytes[i * 2] & 0xff;
                    int msb = (mBytes[i * 2 + 1] & 0xff) << 8;
                    maxAmplitudes[i] = (short) (lsb | msb);
                }

                for (int aMaxAmplitude : maxAmplitudes) {
                    // Each square is computed in int and then added to the double sum; samples
                    // 1000 and -1000 give a sum of 2000000 and an RMS of 1000.
                    sum += aMaxAmplitude *aMaxAmplitude;
                }

                if (sizes > 0) {
                    min = (int) Math.sqrt(sum / sizes);
                }

                FrameTiming waveData2 = new FrameTiming(min, maxAmplitude, frameTime / 1000);
                dispatchWave(waveData2);
                break;
            default:
                // Float PCM (bitDepth 32), and the 0 left when no audio track was found, end here
                // with no waveform reported.
                LogUtil.logInfo("calculateWaveForm error");
                break;
        }
    }

    public final void release() {
        // The stop flag is set before the executor is interrupted and the codec stopped, so the
        // loop sees it at its next check or in its catch block. All steps share one try, so an
        // exception from codec.stop skips the calls after it.
        decoding = false;
        try {
            stopRequested = true;
            if (decodeExecutor != null) {
                decodeExecutor.shutdownNow();
            }
            if (codec != null) {
                codec.stop();
                codec.release();
            }
            if (audioExtractor != null) {
                audioExtractor.extractor.g();
            }
        } catch (Exception e) {
            LogUtil.logInfo("释放线程" + e.getMessage());
        }
    }
}

package media.frames;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import app.log.LogUtil;

/**
 * One video reverse job: decodes the source's video track one key-frame group at a time, from the
 * last group to the first, and encodes each group's frames last to first into outputPath. Its
 * three stages (read and decode, encode, mux) stop at the next frame once any is stopped;
 * MuxerFinisher then reports the result to resultCallback unless the job was cancelled.
 */
public final class EffectCurve implements Runnable {
    /** Told the reversed file's result: success, or false with "interrupt". */
    public interface ResultCallback {
        void onReverseFinished(String outputPath, boolean success);
    }

    /** A stage of the job; a stopped stage ends its loop at the next frame. */
    public static final class State {
        public volatile boolean stopped;
    }

    private static final long TIMEOUT_US = 10000L;
    private static final int MAX_IDLE_POLLS = 500;

    public final String sourcePath;
    public final String outputPath;
    public ResultCallback resultCallback;
    public volatile boolean cancelled;
    public State trackState = new State();
    public State layerState = new State();
    public State clipState = new State();
    private int muxerTrack = -1;

    public EffectCurve(String sourcePath, String outputPath) {
        this.sourcePath = sourcePath;
        this.outputPath = outputPath;
    }

    /** Reports the end of the job unless it was cancelled. */
    public void finish(boolean success, String message) {
        ResultCallback callback = resultCallback;
        if (!cancelled && callback != null) {
            callback.onReverseFinished(message, success);
        }
    }

    @Override
    public void run() {
        ItemClickListener recorder = new ItemClickListener(outputPath, new TimeEffectPanel(this));
        try {
            recorder.interrupted = !reverse(recorder);
        } catch (IOException | RuntimeException e) {
            LogUtil.logWarn("reverse failed: " + e.getMessage());
            recorder.interrupted = true;
        }
        recorder.latch.countDown();
        new MuxerFinisher(recorder).run();
    }

    private boolean stopped() {
        return cancelled || trackState.stopped || layerState.stopped || clipState.stopped;
    }

    private static final class Sample {
        final long time;
        final byte[] data;

        Sample(long time, byte[] data) {
            this.time = time;
            this.data = data;
        }
    }

    private boolean reverse(ItemClickListener recorder) throws IOException {
        MediaExtractor extractor = new MediaExtractor();
        MediaCodec decoder = null;
        MediaCodec encoder = null;
        try {
            extractor.setDataSource(sourcePath);
            MediaFormat format = null;
            for (int i = 0; i < extractor.getTrackCount() && format == null; i++) {
                MediaFormat candidate = extractor.getTrackFormat(i);
                String mime = candidate.getString(MediaFormat.KEY_MIME);
                if (mime != null && mime.startsWith("video/")) {
                    format = candidate;
                    extractor.selectTrack(i);
                }
            }
            if (format == null) {
                throw new IOException("no video track: " + sourcePath);
            }
            // The encoded samples, split into groups that each start at a key frame.
            List<List<Sample>> groups = new ArrayList<>();
            int maxInput = format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)
                    ? format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE) : 1 << 20;
            ByteBuffer buffer = ByteBuffer.allocate(maxInput);
            long lastTime = 0L;
            while (!trackState.stopped) {
                buffer.clear();
                int size = extractor.readSampleData(buffer, 0);
                if (size < 0) {
                    break;
                }
                byte[] data = new byte[size];
                ByteBuffer view = buffer.duplicate();
                view.clear();
                view.get(data, 0, size);
                long time = extractor.getSampleTime();
                lastTime = Math.max(lastTime, time);
                if (groups.isEmpty() || (extractor.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_SYNC) != 0) {
                    groups.add(new ArrayList<>());
                }
                groups.get(groups.size() - 1).add(new Sample(time, data));
                if (!extractor.advance()) {
                    break;
                }
            }
            if (stopped()) {
                return false;
            }
            decoder = MediaCodec.createDecoderByType(format.getString(MediaFormat.KEY_MIME));
            decoder.configure(format, null, null, 0);
            decoder.start();
            java.io.File folder = new java.io.File(outputPath).getParentFile();
            if (folder != null) {
                folder.mkdirs();
            }
            recorder.muxer = new MediaMuxer(outputPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            if (format.containsKey("rotation-degrees")) {
                recorder.muxer.setOrientationHint(format.getInteger("rotation-degrees"));
            }
            for (int g = groups.size() - 1; g >= 0; g--) {
                List<Sample> frames = decode(decoder, groups.get(g));
                decoder.flush();
                for (int k = frames.size() - 1; k >= 0; k--) {
                    if (stopped()) {
                        return false;
                    }
                    if (encoder == null) {
                        encoder = createEncoder(format, decoder.getOutputFormat());
                    }
                    encode(encoder, recorder, frames.get(k).data, lastTime - frames.get(k).time, false);
                }
            }
            if (encoder == null || stopped()) {
                return false;
            }
            encode(encoder, recorder, null, lastTime, true);
            return !stopped();
        } finally {
            if (decoder != null) {
                decoder.release();
            }
            if (encoder != null) {
                encoder.release();
            }
            extractor.release();
        }
    }

    /** The group's frames in presentation order. */
    private List<Sample> decode(MediaCodec decoder, List<Sample> group) {
        List<Sample> frames = new ArrayList<>();
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        int next = 0;
        boolean inputDone = false;
        int idle = 0;
        while (!trackState.stopped) {
            if (!inputDone) {
                int in = decoder.dequeueInputBuffer(TIMEOUT_US);
                if (in >= 0) {
                    ByteBuffer input = decoder.getInputBuffer(in);
                    input.clear();
                    if (next < group.size()) {
                        Sample sample = group.get(next++);
                        input.put(sample.data);
                        decoder.queueInputBuffer(in, 0, sample.data.length, sample.time, 0);
                    } else {
                        decoder.queueInputBuffer(in, 0, 0, 0L, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                        inputDone = true;
                    }
                }
            }
            int out = decoder.dequeueOutputBuffer(info, TIMEOUT_US);
            if (out < 0) {
                if (inputDone && ++idle > MAX_IDLE_POLLS) {
                    throw new IllegalStateException("decoder stalled");
                }
                continue;
            }
            idle = 0;
            if (info.size > 0) {
                ByteBuffer output = decoder.getOutputBuffer(out).duplicate();
                output.clear();
                output.limit(info.offset + info.size);
                output.position(info.offset);
                byte[] data = new byte[info.size];
                output.get(data);
                frames.add(new Sample(info.presentationTimeUs, data));
            }
            decoder.releaseOutputBuffer(out, false);
            if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                break;
            }
        }
        return frames;
    }

    private static MediaCodec createEncoder(MediaFormat source, MediaFormat decoded) throws IOException {
        int width = source.getInteger(MediaFormat.KEY_WIDTH);
        int height = source.getInteger(MediaFormat.KEY_HEIGHT);
        MediaFormat format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, width, height);
        int colorFormat = decoded != null && decoded.containsKey(MediaFormat.KEY_COLOR_FORMAT)
                ? decoded.getInteger(MediaFormat.KEY_COLOR_FORMAT)
                : MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible;
        format.setInteger(MediaFormat.KEY_COLOR_FORMAT, colorFormat);
        format.setInteger(MediaFormat.KEY_BIT_RATE, source.containsKey(MediaFormat.KEY_BIT_RATE)
                ? source.getInteger(MediaFormat.KEY_BIT_RATE) : width * height * 4);
        format.setInteger(MediaFormat.KEY_FRAME_RATE, source.containsKey(MediaFormat.KEY_FRAME_RATE)
                ? source.getInteger(MediaFormat.KEY_FRAME_RATE) : 30);
        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1);
        MediaCodec encoder = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_VIDEO_AVC);
        encoder.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        encoder.start();
        return encoder;
    }

    /** Queues one frame (or the end of stream) and writes what the encoder has ready. */
    private void encode(MediaCodec encoder, ItemClickListener recorder, byte[] frame, long timeUs, boolean end) {
        while (!layerState.stopped) {
            int in = encoder.dequeueInputBuffer(TIMEOUT_US);
            if (in >= 0) {
                ByteBuffer input = encoder.getInputBuffer(in);
                input.clear();
                if (end) {
                    encoder.queueInputBuffer(in, 0, 0, timeUs, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                } else {
                    input.put(frame);
                    encoder.queueInputBuffer(in, 0, frame.length, timeUs, 0);
                }
                break;
            }
            drain(encoder, recorder, false);
        }
        drain(encoder, recorder, end);
    }

    private void drain(MediaCodec encoder, ItemClickListener recorder, boolean untilEnd) {
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        int idle = 0;
        while (!clipState.stopped) {
            int out = encoder.dequeueOutputBuffer(info, untilEnd ? TIMEOUT_US : 0L);
            if (out == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                startMuxer(recorder, encoder.getOutputFormat());
                continue;
            }
            if (out < 0) {
                if (!untilEnd) {
                    return;
                }
                if (++idle > MAX_IDLE_POLLS) {
                    throw new IllegalStateException("encoder stalled");
                }
                continue;
            }
            idle = 0;
            if ((info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                info.size = 0;
            }
            if (info.size > 0) {
                startMuxer(recorder, encoder.getOutputFormat());
                ByteBuffer data = encoder.getOutputBuffer(out);
                data.limit(info.offset + info.size);
                data.position(info.offset);
                recorder.muxer.writeSampleData(muxerTrack, data, info);
            }
            encoder.releaseOutputBuffer(out, false);
            if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                return;
            }
        }
    }

    private void startMuxer(ItemClickListener recorder, MediaFormat format) {
        if (muxerTrack < 0) {
            muxerTrack = recorder.muxer.addTrack(format);
            recorder.muxer.start();
        }
    }
}

/*
 * Changes the speed of 16-bit PCM audio through a native handle, then regroups the output into
 * fixed 7056-byte frames. processAudio takes the first frame of a batch, converts it to shorts,
 * runs the native adjustment, converts back to bytes and fills pendingBuffer. Each full buffer
 * becomes a frame on outputQueue, and pollOutput hands back at most one queued frame per call, so
 * frames build up when one input yields several chunks. The native library loads once when the
 * class is initialised, and release() closes the handle.
 */
package com.huawei.hms.audioeditor.sdk.engine.audio;

import app.audio2.AudioFrame;
import app.audio2.AudioFrameBatch;

import media.bundle.StringBuilders;

import app.log.LogUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.LinkedBlockingQueue;

public class AudioAdjustment {
    static {
        AudioAdjustmentJni.loadLibrary("AudioAdjustmentJniDiffVideo");
    }

    public final AudioSpeedParameters speedParameters;

    public StringBuilders codec;

    public int pendingByteCount = 0;

    public final LinkedBlockingQueue<AudioFrame> outputQueue;

    /**
     * Fixed chunk size; every frame put on outputQueue carries exactly this many bytes.
     */
    public byte[] pendingBuffer = new byte[7056];

    /**
     * Native state made from the speed parameters in the constructor; release() must close it.
     */
    public long handle;

    public AudioAdjustment(AudioSpeedParameters audioSpeedParameters) {
        LinkedBlockingQueue<AudioFrame> frameQueue = new LinkedBlockingQueue<>();
        this.outputQueue = frameQueue;
        this.speedParameters = audioSpeedParameters;
        long generatedHandle = generateHandle(audioSpeedParameters);
        this.handle = generatedHandle;
        this.codec = new StringBuilders();
    }

    public final AudioFrameBatch processAudio(AudioFrameBatch audioFrameBatch) {
        if (audioFrameBatch == null) {
            LogUtil.d("swsApply audioPackage == null");
            return null;
        }
        AudioFrame audioFrame = audioFrameBatch.frames.get(0);
        if (audioFrame == null) {
            return null;
        }
        byte[] pcmData = audioFrame.pcmData;
        if (pcmData == null) {
            LogUtil.d("pcmData == null");
            return null;
        }
        new StringBuilder("pcmData length is ").append(pcmData.length);
        this.codec.getClass();
        short[] samples = StringBuilders.toShorts(pcmData);
        // Output room is sized from the speed: 1764 input samples at speed 0.5 give 7056 shorts,
        // and at speed 2 give 1764.
        int sizeOutBuffer = (int) (samples.length * 2 / this.speedParameters.speed);
        short[] outBuffer = new short[sizeOutBuffer];
        // The native return value is used as the number of valid output samples; a value larger
        // than the buffer is only logged and processing continues.
        int bytesReceived = ajustAudio(this.handle, samples, samples.length, outBuffer);
        if (bytesReceived > sizeOutBuffer) {
            LogUtil.d("bytesReceived > sizeOutBuffer");
        }
        short[] adjusted = Arrays.copyOf(outBuffer, bytesReceived);

        this.codec.getClass();
        byte[] byteTemp = StringBuilders.toBytes(adjusted);
        // Every frame built from this input takes its timestamp and sample rate, with 16 bits and
        // 2 channels passed as constants.
        long timestamp = audioFrame.timestampUs;
        int sampleRate = audioFrame.sampleRate;
        if (byteTemp.length > 7056) {
            new StringBuilder("byteTemp.length > mSizeOfFortyMs, byteTemp.length is ").append(byteTemp.length)
                    .append(" mIncreaseSizeOfmFortyMsBytes is ").append(this.pendingByteCount);
            // Large output: any partial buffer is completed first, then whole chunks are cut, and
            // the tail is kept. With 3000 bytes pending and 20000 new bytes, 4056 fill the pending
            // frame, leaving 15944; two chunks move the offset to 18168, and 1832 bytes stay
            // pending.
            int offset = pendingByteCount;
            int remaining = byteTemp.length;
            if (offset > 0) {
                int fill = pendingBuffer.length - offset;
                System.arraycopy(byteTemp, 0, pendingBuffer, offset, fill);
                AudioFrame filledFrame =
                        new AudioFrame(timestamp, pendingBuffer, 16, 2, sampleRate);
                this.outputQueue.add(filledFrame);
                remaining = byteTemp.length - fill;
                this.pendingBuffer = new byte[7056];
                this.pendingByteCount = 0;
                offset = fill;
            } else {
                offset = 0;
            }
            int chunkCount = remaining / 7056;
            for (int chunk = 0; chunk < chunkCount; chunk++) {
                if (offset == byteTemp.length) {
                    LogUtil.d("increaseSizeOfByteTemp == byteTemp.length");
                    break;
                } else {
                    System.arraycopy(byteTemp, offset, pendingBuffer, 0, 7056);
                    AudioFrame chunkFrame = new AudioFrame(timestamp, pendingBuffer, 16, 2, sampleRate);
                    this.outputQueue.add(chunkFrame);
                    offset += 7056;
                }
            }
            int leftover = byteTemp.length - offset;
            pendingByteCount = leftover;
            if (leftover > 0) {
                System.arraycopy(byteTemp, offset, pendingBuffer, 0, leftover);
            }
        } else {
            new StringBuilder("mIncreaseSizeOfmFortyMsBytes is ").append(this.pendingByteCount)
                    .append(",byteTemp.length is ").append(byteTemp.length);
            // Small output has three cases: it fits with room left and is only appended; it
            // exactly fills the buffer, which is emitted and reset; or it overflows, so the buffer
            // is filled and emitted and the rest starts a new one. With 6000 pending and 2000 new
            // bytes, 1056 complete the frame and 944 carry over.
            int space = pendingBuffer.length - pendingByteCount;
            if (pendingBuffer.length - pendingByteCount > byteTemp.length) {
                System.arraycopy(byteTemp, 0, pendingBuffer, pendingByteCount, byteTemp.length);
                pendingByteCount += byteTemp.length;
            } else if (pendingBuffer.length - pendingByteCount == byteTemp.length) {
                System.arraycopy(byteTemp, 0, pendingBuffer, pendingByteCount, byteTemp.length);
                pendingByteCount += byteTemp.length;
                AudioFrame fullFrame = new AudioFrame(timestamp, pendingBuffer, 16, 2, sampleRate);
                this.outputQueue.add(fullFrame);
                this.pendingBuffer = new byte[7056];
                pendingByteCount = 0;
                new StringBuilder("one assembled 40 Ms bytes ,mIncreaseSizeOfmFortyMsBytes:").append(pendingByteCount);
            } else {
                System.arraycopy(byteTemp, 0, pendingBuffer, pendingByteCount, pendingBuffer.length - pendingByteCount);
                AudioFrame splitFrame = new AudioFrame(timestamp, pendingBuffer, 16, 2, sampleRate);
                this.outputQueue.add(splitFrame);
                this.pendingBuffer = new byte[7056];
                System.arraycopy(byteTemp, space, pendingBuffer, 0, byteTemp.length - space);
                pendingByteCount = byteTemp.length - space;
            }
        }
        return pollOutput();
    }

    /**
     * Removes at most one frame and returns null when nothing is queued, which processAudio passes
     * on when no full chunk is ready yet.
     */
    public final AudioFrameBatch pollOutput() {
        AudioFrameBatch audioFrameBatch = null;
        if (this.outputQueue.size() != 0) {
            ArrayList<AudioFrame> frameList = new ArrayList<>();
            frameList.add(this.outputQueue.poll());
            audioFrameBatch = new AudioFrameBatch();
            audioFrameBatch.frames = frameList;
        }
        return audioFrameBatch;
    }

    private int ajustAudio(long handle, short[] input, int inputLength, short[] output) { return AudioAdjustmentJni.ajustAudio(handle, input, inputLength, output); }

    private int closeHandle(long handle) { return AudioAdjustmentJni.closeHandle(handle); }

    private long generateHandle(AudioSpeedParameters audioSpeedParameters) { return AudioAdjustmentJni.generateHandle(audioSpeedParameters); }

    /**
     * After this codec is null, so a later processAudio call would throw at codec.getClass();
     * processAudio must not be called after release.
     */
    public final void release() {
        closeHandle(this.handle);
        this.codec = null;
    }
}

/*
 * Passes 16-bit little-endian PCM through a native adjustment handle and regroups the returned
 * bytes into fixed 7056-byte frames. The constructor opens the handle. Each applyAudioPackage call
 * takes the first frame of a package, converts its bytes to shorts, runs them through ajustAudio,
 * converts the result back to bytes and fills fortyMsBuffer, queueing every completed buffer in
 * frameQueue. It then returns one queued frame via pollAudioPackage and leaves any others for
 * later polls. fortyMsBuffer and pendingByteCount carry a partial frame from one call to the next,
 * so packages must arrive in stream order; release closes the native handle.
 */
package com.huawei.hms.videoeditor.sdk.engine.audio;

import com.google.common.primitives.a_2;

import com.huawei.hms.audioeditor.sdk.engine.audio.AudioAdjustmentJni;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.LinkedBlockingQueue;

import media.bundle.StringBuilders;

import audio.AudioFrame;
import audio.AudioPackage;

import app.log.LogUtil;

public class AudioAdjustment {
    public StringBuilders speedHelper;
    public AudioSpeedParameters speedParameters;
    /**
     * Native handle from generateHandle; every ajustAudio call uses it, and release closes it.
     */
    public long handle = 0;
    /**
     * Completed 7056-byte frames waiting to be returned; one applyAudioPackage call may add
     * several but returns only one.
     */
    public final LinkedBlockingQueue<AudioFrame> frameQueue = new LinkedBlockingQueue<>();
    /**
     * Number of leading bytes of fortyMsBuffer already filled. After each call it stays between 0
     * and 7055, since a full buffer is queued and reset at once.
     */
    public int pendingByteCount = 0;
    /**
     * Collects output bytes until 7056 are present; bytes at or beyond pendingByteCount are always
     * overwritten before the buffer is queued.
     */
    public byte[] fortyMsBuffer = new byte[7056];

    static {
        // Runs once when the class loads; the time-stretch library's stand-in hands on to Sonic.
        AudioAdjustmentJni.loadLibrary("AudioAdjustmentJni");
    }

    /**
     * Returns the number of output samples the native side reports, which applyAudioPackage uses
     * to trim its output array.
     */
    private int ajustAudio(long nativeHandle, short[] input, int inputLength, short[] output) { return AudioAdjustmentJni.ajustAudio(nativeHandle, input, inputLength, output); }

    private int closeHandle(long nativeHandle) { return AudioAdjustmentJni.closeHandle(nativeHandle); }

    /**
     * Builds the native handle from parameters.a, with a fixed second argument of 1.0f.
     */
    private long generateHandle(AudioSpeedParameters parameters) { return AudioAdjustmentJni.generateHandle(parameters.a, 1.0f); }

    /**
     * Removes and wraps at most one queued frame per call, and returns null when the queue is
     * empty.
     */
    public final AudioPackage pollAudioPackage() {
        if (this.frameQueue.size() != 0) {
            ArrayList frames = new ArrayList();
            frames.add(this.frameQueue.poll());
            AudioPackage audioPackage = new AudioPackage();
            audioPackage.frames = frames;
            return audioPackage;
        }
        return null;
    }

    public final void initHandle(AudioSpeedParameters audioSpeedParameters) {
        this.handle = generateHandle(audioSpeedParameters);
    }

    public final void release() {
        closeHandle(this.handle);
    }

    public AudioAdjustment(AudioSpeedParameters audioSpeedParameters) {
        this.speedParameters = audioSpeedParameters;
        initHandle(audioSpeedParameters);
        if (this.speedHelper == null) {
            this.speedHelper = new StringBuilders();
        }
    }

    /**
     * Logs and returns null when the package or its first frame is null; any other frames in the
     * package are not read.
     */
    public final AudioPackage applyAudioPackage(AudioPackage audioPackage) {
        String message;
        if (audioPackage == null) {
            message = "swsApply audioPackage == null";
        } else {
            AudioFrame audioFrame = audioPackage.frames.get(0);
            if (audioFrame == null) {
                message = "swsApply audioFrameObject == null";
            } else {
                byte[] data = audioFrame.getData();
                a_2.v("pcmData length is ").append(data.length);
                int logLevel = LogUtil.DEFAULT_VALUE;
                this.speedHelper.getClass();
                int byteCount = data.length;
                // An odd byte count drops the final byte, because both the array size and the loop
                // bound stop at the last full pair.
                short[] samples = new short[byteCount / 2];
                int byteIndex = 0;
                int sampleIndex = 0;
                // Little-endian 16-bit PCM bytes to samples
                while (byteIndex < byteCount - 1) {
                    // The low byte is masked with 0xff so its sign bit cannot spread into the high
                    // bits; bytes 0x34, 0x12 give 0x1234.
                    samples[sampleIndex] = (short) ((data[byteIndex] & 0xff) | (data[byteIndex + 1] << 8));
                    byteIndex += 2;
                    sampleIndex++;
                }
                // Output room is three times the input sample count divided by speedParameters.a;
                // for example, 3528 samples with a = 2.0 give 5292 slots.
                short[] adjusted = new short[(int) ((samples.length * 3) / this.speedParameters.a)];
                int ajustAudio = ajustAudio(this.handle, samples, samples.length, adjusted);
                if (ajustAudio > adjusted.length) {
                    LogUtil.logInfo("bytesReceived > sizeOutBuffer");
                }
                // Keeps only as many samples as the native call returned.
                short[] adjustedSamples = Arrays.copyOf(adjusted, ajustAudio);
                int outputLogLevel = LogUtil.DEFAULT_VALUE;
                int adjustedLength = adjustedSamples.length;
                // Writes each sample back as two bytes, low byte first, matching the input layout.
                byte[] output = new byte[adjustedSamples.length * 2];
                int outIndex = 0;
                for (short sample : adjustedSamples) {
                    int nextIndex = outIndex + 1;
                    output[outIndex] = (byte) (sample & 0xff);
                    outIndex = nextIndex + 1;
                    output[nextIndex] = (byte) ((sample >> 8) & 0xff);
                }
                // Every frame queued by this call reuses the input frame's timeUs and sampleRate.
                long timeUs = audioFrame.timeUs;
                int sampleRate = audioFrame.sampleRate;
                LinkedBlockingQueue<AudioFrame> queue = this.frameQueue;
                int outputLength = output.length;
                // Regroup the output into 7056-byte (40 ms) frames
                if (outputLength > 7056) {
                    a_2.v("byteTemp.length > mSizeOfFortyMs, byteTemp.length is ").append(outputLength).append(" mIncreaseSizeOfmFortyMsBytes is ").append(this.pendingByteCount);
                    int splitLogLevel = LogUtil.DEFAULT_VALUE;
                    // First completes any partial buffer: with 1000 bytes pending and 16000 new
                    // bytes, 6056 bytes fill it, one frame is queued and 9944 bytes remain.
                    int pending = this.pendingByteCount;
                    if (pending > 0) {
                        byte[] buffer = this.fortyMsBuffer;
                        int fillCount = buffer.length - pending;
                        System.arraycopy(output, 0, buffer, pending, fillCount);
                        queue.add(new AudioFrame(timeUs, (byte[]) this.fortyMsBuffer.clone(), 16, 2, sampleRate));
                        output = Arrays.copyOfRange(output, fillCount, outputLength);
                        this.fortyMsBuffer = new byte[7056];
                        this.pendingByteCount = 0;
                        outputLength = output.length;
                    }
                    int offset = 0;
                    // Continuing that example, 9944 / 7056 gives one whole frame, leaving 2888
                    // bytes.
                    int chunkCount = outputLength / 7056;
                    for (int chunk = 0; chunk < chunkCount; chunk++) {
                        if (offset == output.length) {
                            LogUtil.logInfo("increaseSizeOfByteTemp == byteTemp.length");
                            break;
                        }
                        System.arraycopy(output, offset, this.fortyMsBuffer, 0, 7056);
                        // The clone is needed because this loop reuses fortyMsBuffer for each
                        // chunk; without it, queued frames would share and later change their
                        // bytes.
                        queue.add(new AudioFrame(timeUs, (byte[]) this.fortyMsBuffer.clone(), 16, 2, sampleRate));
                        offset += 7056;
                    }
                    // The leftover bytes are copied to the start of the buffer and become
                    // pendingByteCount for the next call.
                    int remaining = output.length - offset;
                    this.pendingByteCount = remaining;
                    if (remaining > 0) {
                        System.arraycopy(output, offset, this.fortyMsBuffer, 0, remaining);
                    }
                } else {
                    a_2.v("mIncreaseSizeOfmFortyMsBytes is ").append(this.pendingByteCount).append(",byteTemp.length is ").append(outputLength);
                    int appendLogLevel = LogUtil.DEFAULT_VALUE;
                    byte[] buffer = this.fortyMsBuffer;
                    // Output no larger than one frame either fits with room to spare, exactly
                    // fills the buffer, or overflows it, so at most one frame is queued here.
                    if (buffer.length - this.pendingByteCount > output.length) {
                        System.arraycopy(output, 0, buffer, this.pendingByteCount, output.length);
                        this.pendingByteCount += output.length;
                    } else if (buffer.length - this.pendingByteCount == output.length) {
                        System.arraycopy(output, 0, buffer, this.pendingByteCount, output.length);
                        this.pendingByteCount += output.length;
                        queue.add(new AudioFrame(timeUs, (byte[]) this.fortyMsBuffer.clone(), 16, 2, sampleRate));
                        this.fortyMsBuffer = new byte[7056];
                        this.pendingByteCount = 0;
                        a_2.v("one assembled 40 Ms bytes ,mIncreaseSizeOfmFortyMsBytes:").append(this.pendingByteCount);
                    } else {
                        // Overflow case: with 5000 bytes pending and 3000 new bytes, 2056 bytes
                        // complete the buffer, it is queued, and the other 944 bytes start a fresh
                        // buffer.
                        int fillCount = buffer.length - this.pendingByteCount;
                        System.arraycopy(output, 0, buffer, this.pendingByteCount, fillCount);
                        queue.add(new AudioFrame(timeUs, (byte[]) this.fortyMsBuffer.clone(), 16, 2, sampleRate));
                        this.fortyMsBuffer = new byte[7056];
                        System.arraycopy(output, fillCount, this.fortyMsBuffer, 0, output.length - fillCount);
                        this.pendingByteCount = output.length - fillCount;
                    }
                }
                // Returns only the oldest queued frame, which may come from an earlier call, or
                // null if no frame has filled yet.
                return pollAudioPackage();
            }
        }
        LogUtil.logInfo(message);
        return null;
    }
}

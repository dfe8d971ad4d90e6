/*
 * Holds one block of PCM bytes with its microsecond timestamp and format fields. The constructor
 * clones the given array, and copy goes through it, so a copy gets its own array and trackIndex
 * starts again at 0.
 */
package app.audio2;

import app.log.LogUtil;

public final class AudioFrame {
    public final long timestampUs;
    public final int bitDepth;
    public final int channelCount;
    public final int sampleRate;
    public byte[] pcmData;

    public int trackIndex;

    public AudioFrame(long timestampUs, byte[] pcmData, int bitDepth, int channelCount, int sampleRate) {
        int numCompletions = LogUtil.sequence;
        this.timestampUs = timestampUs;
        this.pcmData = pcmData.clone();
        this.bitDepth = bitDepth;
        this.channelCount = channelCount;
        this.sampleRate = sampleRate;
    }

    public AudioFrame copy() {
        return new AudioFrame(timestampUs, pcmData, bitDepth, channelCount, sampleRate);
    }
}

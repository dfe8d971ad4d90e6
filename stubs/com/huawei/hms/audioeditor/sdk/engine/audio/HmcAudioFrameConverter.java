// Stand-in for the HMS audio editor SDK's native PCM converter (HmcAudioFrameConverter, not served):
// U8/S16/float PCM at any rate and channel count to 16-bit PCM at the wanted rate and channels, by
// channel mapping and linear interpolation.
package com.huawei.hms.audioeditor.sdk.engine.audio;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class HmcAudioFrameConverter {
    private final s_2 inFormat;
    private final int inRate;
    private final int inChannels;
    private final int outRate;
    private final int outChannels;
    private double position;

    private HmcAudioFrameConverter(s_2 inFormat, int inRate, int inChannels, int outRate, int outChannels) {
        this.inFormat = inFormat;
        this.inRate = inRate;
        this.inChannels = inChannels;
        this.outRate = outRate;
        this.outChannels = outChannels;
    }

    /** A converter to 16-bit output, or null when a value is not usable. */
    public static HmcAudioFrameConverter a(s_2 inFormat, int inRate, int inChannels, s_2 outFormat, int outRate,
            int outChannels) {
        if (outFormat != s_2.HMC_SAMPLE_FMT_S16 || inRate <= 0 || inChannels <= 0 || outRate <= 0 || outChannels <= 0) {
            return null;
        }
        return new HmcAudioFrameConverter(inFormat, inRate, inChannels, outRate, outChannels);
    }

    public byte[] c(byte[] pcm) {
        int bytes = inFormat == s_2.HMC_SAMPLE_FMT_U8 ? 1 : inFormat == s_2.HMC_SAMPLE_FMT_FLT ? 4 : 2;
        ByteBuffer in = ByteBuffer.wrap(pcm).order(ByteOrder.LITTLE_ENDIAN);
        int frames = pcm.length / (bytes * inChannels);
        float[][] samples = new float[frames][inChannels];
        for (int f = 0; f < frames; f++) {
            for (int ch = 0; ch < inChannels; ch++) {
                if (bytes == 1) {
                    samples[f][ch] = ((in.get() & 0xFF) - 128) / 128f;
                } else if (bytes == 4) {
                    samples[f][ch] = in.getFloat();
                } else {
                    samples[f][ch] = in.getShort() / 32768f;
                }
            }
        }
        double step = (double) inRate / outRate;
        int outFrames = 0;
        ByteBuffer out = ByteBuffer.allocate((int) (frames / step + 2) * outChannels * 2).order(ByteOrder.LITTLE_ENDIAN);
        while (position < frames) {
            int i = (int) position;
            double t = position - i;
            for (int ch = 0; ch < outChannels; ch++) {
                int src = Math.min(ch, inChannels - 1);
                float a = samples[i][src];
                float b = i + 1 < frames ? samples[i + 1][src] : a;
                int value = (int) Math.round((a + (b - a) * t) * 32767);
                out.putShort((short) Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, value)));
            }
            outFrames++;
            position += step;
        }
        position -= frames;
        byte[] result = new byte[outFrames * outChannels * 2];
        out.flip();
        out.get(result);
        return result;
    }

    public void b() {
        position = 0;
    }
}

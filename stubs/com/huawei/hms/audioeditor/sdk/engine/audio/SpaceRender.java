// Stand-in for the HMS audio editor SDK's native spatial renderer (SpaceRender, not served): places
// stereo 16-bit PCM by constant-power panning on the azimuth (-90 left .. 90 right) and 1/distance
// attenuation beyond 1 m. Elevation is not rendered.
package com.huawei.hms.audioeditor.sdk.engine.audio;

import app.audio2.AudioFrame;
import app.audio2.AudioFrameBatch;

import audio.SpaceConfig;

import java.util.ArrayList;
import java.util.List;

public class SpaceRender {
    public final String resourcePath;
    public final SpaceConfig config;
    private boolean released;

    public SpaceRender(String resourcePath, SpaceConfig config) {
        this.resourcePath = resourcePath;
        this.config = config;
    }

    public AudioFrameBatch a(AudioFrameBatch batch) {
        if (batch == null || batch.frames == null || released) {
            return batch;
        }
        double azimuth = Math.max(-90, Math.min(90, config.azimuth));
        double angle = (azimuth + 90) / 180 * Math.PI / 2;
        double attenuation = config.distance > 1 ? 1 / config.distance : 1;
        float left = (float) (Math.cos(angle) * Math.sqrt(2) * attenuation);
        float right = (float) (Math.sin(angle) * Math.sqrt(2) * attenuation);
        List<AudioFrame> out = new ArrayList<>();
        for (AudioFrame frame : batch.frames) {
            if (frame == null || frame.bitDepth != 16 || frame.channelCount != 2) {
                out.add(frame);
                continue;
            }
            byte[] pcm = frame.pcmData.clone();
            for (int i = 0; i + 3 < pcm.length; i += 4) {
                scale(pcm, i, left);
                scale(pcm, i + 2, right);
            }
            AudioFrame placed = new AudioFrame(frame.timestampUs, pcm, 16, 2, frame.sampleRate);
            placed.trackIndex = frame.trackIndex;
            out.add(placed);
        }
        AudioFrameBatch result = new AudioFrameBatch();
        result.frames = out;
        return result;
    }

    private static void scale(byte[] pcm, int at, float gain) {
        int sample = Math.round((short) ((pcm[at] & 0xFF) | (pcm[at + 1] << 8)) * gain);
        sample = Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, sample));
        pcm[at] = (byte) sample;
        pcm[at + 1] = (byte) (sample >> 8);
    }

    public void b() {
        released = true;
    }

    public void release() {
        b();
    }
}

// Stand-in for the HMS audio editor SDK's native voice enhancement (VqeVoice, not served): a noise gate
// on 16-bit PCM that silences samples quieter than about -40 dBFS and keeps the rest unchanged.
package com.huawei.hms.audioeditor.sdk.engine.audio;

import app.audio2.AudioFrame;
import app.audio2.AudioFrameBatch;

import java.util.ArrayList;
import java.util.List;

public class VqeVoice {
    public static final int THRESHOLD = 328;
    private boolean released;

    public AudioFrameBatch a(AudioFrameBatch batch) {
        if (batch == null || batch.frames == null || released) {
            return batch;
        }
        List<AudioFrame> out = new ArrayList<>();
        for (AudioFrame frame : batch.frames) {
            if (frame == null || frame.bitDepth != 16) {
                out.add(frame);
                continue;
            }
            byte[] pcm = frame.pcmData.clone();
            for (int i = 0; i + 1 < pcm.length; i += 2) {
                int sample = (short) ((pcm[i] & 0xFF) | (pcm[i + 1] << 8));
                if (Math.abs(sample) < THRESHOLD) {
                    pcm[i] = 0;
                    pcm[i + 1] = 0;
                }
            }
            AudioFrame gated = new AudioFrame(frame.timestampUs, pcm, frame.bitDepth, frame.channelCount, frame.sampleRate);
            gated.trackIndex = frame.trackIndex;
            out.add(gated);
        }
        AudioFrameBatch result = new AudioFrameBatch();
        result.frames = out;
        return result;
    }

    public void b() {
        released = true;
    }
}

// Stand-in for the HMS audio editor SDK's native pitch shifter (PitchShift, not served): shifts 16-bit
// stereo 44.1 kHz PCM by a pitch ratio (2 = an octave up), keeping the length, through the Sonic stand-in of
// AudioAdjustmentJni.
package com.huawei.hms.audioeditor.sdk.engine.audio;

import app.audio2.AudioFrame;
import app.audio2.AudioFrameBatch;

import media.bundle.StringBuilders;

import java.util.ArrayList;
import java.util.List;

public class PitchShift {
    private long handle;
    private float ratio = Float.NaN;

    public AudioFrameBatch a(AudioFrameBatch batch, float ratio) {
        if (batch == null || batch.frames == null) {
            return batch;
        }
        if (ratio != this.ratio) {
            b();
            this.ratio = ratio;
            handle = AudioAdjustmentJni.generateHandle(1.0f, ratio);
        }
        List<AudioFrame> out = new ArrayList<>();
        for (AudioFrame frame : batch.frames) {
            short[] in = StringBuilders.toShorts(frame.pcmData);
            short[] shifted = new short[in.length];
            AudioAdjustmentJni.ajustAudio(handle, in, in.length, shifted);
            out.add(new AudioFrame(frame.timestampUs, StringBuilders.toBytes(shifted), 16, 2, frame.sampleRate));
        }
        AudioFrameBatch result = new AudioFrameBatch();
        result.frames = out;
        return result;
    }

    public void b() {
        if (handle != 0) {
            AudioAdjustmentJni.closeHandle(handle);
            handle = 0;
        }
    }
}

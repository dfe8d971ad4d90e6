package com.huawei.hms.audioeditor.sdk.engine.audio;

import static org.junit.Assert.assertTrue;

import app.audio2.AudioFrame;
import app.audio2.AudioFrameBatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class AudioAdjustmentTest {
    /** Frames out for one second (25 frames of 40 ms) in, at the given speed. */
    private static int framesOut(float speed) {
        AudioAdjustment adjustment = new AudioAdjustment(new AudioSpeedParameters(speed));
        int out = 0;
        for (int i = 0; i < 25; i++) {
            byte[] pcm = new byte[7056];
            for (int s = 0; s < pcm.length; s += 2) {
                short value = (short) (8000 * Math.sin(2 * Math.PI * 440 * (i * 1764 + s / 4) / 44100.0));
                pcm[s] = (byte) value;
                pcm[s + 1] = (byte) (value >> 8);
            }
            AudioFrameBatch batch = new AudioFrameBatch();
            batch.frames = Collections.singletonList(new AudioFrame(i * 40_000L, pcm, 16, 2, 44100));
            if (adjustment.processAudio(batch) != null) {
                out++;
            }
        }
        while (adjustment.pollOutput() != null) {
            out++;
        }
        adjustment.release();
        return out;
    }

    @Test
    public void speedChangesTheLength() {
        int doubled = framesOut(2.0f);
        int halved = framesOut(0.5f);
        assertTrue("2x gave " + doubled, doubled >= 10 && doubled <= 13);
        assertTrue("0.5x gave " + halved, halved >= 45 && halved <= 50);
    }
}

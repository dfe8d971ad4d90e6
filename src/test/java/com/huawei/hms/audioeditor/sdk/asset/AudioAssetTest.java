package com.huawei.hms.audioeditor.sdk.asset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.huawei.hms.audioeditor.ui.editor.clip.AudioClipsActivity;
import com.huawei.hms.audioeditor.ui.editor.clip.AudioHost;

import app.audio2.AudioFrameBatch;
import audio.SpaceConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Clip edits as the engine renders them: each chunk is 40 ms of 16-bit stereo PCM. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AudioHost.ReselectableExtractor.class)
public class AudioAssetTest {
    private static AudioAsset openClip(String name, short value) throws Exception {
        AudioClipsActivity host = AudioHost.open(AudioHost.wav(name, 1000, value));
        return (AudioAsset) host.viewModel.o();
    }

    private static short firstSample(AudioAsset clip, long timeMs) {
        AudioFrameBatch chunk = clip.processor.applyEffects(timeMs);
        return AudioHost.samples(chunk.frames.get(0).pcmData)[0];
    }

    /** The first sample of every chunk of the 1 s clip, rendered in order. */
    private static short[] render(AudioAsset clip) {
        short[] firsts = new short[25];
        for (int i = 0; i < firsts.length; i++) {
            firsts[i] = firstSample(clip, i * 40L);
        }
        return firsts;
    }

    @Test
    public void fadeInAndOutRampTheRenderedChunks() throws Exception {
        AudioAsset clip = openClip("fade", (short) 10000);

        clip.setTrimRange(400, 400);

        short[] firsts = render(clip);
        assertEquals(0, firsts[0]);
        assertEquals(1000, firsts[1]);
        assertEquals(5000, firsts[5]);
        assertEquals(10000, firsts[13]);
        assertEquals(5000, firsts[20]);
        assertEquals(1000, firsts[24]);
    }

    @Test
    public void noiseReductionSilencesTheQuietHiss() throws Exception {
        AudioAsset clip = openClip("hiss", (short) 120);
        assertEquals(120, firstSample(clip, 0));

        clip.loop = true;
        clip.processor.vqeEnabled = true;

        assertEquals(0, firstSample(clip, 40));
    }

    @Test
    public void spatialPositionPansTheClip() throws Exception {
        AudioAsset clip = openClip("space", (short) 10000);

        clip.setSpaceConfig(new SpaceConfig(90, 0, 1));

        short[] frame = AudioHost.samples(clip.processor.applyEffects(0).frames.get(0).pcmData);
        assertEquals(0, frame[0]);
        assertTrue(frame[1] > 14000);
    }

    @Test
    public void cancellingAPlayingClipReleasesItsEngine() throws Exception {
        AudioAsset clip = openClip("cancel", (short) 10000);
        clip.release();
        assertTrue(clip.canExecute());

        clip.cancel();

        assertFalse(clip.canExecute());
        assertFalse(clip.processor.prepared);
    }
}

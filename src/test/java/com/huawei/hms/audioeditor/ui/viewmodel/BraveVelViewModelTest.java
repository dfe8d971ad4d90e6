package com.huawei.hms.audioeditor.ui.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.huawei.hms.audioeditor.sdk.asset.AudioAsset;
import com.huawei.hms.audioeditor.ui.editor.clip.AudioClipsActivity;
import com.huawei.hms.audioeditor.ui.editor.clip.AudioHost;

import app.audio2.AudioFrameBatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AudioHost.ReselectableExtractor.class)
public class BraveVelViewModelTest {
    @Test
    public void openingAnAudioFileAddsItAsAClipThatRendersItsSamples() throws Exception {
        String path = AudioHost.wav("tone", 1000, (short) 1200);

        AudioClipsActivity host = AudioHost.open(path);

        t_2 model = host.viewModel;
        assertEquals(1, model.laneContainer.getLanes().size());
        AudioAsset clip = (AudioAsset) model.laneContainer.getLanes().get(0).assets.get(0);
        assertEquals("tone.wav", clip.audioName);
        assertEquals(0, clip.startTime);
        assertEquals(1000, clip.endTime);
        assertEquals(Long.valueOf(1000), model.duration.getValue());
        assertEquals(clip.y, model.selectedAssetId.getValue());
        AudioFrameBatch chunk = clip.processor.applyEffects(0);
        assertNotNull(chunk);
        short[] samples = AudioHost.samples(chunk.frames.get(0).pcmData);
        assertEquals(7056 / 2, samples.length);
        assertEquals(1200, samples[0]);
        assertEquals(1200, samples[samples.length - 1]);
    }
}

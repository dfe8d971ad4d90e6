package com.huawei.hms.audioeditor.ui.editor.panel.fragments;

import static org.junit.Assert.assertEquals;

import com.huawei.hms.audioeditor.sdk.asset.AudioAsset;
import com.huawei.hms.audioeditor.ui.R;
import com.huawei.hms.audioeditor.ui.editor.clip.AudioClipsActivity;
import com.huawei.hms.audioeditor.ui.editor.clip.AudioHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AudioHost.ReselectableExtractor.class)
public class AudioFadeInOutPanelFragmentTest {
    @Test
    public void sureWritesTheBarsFadesIntoTheSelectedClip() throws Exception {
        AudioClipsActivity host = AudioHost.open(AudioHost.wav("fadepanel", 1000, (short) 10000));
        AudioFadeInOutPanelFragment panel = (AudioFadeInOutPanelFragment) AudioHost.tapRow(host, 205);
        // A 1 s clip gives bars of ten 0.1 s steps.
        assertEquals(10, panel.fadeInSeekBar.getMax());

        panel.fadeInSeekBar.setProgress(4);
        panel.fadeOutSeekBar.setProgress(4);
        panel.sureButton.performClick();
        ShadowLooper.idleMainLooper();

        AudioAsset clip = (AudioAsset) host.viewModel.o();
        assertEquals(400, clip.fadeInMs);
        assertEquals(400, clip.fadeOutMs);
        assertEquals(R.id.audioEditMenuFragment, host.navController.getCurrentDestination().getId());
        // The engine renders the ramps, chunk by chunk: silence at the start, half way at 200 ms,
        // full in the middle, a tenth in the last chunk.
        short[] firsts = new short[25];
        for (int i = 0; i < firsts.length; i++) {
            firsts[i] = AudioHost.samples(clip.processor.applyEffects(i * 40L).frames.get(0).pcmData)[0];
        }
        assertEquals(0, firsts[0]);
        assertEquals(5000, firsts[5]);
        assertEquals(10000, firsts[13]);
        assertEquals(1000, firsts[24]);

        // The menu's undo takes the fades off, its redo puts them back.
        AudioHost.tapMenu(host, R.id.menu_undo);
        assertEquals(0, clip.fadeInMs);
        assertEquals(0, clip.processor.fadeOutMs);
        AudioHost.tapMenu(host, R.id.menu_redo);
        assertEquals(400, clip.fadeInMs);
        assertEquals(400, clip.processor.fadeOutMs);
    }

    @Test
    public void cancelGoesBackToTheMenuAndLeavesTheClipsFades() throws Exception {
        AudioClipsActivity host = AudioHost.open(AudioHost.wav("fadecancel", 1000, (short) 10000));
        AudioFadeInOutPanelFragment panel = (AudioFadeInOutPanelFragment) AudioHost.tapRow(host, 205);
        panel.fadeInSeekBar.setProgress(4);
        panel.fadeOutSeekBar.setProgress(4);
        panel.cancelButton.performClick();
        ShadowLooper.idleMainLooper();

        AudioAsset clip = (AudioAsset) host.viewModel.o();
        assertEquals(0, clip.fadeInMs);
        assertEquals(0, clip.fadeOutMs);
        assertEquals(R.id.audioEditMenuFragment, host.navController.getCurrentDestination().getId());
    }
}

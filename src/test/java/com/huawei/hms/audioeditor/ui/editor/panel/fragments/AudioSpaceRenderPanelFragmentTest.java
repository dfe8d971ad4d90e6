package com.huawei.hms.audioeditor.ui.editor.panel.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.huawei.hms.audioeditor.sdk.asset.AudioAsset;
import com.huawei.hms.audioeditor.ui.R;
import com.huawei.hms.audioeditor.ui.editor.clip.AudioClipsActivity;
import com.huawei.hms.audioeditor.ui.editor.clip.AudioHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import audio.SpaceConfig;

/** The spatial panel opens on the selected clip's position, shown on both linked pads. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AudioHost.ReselectableExtractor.class)
public class AudioSpaceRenderPanelFragmentTest {
    @Test
    public void thePadsShowTheSelectedClipsPosition() throws Exception {
        AudioClipsActivity host = AudioHost.open(AudioHost.wav("spatialpanel", 1000, (short) 1000));
        AudioAsset clip = (AudioAsset) host.viewModel.o();
        // Straight ahead, 30 degrees up, 2 m away: 1 m up and 1.73 m ahead.
        clip.setSpaceConfig(new SpaceConfig(0f, 30f, 2f));

        AudioSpaceRenderPanelFragment panel = openPanel(host);

        assertSame(panel.topView, panel.frontView.linkedView);
        assertSame(panel.frontView, panel.topView.linkedView);
        float side = panel.frontView.B;
        assertTrue(side > 0);
        // A pad's edge is 2 m from its centre, so 1 m up is a quarter side above the centre.
        assertEquals(side / 2, panel.frontView.z, 0.5f);
        assertEquals(side / 4, panel.frontView.A, 0.5f);
        assertEquals(side / 2 - (float) Math.sqrt(3) * side / 4, panel.topView.A, 0.5f);
    }

    private static AudioSpaceRenderPanelFragment openPanel(AudioClipsActivity host) {
        host.navController.navigate(R.id.audioSpaceRenderPanelFragment);
        ShadowLooper.idleMainLooper();
        AudioSpaceRenderPanelFragment panel = null;
        NavHostFragment nav = (NavHostFragment) host.getSupportFragmentManager().findFragmentById(R.id.audio_nav_host);
        for (Fragment fragment : nav.getChildFragmentManager().getFragments()) {
            if (fragment instanceof AudioSpaceRenderPanelFragment) {
                panel = (AudioSpaceRenderPanelFragment) fragment;
            }
        }
        return panel;
    }
}

package com.huawei.hms.audioeditor.ui.editor.panel.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.huawei.hms.audioeditor.sdk.asset.AudioAsset;
import com.huawei.hms.audioeditor.ui.editor.clip.AudioClipsActivity;
import com.huawei.hms.audioeditor.ui.editor.clip.AudioHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import audio.SpaceConfig;

/** The spatial panel, opened by the menu's row, opens on the selected clip's position, shown on both linked pads. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AudioHost.ReselectableExtractor.class)
public class AudioSpaceRenderPanelFragmentTest {
    @Test
    public void thePadsShowTheSelectedClipsPosition() throws Exception {
        AudioClipsActivity host = AudioHost.open(AudioHost.wav("spatialpanel", 1000, (short) 1000));
        AudioAsset clip = (AudioAsset) host.viewModel.o();
        // Straight ahead, 30 degrees up, 2 m away: 1 m up and 1.73 m ahead.
        clip.setSpaceConfig(new SpaceConfig(0f, 30f, 2f));

        AudioSpaceRenderPanelFragment panel = (AudioSpaceRenderPanelFragment) AudioHost.tapRow(host, 208);

        assertSame(panel.topView, panel.frontView.linkedView);
        assertSame(panel.frontView, panel.topView.linkedView);
        float side = panel.frontView.B;
        assertTrue(side > 0);
        // A pad's edge is 2 m from its centre, so 1 m up is a quarter side above the centre.
        assertEquals(side / 2, panel.frontView.z, 0.5f);
        assertEquals(side / 4, panel.frontView.A, 0.5f);
        assertEquals(side / 2 - (float) Math.sqrt(3) * side / 4, panel.topView.A, 0.5f);
    }
}

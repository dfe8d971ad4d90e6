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

/** The speed and volume panels as the menu's rows open them: their bars set the selected clip, the menu's undo takes each edit back in turn. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AudioHost.ReselectableExtractor.class)
public class AudioVolumeSpeedPanelFragmentTest {
    @Test
    public void speedAndVolumeFromTheirPanelsAreUndoneInTurn() throws Exception {
        AudioClipsActivity host = AudioHost.open(AudioHost.wav("speedvolume", 2000, (short) 1000));
        AudioAsset clip = (AudioAsset) host.viewModel.o();

        AudioVolumeSpeedPanelFragment speed = (AudioVolumeSpeedPanelFragment) AudioHost.tapRow(host, 203);
        assertEquals(5, speed.speedBar.getProgress());
        speed.speedBar.setProgress(15);
        speed.sureButton.performClick();
        ShadowLooper.idleMainLooper();

        // Twice as fast: the clip covers the same audio in half the time, and so does the timeline.
        assertEquals(2.0f, clip.getSpeed(), 0f);
        assertEquals(1000, clip.endTime);
        assertEquals(1000, host.braveVel.e.endTime);
        assertEquals(R.id.audioEditMenuFragment, host.navController.getCurrentDestination().getId());

        AudioVolumePanelFragment volume = (AudioVolumePanelFragment) AudioHost.tapRow(host, 202);
        assertEquals(100, volume.s.getProgress());
        volume.s.setProgress(50);
        volume.sureButton.performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(0.5f, clip.getVolume(), 0f);

        AudioHost.tapMenu(host, R.id.menu_undo);
        assertEquals(1.0f, clip.getVolume(), 0f);
        assertEquals(2.0f, clip.getSpeed(), 0f);

        AudioHost.tapMenu(host, R.id.menu_undo);
        assertEquals(1.0f, clip.getSpeed(), 0f);
        assertEquals(2000, clip.endTime);
        assertEquals(2000, host.braveVel.e.endTime);

        AudioHost.tapMenu(host, R.id.menu_redo);
        assertEquals(2.0f, clip.getSpeed(), 0f);
        assertEquals(1000, clip.endTime);
    }
}

package com.huawei.hms.audioeditor.ui.editor.panel.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.huawei.hms.audioeditor.sdk.asset.AudioAsset;
import com.huawei.hms.audioeditor.ui.R;
import com.huawei.hms.audioeditor.ui.editor.clip.AudioClipsActivity;
import com.huawei.hms.audioeditor.ui.editor.clip.AudioHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** Noise reduction: the chosen style is written into the selected clip on sure, and shown when the panel reopens. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AudioHost.ReselectableExtractor.class)
public class AudioReduceNoisePanelFragmentTest {
    @Test
    public void sureTurnsNoiseReductionOnForTheSelectedClip() throws Exception {
        AudioClipsActivity host = AudioHost.open(AudioHost.wav("noisepanel", 1000, (short) 1000));
        AudioAsset clip = (AudioAsset) host.viewModel.o();

        AudioReduceNoisePanelFragment panel = openPanel(host);
        assertEquals(2, panel.noiseAdapter.getItemCount());
        assertEquals(0, panel.noiseAdapter.selected);
        assertTrue(panel.singleTrack.isChecked());

        View reduceRow = panel.styleRecycler.findViewHolderForAdapterPosition(1).itemView;
        reduceRow.performClick();
        panel.sureButton.performClick();
        ShadowLooper.idleMainLooper();

        assertTrue(clip.loop);
        assertTrue(clip.processor.vqeEnabled);
        assertEquals(R.id.audioEditMenuFragment, host.navController.getCurrentDestination().getId());

        AudioReduceNoisePanelFragment again = openPanel(host);
        assertEquals(1, again.noiseAdapter.selected);
        assertEquals(2, again.noiseAdapter.getItemCount());
        again.cancelButton.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(clip.loop);
        assertFalse(host.navController.getCurrentDestination().getId() == R.id.audioReduceNoisePanelFragment);

        // The menu's undo turns it off again, its redo on.
        AudioHost.tapMenu(host, R.id.menu_undo);
        assertFalse(clip.processor.vqeEnabled);
        AudioHost.tapMenu(host, R.id.menu_redo);
        assertTrue(clip.processor.vqeEnabled);
    }

    /** The clip's menu page's noise reduction entry, tapped. */
    private static AudioReduceNoisePanelFragment openPanel(AudioClipsActivity host) {
        AudioHost.tapMenu(host, R.id.menu_reduce_noise);
        AudioReduceNoisePanelFragment panel = (AudioReduceNoisePanelFragment) AudioHost.shown(host);
        View root = panel.requireView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 1080, root.getMeasuredHeight());
        return panel;
    }
}

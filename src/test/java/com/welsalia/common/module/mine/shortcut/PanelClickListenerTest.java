package com.welsalia.common.module.mine.shortcut;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.navigation.NavController;

import com.huawei.hms.audioeditor.sdk.asset.AudioAsset;
import com.huawei.hms.audioeditor.ui.R;
import com.huawei.hms.audioeditor.ui.editor.clip.AudioClipsActivity;
import com.huawei.hms.audioeditor.ui.editor.clip.AudioHost;
import com.huawei.hms.audioeditor.ui.editor.panel.fragments.AudioVolumeSpeedPanelFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AudioHost.ReselectableExtractor.class)
public class PanelClickListenerTest {
    private final int[] navigated = {0};

    private AudioVolumeSpeedPanelFragment panel(float speed, float pitch) throws Exception {
        AudioClipsActivity host = AudioHost.open(AudioHost.wav("tone", 1000, (short) 1200));
        AudioVolumeSpeedPanelFragment panel = new AudioVolumeSpeedPanelFragment();
        panel.n = host;
        panel.C = host.viewModel;
        panel.q = new NavController(host) {
            @Override
            public void navigate(int resId) {
                navigated[0] = resId;
            }
        };
        panel.D = speed;
        panel.E = pitch;
        return panel;
    }

    private static AudioAsset clip(AudioVolumeSpeedPanelFragment panel) {
        return (AudioAsset) panel.C.laneContainer.getLanes().get(0).assets.get(0);
    }

    @Test
    public void speedAboveTenIsRefusedWithTheFailureToast() throws Exception {
        AudioVolumeSpeedPanelFragment panel = panel(12.0f, 1.0f);

        new PanelClickListener(panel, 1).onClick(new View(panel.n));

        assertEquals(1.0f, clip(panel).getSpeed(), 0f);
        assertEquals(panel.n.getString(R.string.set_seeped_fail), ShadowToast.getTextOfLatestToast());
        assertEquals(R.id.audioEditMenuFragment, navigated[0]);
    }
}

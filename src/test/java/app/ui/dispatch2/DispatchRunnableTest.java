package app.ui.dispatch2;

import static org.junit.Assert.assertEquals;

import com.huawei.hms.videoeditor.sdk.asset.HVEWordAsset;
import com.huawei.hms.videoeditor.ui.mediaeditor.sticker.fragment.StickerAnimationPanelFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.media.AnimationData;

/** The sticker animation panel moves the timeline to the chosen animation's start and keeps the sticker selected. */
@RunWith(RobolectricTestRunner.class)
public class DispatchRunnableTest {

    @Test
    public void theInAnimationStartMovesThePlayheadAndSelectsTheSticker() {
        StickerAnimationPanelFragment panel = new StickerAnimationPanelFragment();
        panel.P = new HVEWordAsset(null, "hi");
        panel.W.put(1, new AnimationData("loop", "", "2", (com.huawei.hms.videoeditor.sdk.effect.HVEEffect) null, 900, 1_900, 1_000));
        panel.W.put(0, new AnimationData("in", "", "1", (com.huawei.hms.videoeditor.sdk.effect.HVEEffect) null, 300, 800, 500));

        new DispatchRunnable(panel, 2).run();

        assertEquals(300, panel.B.playhead);
        assertEquals(panel.P.assetId, panel.B.selectedUuid);
    }
}

package app.ui.dispatch;

import static org.junit.Assert.assertEquals;

import app.media.AnimationData;
import com.huawei.hms.videoeditor.ui.mediaeditor.texts.fragment.EditPanelFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UiActionRunnableTest {
    private static AnimationData effect(long start) {
        return new AnimationData("", "", "", (com.huawei.hms.videoeditor.sdk.effect.HVEEffect) null, start, start + 500, 500);
    }

    /** The text panel seeks to its first animation in the order loop (3), in (0), out (1), else to the playhead. */
    @Test
    public void textPanelSeeksToTheFirstAnimationItHas() {
        EditPanelFragment fragment = new EditPanelFragment();
        fragment.P.put(1, effect(900));
        fragment.P.put(0, effect(500));
        new UiActionRunnable(fragment, 6).run();
        assertEquals(500, fragment.D.playhead);

        fragment.P.put(3, effect(200));
        new UiActionRunnable(fragment, 6).run();
        assertEquals(200, fragment.D.playhead);

        fragment.P.clear();
        fragment.D.Z = 1234;
        new UiActionRunnable(fragment, 6).run();
        assertEquals(1234, fragment.D.playhead);
    }
}

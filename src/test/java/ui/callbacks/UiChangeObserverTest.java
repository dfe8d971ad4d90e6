package ui.callbacks;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.huawei.hms.audioeditor.ui.common.widget.dialog.LoadingIndicatorView;
import com.huawei.hms.videoeditor.ui.mediaeditor.animation.videoanimation.AnimationPanelFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import app.media.AnimationData;
import material.MaterialItem;

/** The animation panel's rows: the length shown and the saved animation's row. */
@RunWith(RobolectricTestRunner.class)
public class UiChangeObserverTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private static MaterialItem item(String contentId) {
        MaterialItem item = new MaterialItem();
        item.contentId = contentId;
        return item;
    }

    @Test
    public void withoutASavedAnimationTheLengthIsTheClipCappedAt500() {
        AnimationPanelFragment panel = new AnimationPanelFragment();
        panel.D = new LoadingIndicatorView(context);
        panel.J = 1000;
        panel.K = 1320;
        UiChangeObserver observer = new UiChangeObserver(panel, 2);

        observer.onChanged(Arrays.asList(item("a")));
        assertEquals(320, panel.O);

        panel.K = 3000;
        observer.onChanged(Arrays.asList(item("b")));
        assertEquals(500, panel.O);
        assertEquals(2, panel.I.items.size());
    }

    @Test
    public void aSavedAnimationSelectsItsRowAndTakesItsLength() {
        AnimationPanelFragment panel = new AnimationPanelFragment();
        panel.D = new LoadingIndicatorView(context);
        panel.W.put(1, new AnimationData("Out", "/anim/out", "b", (com.huawei.hms.videoeditor.sdk.effect.HVEEffect) null, 0, 800, 700));
        panel.G = 1;
        List<MaterialItem> rows = Arrays.asList(item("a"), item("b"));

        new UiChangeObserver(panel, 2).onChanged(rows);

        assertEquals(700, panel.O);
        assertEquals(1, panel.H);
        assertEquals(1, panel.I.q);
        assertEquals(1, panel.shownRow);
    }
}

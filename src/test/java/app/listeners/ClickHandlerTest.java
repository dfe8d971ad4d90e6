package app.listeners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.huawei.hms.videoeditor.ui.mediaeditor.fragment.ColorCutoutFragment;
import com.huawei.hms.videoeditor.ui.mediapick.activity.MediaPreviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.media.MediaInfo;

/** The kit screens' buttons: the cutout reset and the preview's pick box. */
@RunWith(RobolectricTestRunner.class)
public class ClickHandlerTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void theCutoutResetZeroesRedAndBlueAndReappliesTheClip() {
        ColorCutoutFragment panel = new ColorCutoutFragment();
        panel.F = new SeekBar(context);
        panel.F.setProgress(40);
        panel.G = new com.huawei.hms.videoeditor.sdk.asset.c_2("/clips/a.mp4", new java.lang.ref.WeakReference<>(null));
        panel.presenter.red = 200;
        panel.presenter.green = 20;
        panel.presenter.blue = 90;

        new ClickHandler(panel, 2).onClick(new View(context));

        assertEquals(0, panel.F.getProgress());
        assertEquals(Color.rgb(0, 20, 0), panel.presenter.backgroundColor);
        assertEquals(2, panel.presenter.refreshes);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(panel.presenter.o.getValue());
        assertSame(panel.G, panel.presenter.applied);
    }

    @Test
    public void thePickBoxPicksWithItsNumberOrTellsTheSelectionIsFull() {
        MediaPreviewActivity preview = Robolectric.buildActivity(MediaPreviewActivity.class).create().get();
        preview.u = new TextView(preview);
        preview.s = new MediaInfo();
        preview.t.maxCount = 1;
        preview.t.canSelect(new MediaInfo());
        ClickHandler box = new ClickHandler(preview, 6);

        box.onClick(preview.u);

        assertEquals(1, preview.t.selectedItems.size());
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("Up to 1 image or video", ShadowToast.getTextOfLatestToast());
        assertEquals("", preview.u.getText().toString());
        assertFalse(preview.u.isSelected());

        preview.t.maxCount = 2;
        box.onClick(preview.u);
        assertEquals("2", preview.u.getText().toString());

        preview.s.type = 1;
        box.onClick(preview.u);

        assertEquals("", preview.u.getText().toString());
        assertFalse(preview.u.isSelected());
        assertEquals(1, preview.t.selectedItems.size());
    }
}

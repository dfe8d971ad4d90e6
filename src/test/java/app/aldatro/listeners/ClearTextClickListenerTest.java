package app.aldatro.listeners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.huawei.hms.videoeditor.ui.mediaeditor.VideoClipsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.edit.EditorHost;

/** The clear button of the text field empties the text and closes the field. */
@RunWith(RobolectricTestRunner.class)
public class ClearTextClickListenerTest {

    @Test
    public void clearTheText() throws Exception {
        VideoClipsActivity host = EditorHost.open(EditorHost.video("a", 5000));
        EditorHost.tap(host.menu.getView(), "Text");
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        host.C.M.setValue("Hello");

        host.clearText.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("", host.C.M.getValue());
        assertFalse(host.C.s0);
        assertEquals(View.GONE, host.textBar.getVisibility());
    }
}

package app.aldatro.listeners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.huawei.hms.videoeditor.ui.mediaeditor.VideoClipsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.edit.EditorHost;

/** Typing in the text field posts the text; past 50 characters a toast tells the limit. */
@RunWith(RobolectricTestRunner.class)
public class TextInputWatcherTest {

    @Test
    public void typedTextIsPostedAndLongTextWarned() throws Exception {
        VideoClipsActivity host = EditorHost.open(EditorHost.video("a", 5000));
        host.showTextInput();

        host.textField.setText("Hello");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Hello", host.C.M.getValue());
        assertEquals("Hello", host.C.L.getValue());
        assertNull(ShadowToast.getTextOfLatestToast());

        StringBuilder text = new StringBuilder();
        for (int i = 0; i < 51; i++) {
            text.append('x');
        }
        host.textField.setText(text);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(text.toString(), host.C.M.getValue());
        assertEquals("最多输入50个字", ShadowToast.getTextOfLatestToast());

        host.textField.setText("");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(host.C.B0.getValue());
    }
}

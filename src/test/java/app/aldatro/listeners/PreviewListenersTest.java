package app.aldatro.listeners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.huawei.hms.videoeditor.ui.mediaeditor.VideoClipsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.edit.EditorHost;

/** The editing screen's preview: started from a time, its time shown, pending starts dropped. */
@RunWith(RobolectricTestRunner.class)
public class PreviewListenersTest {

    @Test
    public void startThePreviewAndShowItsTime() throws Exception {
        VideoClipsActivity host = EditorHost.open(EditorHost.video("a", 5000));
        host.editor.seekTimeLine(700);

        host.startPreview(2000);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2000, host.z.from);
        assertEquals(2000, host.J);
        assertTrue(host.K > 0);

        host.playTime.setValue(2500L);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Long.valueOf(2500), host.z.n.getValue());
        assertEquals("00:02.5", host.play.A.u.getText().toString());
        // the playhead (UiChangeObserver 2)
        assertEquals(2500, host.J);
        assertEquals(2500, host.C.shownTime);
    }

    @Test
    public void clearingDropsAPendingStart() throws Exception {
        VideoClipsActivity host = EditorHost.open(EditorHost.video("a", 5000));
        shadowOf(Looper.getMainLooper()).pause();

        host.startPreview(2000);
        host.clearPending.setValue(true);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(host.P);
        assertEquals(-1, host.z.from);
    }
}

package app.aldatro.listeners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.huawei.hms.videoeditor.ui.mediaeditor.VideoClipsActivity;
import com.huawei.hms.videoeditor.ui.mediaexport.VideoExportActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import app.analytics3.EventSender;
import app.edit.EditorHost;

/** The editor screen's export button opens the export screen and reports the click. */
@RunWith(RobolectricTestRunner.class)
public class ExportClickListenerTest {

    @Test
    public void exportOpensTheExportScreen() throws Exception {
        VideoClipsActivity host = EditorHost.open(EditorHost.video("a", 5000));
        EventSender.events.clear();

        host.exportButton.performClick();

        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(VideoExportActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(1010, started.requestCode);
        assertTrue(started.intent.hasExtra("editor_uuid"));
        assertEquals("Export", EventSender.events.get(0).eventId);
    }
}

package audio.export.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.huawei.hms.audioeditor.sdk.HuaweiAudioEditor;
import com.huawei.hms.audioeditor.ui.editor.clip.AudioHost;
import com.huawei.hms.audioeditor.ui.editor.export.AudioExportActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Dragging the export screen's bar before the file exists seeks the timeline and plays on from there. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AudioHost.ReselectableExtractor.class)
public class ExportSeekBarListenerTest {
    @Test
    public void aDragSeeksTheTimelineAndPlaysOnFromThere() throws Exception {
        AudioHost.open(AudioHost.wav("seek-src", 400, (short) 3000));
        AudioExportActivity screen = Robolectric.buildActivity(AudioExportActivity.class).setup().get();
        ExportSeekBarListener listener = new ExportSeekBarListener(screen);
        HuaweiAudioEditor engine = HuaweiAudioEditor.o;

        listener.onStartTrackingTouch(screen.s);
        assertTrue(screen.K);
        assertFalse(screen.v.isSelected());
        listener.onProgressChanged(screen.s, 200, true);
        assertEquals(200, engine.e.currentTime);
        assertEquals("00:00", screen.t.getText().toString());
        screen.s.setProgress(200);
        listener.onStopTrackingTouch(screen.s);

        assertTrue(screen.v.isSelected());
        engine.awaitPlayback();
        assertEquals(400, engine.e.currentTime);
    }
}

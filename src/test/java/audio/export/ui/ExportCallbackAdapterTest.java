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
import org.robolectric.shadows.ShadowLooper;

/** The export screen follows the engine's preview: playing, its progress, paused, and played out. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AudioHost.ReselectableExtractor.class)
public class ExportCallbackAdapterTest {
    @Test
    public void theScreenFollowsThePreview() throws Exception {
        AudioHost.open(AudioHost.wav("preview-src", 400, (short) 3000));
        AudioExportActivity screen = Robolectric.buildActivity(AudioExportActivity.class).setup().get();
        HuaweiAudioEditor engine = HuaweiAudioEditor.o;
        screen.s.setMax(400);

        engine.d(0, 400);
        engine.awaitPlayback();
        ShadowLooper.idleMainLooper();

        assertEquals(360, screen.s.getProgress());
        assertEquals("00:00", screen.t.getText().toString());
        assertFalse(screen.v.isSelected());
        assertFalse(screen.J);

        new ExportCallbackAdapter(screen).c();
        ShadowLooper.idleMainLooper();
        assertTrue(screen.v.isSelected());
        new ExportCallbackAdapter(screen).e();
        ShadowLooper.idleMainLooper();
        assertFalse(screen.v.isSelected());
    }
}

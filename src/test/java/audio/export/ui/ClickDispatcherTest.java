package audio.export.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.huawei.hms.audioeditor.ui.R;
import com.huawei.hms.audioeditor.ui.editor.clip.AudioHost;
import com.huawei.hms.audioeditor.ui.editor.export.AudioExportActivity;

import encoder.EncodeExecutor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

/** The export button: the name is checked, a taken name asks first, a free one is written as WAV. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AudioHost.ReselectableExtractor.class)
public class ClickDispatcherTest {
    private AudioExportActivity screen(String name) throws Exception {
        AudioHost.open(AudioHost.wav("export-src", 200, (short) 3000));
        AudioExportActivity screen = Robolectric.buildActivity(AudioExportActivity.class).setup().get();
        screen.V = RuntimeEnvironment.getApplication().getCacheDir().getPath();
        screen.w.setText(name);
        return screen;
    }

    @Test
    public void aFreeNameIsExportedAsWav() throws Exception {
        AudioExportActivity screen = screen("song");

        screen.findViewById(R.id.export_start).performClick();
        screen.exportThread.join(20000);
        EncodeExecutor.executor.submit(() -> { }).get(20, TimeUnit.SECONDS);
        ShadowLooper.idleMainLooper();

        byte[] wav = Files.readAllBytes(new File(screen.V, "song.wav").toPath());
        assertEquals("RIFF", new String(wav, 0, 4));
        assertEquals(44 + 5 * 7056, wav.length);
    }

    @Test
    public void aNameWithASlashIsRefused() throws Exception {
        AudioExportActivity screen = screen("a/b");

        screen.findViewById(R.id.export_start).performClick();

        assertEquals(screen.getString(R.string.file_name_not_avable_chars), ShadowToast.getTextOfLatestToast());
        assertNull(screen.exportThread);
    }

    @Test
    public void anEmptyNameIsRefused() throws Exception {
        AudioExportActivity screen = screen("  ");

        screen.findViewById(R.id.export_start).performClick();

        assertEquals(screen.getString(R.string.audio_export_name_empty), ShadowToast.getTextOfLatestToast());
        assertNull(screen.exportThread);
    }

    @Test
    public void aTakenNameAsksBeforeOverwriting() throws Exception {
        AudioExportActivity screen = screen("taken");
        File taken = new File(screen.V, "taken.wav");
        Files.write(taken.toPath(), "old".getBytes());

        screen.findViewById(R.id.export_start).performClick();
        ShadowLooper.idleMainLooper();

        assertNotNull(screen.getSupportFragmentManager().findFragmentByTag("confirmDialog"));
        assertNull(screen.exportThread);
        assertEquals("old", new String(Files.readAllBytes(taken.toPath())));
    }
}

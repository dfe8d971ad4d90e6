package audio.export.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.huawei.hms.audioeditor.ui.common.widget.dialog.ConfirmDialog;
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

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

/** The overwrite question of the export screen: yes replaces the file by the export, no keeps it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AudioHost.ReselectableExtractor.class)
public class OverwriteConfirmListenerTest {
    private AudioExportActivity screenOver(File existing) throws Exception {
        AudioHost.open(AudioHost.wav("overwrite", 200, (short) 3000));
        Files.write(existing.toPath(), "old".getBytes());
        AudioExportActivity screen = Robolectric.buildActivity(AudioExportActivity.class).setup().get();
        screen.G = existing.getPath();
        return screen;
    }

    @Test
    public void yesReplacesTheFileWithTheExport() throws Exception {
        File existing = new File(RuntimeEnvironment.getApplication().getCacheDir(), "taken.wav");
        AudioExportActivity screen = screenOver(existing);
        ConfirmDialog dialog = new ConfirmDialog("overwrite?", new OverwriteConfirmListener(screen, existing));

        dialog.callback.onResult(true);
        screen.exportThread.join(20000);
        EncodeExecutor.executor.submit(() -> { }).get(20, TimeUnit.SECONDS);
        ShadowLooper.idleMainLooper();

        byte[] wav = Files.readAllBytes(existing.toPath());
        assertEquals("RIFF", new String(wav, 0, 4));
        assertEquals(44 + 5 * 7056, wav.length);
    }

    @Test
    public void noKeepsTheFile() throws Exception {
        File existing = new File(RuntimeEnvironment.getApplication().getCacheDir(), "kept.wav");
        AudioExportActivity screen = screenOver(existing);

        new ConfirmDialog("overwrite?", new OverwriteConfirmListener(screen, existing)).callback.onResult(false);

        assertEquals("old", new String(Files.readAllBytes(existing.toPath())));
        assertNull(screen.exportThread);
    }
}

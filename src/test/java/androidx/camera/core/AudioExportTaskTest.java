package androidx.camera.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.huawei.hms.audioeditor.sdk.asset.AudioAsset;
import com.huawei.hms.audioeditor.ui.editor.clip.AudioClipsActivity;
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
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/** The export screen renders the edited timeline into a WAV file. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AudioHost.ReselectableExtractor.class)
public class AudioExportTaskTest {
    private static AudioExportActivity export(String fileName) throws Exception {
        AudioExportActivity screen = Robolectric.buildActivity(AudioExportActivity.class).setup().get();
        screen.G = new File(RuntimeEnvironment.getApplication().getCacheDir(), fileName).getPath();
        screen.M();
        screen.exportThread.join(20000);
        // The encoder thread writes the file after the render loop.
        EncodeExecutor.executor.submit(() -> { }).get(20, TimeUnit.SECONDS);
        ShadowLooper.idleMainLooper();
        return screen;
    }

    @Test
    public void exportWritesTheFadedClipAsWav() throws Exception {
        AudioClipsActivity host = AudioHost.open(AudioHost.wav("exported", 1000, (short) 10000));
        AudioAsset clip = (AudioAsset) host.viewModel.o();
        clip.setTrimRange(400, 0);

        AudioExportActivity screen = export("out.wav");

        byte[] wav = Files.readAllBytes(new File(screen.G).toPath());
        ByteBuffer header = ByteBuffer.wrap(wav).order(ByteOrder.LITTLE_ENDIAN);
        assertEquals("RIFF", new String(wav, 0, 4));
        assertEquals(44100, header.getInt(24));
        assertEquals(2, header.getShort(22));
        // 1 s of 16-bit stereo: 25 chunks of 40 ms.
        assertEquals(176400, header.getInt(40));
        assertEquals(44 + 176400, wav.length);
        short[] samples = new short[176400 / 2];
        ByteBuffer.wrap(wav, 44, 176400).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(samples);
        int chunk = 7056 / 2;
        assertEquals(0, samples[0]);
        assertEquals(5000, samples[5 * chunk]);
        assertEquals(10000, samples[20 * chunk]);
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        Intent result = shadowOf(screen).getResultIntent();
        assertEquals(screen.G, result.getStringExtra(AudioExportActivity.EXTRA_PATH));
    }

    @Test
    public void mp3HasNoEncoderAndTheExportFails() throws Exception {
        AudioHost.open(AudioHost.wav("mp3", 200, (short) 1000));

        AudioExportActivity screen = Robolectric.buildActivity(AudioExportActivity.class).setup().get();
        screen.D = 86017;
        screen.G = new File(RuntimeEnvironment.getApplication().getCacheDir(), "out.mp3").getPath();
        screen.M();
        screen.exportThread.join(20000);
        EncodeExecutor.executor.submit(() -> { }).get(20, TimeUnit.SECONDS);
        ShadowLooper.idleMainLooper();

        assertEquals("导出失败", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.O.dialog.isShowing());
    }
}

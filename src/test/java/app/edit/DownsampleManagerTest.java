package app.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.util.Pair;

import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** A large clip is scaled into 1080 x 1920, its finished copy is found by content, and a finished job renames its temp file. */
@RunWith(RobolectricTestRunner.class)
public class DownsampleManagerTest {
    @Test
    public void scalesIntoFullHd() {
        Pair<Integer, Integer> landscape = DownsampleManager.getScaledSize(3840, 2160);
        assertEquals(1920, (int) landscape.first);
        assertEquals(1080, (int) landscape.second);
        Pair<Integer, Integer> tall = DownsampleManager.getScaledSize(1080, 2400);
        assertEquals(864, (int) tall.first);
        assertEquals(1920, (int) tall.second);
        Pair<Integer, Integer> small = DownsampleManager.getScaledSize(640, 360);
        assertEquals(640, (int) small.first);
    }

    @Test
    public void finishedJobRenamesTempAndCopyIsFound() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        DownsampleManager manager = new DownsampleManager();
        manager.contextRef = new WeakReference<>(context);
        File source = new File(context.getCacheDir(), "clip.mp4");
        Files.write(source.toPath(), "video".getBytes(StandardCharsets.UTF_8));
        assertEquals("", manager.getDownSamplingFile(source.getPath()));

        String target = manager.getOutputDir() + DownsampleManager.computeFileHash(source.getPath());
        File temp = new File(target + ".temp");
        temp.getParentFile().mkdirs();
        Files.write(temp.toPath(), "small".getBytes(StandardCharsets.UTF_8));
        manager.pendingFile.outputPath = temp.getPath();
        int[] ended = {-2};
        manager.listener = new HuaweiVideoEditor.c_2() {
            @Override
            public void a(int progress) {
            }

            @Override
            public void b(int result) {
                ended[0] = result;
            }
        };

        manager.downsampleCallback.b(0);

        assertEquals(0, ended[0]);
        assertFalse(temp.exists());
        assertTrue(new File(target).isFile());
        assertEquals(target, manager.getDownSamplingFile(source.getPath()));
    }
}

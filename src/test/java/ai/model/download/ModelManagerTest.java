package ai.model.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import hash.FileHashUtils;
import modelconfig.DeviceIdUtils;

/** A stored model counts as downloaded only while its file still hashes to the stored value. */
@RunWith(RobolectricTestRunner.class)
public class ModelManagerTest {
    @Test
    public void modelFileIsCheckedAgainstItsStoredHash() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        DeviceIdUtils model = new DeviceIdUtils("separation_vocals");
        ModelManager manager = new ModelManager(context);
        assertFalse(manager.isModelDownloaded(model));

        context.getSharedPreferences("com.huawei.hms.audioeditor.ai.download.audioeditorkit", Context.MODE_PRIVATE)
                .edit().putString("separation_vocals", "separation_vocals")
                .putString("separation_vocals-model-version", "2").commit();
        File file = manager.getRecentModelFile(model);
        assertEquals(new File(context.getNoBackupFilesDir().getCanonicalPath(),
                "com.huawei.hms.audioeditor.ai.download.audioeditorkit/audioeditorkit-separation_vocals-f16-2"), file);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), "model".getBytes(StandardCharsets.UTF_8));
        context.getSharedPreferences("com.huawei.hms.audioeditor.ai.download.audioeditorkit", Context.MODE_PRIVATE)
                .edit().putString("separation_vocals-hash", FileHashUtils.getFileHash(file)).commit();
        assertTrue(manager.isModelDownloaded(model));

        Files.write(file.toPath(), "changed".getBytes(StandardCharsets.UTF_8));
        assertFalse(manager.isModelDownloaded(model));
    }
}

package ai.model.download;

import static org.junit.Assert.assertFalse;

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

/** A model whose stored info has a matching hash but no version counts as not downloaded. */
@RunWith(RobolectricTestRunner.class)
public class ModelInfoStoreTest {
    @Test
    public void missingVersionNeedsUpdate() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        DeviceIdUtils model = new DeviceIdUtils("separation_vocals");
        ModelManager manager = new ModelManager(context);
        context.getSharedPreferences("com.huawei.hms.audioeditor.ai.download.audioeditorkit", Context.MODE_PRIVATE)
                .edit().putString("separation_vocals", "separation_vocals").commit();
        File file = manager.getRecentModelFile(model);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), "model".getBytes(StandardCharsets.UTF_8));
        context.getSharedPreferences("com.huawei.hms.audioeditor.ai.download.audioeditorkit", Context.MODE_PRIVATE)
                .edit().putString("separation_vocals-hash", FileHashUtils.getFileHash(file)).commit();

        assertFalse(manager.isModelDownloaded(model));
    }
}

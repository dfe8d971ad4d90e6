package app.materials;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import app.util.EditorHelper;
import cache.CacheDirProvider;

import com.huawei.hms.videoeditor.HVEEditorLibraryApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class CacheWriterTest {
    @Test
    public void anEncryptedCacheReadsBackWithTheCacheKey() throws Exception {
        HVEEditorLibraryApplication.setContext(RuntimeEnvironment.getApplication());
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "net/columns.json");
        String json = "{\"columns\":[1,2,3]}";

        new CacheWriter(json, file, true).run();

        String stored = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        assertNotEquals(json, stored);
        assertEquals(json, EditorHelper.decryptHexString(stored, CacheDirProvider.provide()));
    }

    @Test
    public void aPlainCacheIsWrittenAsItIs() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "plain.json");

        new CacheWriter("{}", file, false).run();

        assertEquals("{}", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }
}

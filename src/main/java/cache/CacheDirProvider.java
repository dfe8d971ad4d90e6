package cache;

import android.content.Context;

import com.huawei.hms.videoeditor.HVEEditorLibraryApplication;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.security.SecureRandom;

/** The key that encrypted response caches are written with: 32 random bytes kept in the app's files. */
public final class CacheDirProvider {
    private static byte[] key;

    private CacheDirProvider() {
    }

    public static synchronized byte[] provide() {
        if (key != null) {
            return key;
        }
        Context context = HVEEditorLibraryApplication.getContext();
        File file = context == null ? null : new File(context.getFilesDir(), "cache_key");
        try {
            if (file != null && file.length() == 32) {
                key = Files.readAllBytes(file.toPath());
                return key;
            }
        } catch (IOException ignored) {
            // a new key is made below
        }
        key = new byte[32];
        new SecureRandom().nextBytes(key);
        try {
            if (file != null) {
                Files.write(file.toPath(), key);
            }
        } catch (IOException ignored) {
            // the key then lasts for this process only
        }
        return key;
    }
}

package app.edit;

import android.content.Context;

import java.io.File;

/** Stands for the HiAnalytics SDK's key-component store; no key material is kept here. */
public final class FlashStore {
    public String rootDir;
    public String rootKey;

    private FlashStore(Context context) {
        rootDir = context == null ? "" : context.getFilesDir().getPath();
    }

    public static FlashStore getInstance(Context context) {
        return new FlashStore(context);
    }

    public String computeRootKey() {
        return "";
    }

    public static void writeComponent(File file, String component) {
    }

    public static void saveWorkKey(String key) {
    }
}

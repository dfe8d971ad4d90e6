package thumbnail;

import android.content.Context;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import appcontext.AppContext;

/** The folders of waveform thumbnail caches, one per audio source. */
public final class CacheFiles {
    public static final class Holder {
        public static final CacheFiles INSTANCE = new CacheFiles();
    }

    private final Map<String, ThumbnailCache> caches = new HashMap<>();

    /** The cache folder of sourcePath (app cache/thumbnail/hash), or null without a path or context. */
    public static String getFolderPath(String sourcePath) {
        Context context = AppContext.getContext();
        if (sourcePath == null || context == null) {
            return null;
        }
        String folder = new File(new File(context.getCacheDir(), "thumbnail"),
                Integer.toHexString(sourcePath.hashCode())).getAbsolutePath();
        synchronized (Holder.INSTANCE) {
            ThumbnailCache cache = Holder.INSTANCE.caches.get(folder);
            if (cache == null) {
                Holder.INSTANCE.caches.put(folder, new ThumbnailCache(folder, sourcePath));
            }
        }
        return folder;
    }

    /** The cache of a folder getFolderPath named, or null. */
    public synchronized ThumbnailCache getThumbnailCache(String folderPath) {
        return caches.get(folderPath);
    }
}

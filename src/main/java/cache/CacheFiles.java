package cache;

import android.content.Context;

import java.io.File;
import java.io.IOException;

import appcontext.AppContext;

/** The folder of converted (WAV) copies of audio sources. */
public final class CacheFiles {
    public static final class holder {
        public static final CacheFiles instance = new CacheFiles();
    }

    public String getCacheFolder(String sourcePath) throws IOException {
        Context context = AppContext.getContext();
        if (context == null) {
            throw new IOException("no context");
        }
        File folder = new File(context.getCacheDir(), "audio_convert");
        if (!folder.isDirectory() && !folder.mkdirs()) {
            throw new IOException("cannot create " + folder);
        }
        return folder.getAbsolutePath();
    }

    /** Where the WAV copy of the named file goes. */
    public String getCacheFilePath(String fileName) throws IOException {
        return new File(getCacheFolder(fileName), fileName + ".wav").getAbsolutePath();
    }
}

package files;

import android.content.Context;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.InputStream;

public final class FileUtils {
    private FileUtils() {
    }

    /** Opens a content URI through the context's resolver; throws when nothing is there. */
    public static InputStream openInputStream(Context context, Uri uri) throws FileNotFoundException {
        return context.getContentResolver().openInputStream(uri);
    }
}

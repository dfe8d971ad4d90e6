package app.editor.preload;

import android.net.Uri;

/** Hears how a video export goes: progress (position, total), the gallery uri, or an error code. */
public interface ExportCallback {
    void onProgress(long position, long total);

    void onSuccess(Uri uri);

    void onError(int code, String message);
}

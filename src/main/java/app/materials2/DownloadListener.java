/*
 * Callback contract for a download: success with a path, progress updates, failure, and the
 * resulting file.
 */
package app.materials2;

import java.io.File;

public interface DownloadListener {
    void onSuccess(String path);

    void onProgress(int progress);

    void onError(Exception exception);

    void onFile(File file);
}

package app.separation;

import java.io.File;

/** Where a material download reports: progress, the finished file, or the error. */
public interface ItemClickListener {
    void onProgress(int progress);

    void onSuccess(File file);

    void onError(Exception e);
}

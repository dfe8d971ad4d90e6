/*
 * A background task that loads one media folder for a path through MediaLoader and hands it to a
 * result callback on success.
 */
package tools;

import android.content.Context;

import com.luck.picture.lib.PictureSelectorPreviewFragment$c;

import listeners.OnResultCallback;
import media.MediaFolder;
import tasks.TaskRunner;

public final class MediaLoadTask extends TaskRunner.Task {

    public final Context context;
    public final String path;
    public final OnResultCallback callback;

    public MediaLoadTask(Context context, String path, PictureSelectorPreviewFragment$c callback) {
        this.context = context;
        this.path = path;
        this.callback = callback;
    }

    @Override
    public final Object doInBackground() {
        return MediaLoader.loadFolder(context, path);
    }

    @Override
    public final void onSuccess(Object result) {
        MediaFolder localMediaFolder = (MediaFolder) result;
        // The task removes itself from TaskRunner before delivering the result, and a null
        // callback simply drops the loaded folder.
        TaskRunner.cancel(this);
        if (callback != null) {
            callback.onResult(localMediaFolder);
        }
    }
}

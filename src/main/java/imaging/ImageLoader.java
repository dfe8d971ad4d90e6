package imaging;

import android.os.Handler;
import android.os.Looper;

/** Runs posted work on the main thread. */
public final class ImageLoader {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public void post(Runnable task) {
        handler.post(task);
    }
}

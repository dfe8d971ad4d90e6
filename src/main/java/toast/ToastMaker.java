package toast;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * A toast built by one of the factories and shown later with show(). The int argument is the
 * Toast duration (0 short, 1 long). Without a context the toast shows nothing.
 */
public class ToastMaker {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Toast toast;

    protected ToastMaker(Context context, int duration, CharSequence text) {
        this.toast = context == null ? null : Toast.makeText(context, text, duration);
    }

    public static ToastMaker makeText(Context context, int duration, CharSequence text) {
        return new ToastMaker(context, duration, text);
    }

    public static ToastMaker makeText(Context context, CharSequence text) {
        return new ToastMaker(context, Toast.LENGTH_SHORT, text);
    }

    public void show() {
        if (toast != null) {
            runOnMain(toast::show);
        }
    }

    public void cancel() {
        if (toast != null) {
            runOnMain(toast::cancel);
        }
    }

    private static void runOnMain(Runnable action) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.run();
        } else {
            MAIN.post(action);
        }
    }
}

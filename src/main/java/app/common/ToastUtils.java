package app.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

/**
 * Short toasts, always shown on the main thread. show(...) shows at once; create/make/makeText/prepare
 * build a toast and keep it as the current one, which show(), cancel(), dismiss() and hide() act on.
 * A null context shows nothing.
 */
public class ToastUtils {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private static Toast current;

    protected ToastUtils() {
    }

    public static void show(Context context, CharSequence text) {
        if (context == null) {
            return;
        }
        runOnMain(() -> Toast.makeText(context, text, Toast.LENGTH_SHORT).show());
    }

    public static void show(Fragment fragment, CharSequence text) {
        show(fragment == null ? null : fragment.getContext(), text);
    }

    public static void showInFragment(Fragment fragment, CharSequence text) {
        show(fragment, text);
    }

    public static void showMessage(Context context, CharSequence text) {
        show(context, text);
    }

    /** Builds a short toast and keeps it as the current one; null without a context. */
    public static Toast create(Context context, CharSequence text) {
        current = context == null ? null : Toast.makeText(context, text, Toast.LENGTH_SHORT);
        return current;
    }

    public static Toast make(Context context, CharSequence text) {
        return create(context, text);
    }

    public static Toast makeText(Context context, CharSequence text) {
        return create(context, text);
    }

    public static Toast prepare(Context context, CharSequence text) {
        return create(context, text);
    }

    /** Shows the current toast, if one was built. */
    public static void show() {
        Toast toast = current;
        if (toast != null) {
            runOnMain(toast::show);
        }
    }

    /** Cancels the current toast, if one was built. */
    public static void cancel() {
        Toast toast = current;
        if (toast != null) {
            runOnMain(toast::cancel);
        }
    }

    public static void dismiss() {
        cancel();
    }

    public static void hide() {
        cancel();
    }

    private static void runOnMain(Runnable action) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.run();
        } else {
            MAIN.post(action);
        }
    }
}

package listener;

import android.view.View;

import app.binding3.DebouncedClickListener;

/** The debounced click wrapper with its own interval, under the name the recorder panel uses. */
public final class ClickDebouncer extends DebouncedClickListener {
    public ClickDebouncer(View.OnClickListener listener, long intervalMillis) {
        super((int) intervalMillis, listener);
    }
}

package listener;

import android.view.View;

import app.binding3.DebouncedClickListener;

/** The debounced click wrapper with the default interval, under the name the separation panel uses. */
public final class ClickListenerWrapper extends DebouncedClickListener {
    public ClickListenerWrapper(View.OnClickListener listener) {
        super(listener);
    }
}

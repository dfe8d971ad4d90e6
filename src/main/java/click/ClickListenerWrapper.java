package click;

import android.view.View;

import app.binding3.DebouncedClickListener;

/** The debounced click wrapper with the default interval, under the name the sound effect panels use. */
public final class ClickListenerWrapper extends DebouncedClickListener {
    public ClickListenerWrapper(View.OnClickListener listener) {
        super(listener);
    }
}

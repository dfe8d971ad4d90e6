package app.materials.listeners;

import android.view.View;

import app.binding3.DebouncedClickListener;

/** The debounced click wrapper (500 ms) under the name the editor dialogs and adapters use. */
public final class CallbackClickListener extends DebouncedClickListener {
    public CallbackClickListener(View.OnClickListener listener) {
        super(listener);
    }
}

package app.ui.dispatch;

import android.database.DataSetObservable;

import androidx.camera.core.impl.l_2;

/**
 * A screen whose display state UiActionRunnable re-dispatches (with an event code and the
 * callback that answers it) before telling the host's observers.
 */
public abstract class EventHost {
    public final DataSetObservable notifier = new DataSetObservable();

    public abstract Object currentState();

    public abstract void dispatch(Object state, int event, l_2 callback);
}

package app.net;

/** Receives each change of a watched system state (power, network...). */
public abstract class StateMonitor<T> {
    public abstract void onStateChanged(T state);
}

package app.listener;

/** A callback built for one row of a list (its adapter and position). */
public interface PositionedCallback<T> {
}

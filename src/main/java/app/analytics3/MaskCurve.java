package app.analytics3;

/**
 * A text's animations: first (enter), last (leave) and current (loop), and the one last applied.
 */
public final class MaskCurve {
    public Object current;
    public Object first;
    public Object last;
    public Object applied;
}

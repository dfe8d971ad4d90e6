package stats;

/** Timing of one queued synthesis task. */
public final class TaskStats {
    public final long queuedAt = System.currentTimeMillis();
}

package analytics2;

/** Holds the time of the last material list load, for the interval the loaders report. */
public final class TimeRecorder {
    public static final class InstanceHolder {
        public static final TimeRecorder INSTANCE = new TimeRecorder();
    }

    public long interval;
}

package logstore;

import java.util.ArrayList;
import java.util.List;

import applog.AppLog;

/** Keeps log lines in the order they were recorded; writers hold lock while recording. */
public final class LogRecorder {
    public static final Object lock = new Object();

    public final List<AppLog> records = new ArrayList<>();

    public void record(AppLog log) {
        records.add(log);
    }
}

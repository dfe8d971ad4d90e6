package analytics;

import android.os.Bundle;

import java.util.concurrent.ConcurrentHashMap;

import record.TaskRecord;

/** Collects per-task records for the dubbing report: 5 result, 6 error code. */
public final class HaModule {
    public volatile boolean started;
    public final ConcurrentHashMap<String, TaskRecord> events = new ConcurrentHashMap<>();

    public void onEvent(int type, String taskId, Bundle info) {
        if (!started || taskId == null || info == null) {
            return;
        }
        TaskRecord record = events.get(taskId);
        if (record == null) {
            record = new TaskRecord();
            record.startTime = System.currentTimeMillis();
            TaskRecord existing = events.putIfAbsent(taskId, record);
            if (existing != null) {
                record = existing;
            }
        }
        if (type == 5) {
            record.interrupted = !info.getBoolean("result");
            record.endTime = System.currentTimeMillis();
        } else if (type == 6) {
            record.setResultCode(String.valueOf(info.getInt("errCode")));
        }
    }

    public static final class Holder {
        public static final HaModule INSTANCE = new HaModule();
    }
}

/*
 * Transfer counters and timestamps for a task, with a segment-group list that starts empty.
 */
package app.audio.model;

import java.util.ArrayList;
import java.util.List;

public final class TaskStats {
    public long sentBytes;
    public long totalBytes;
    public long startTimeMillis;
    public long endTimeMillis;
    public List<SegmentGroup> segments = new ArrayList<>();

    public TaskStats() {
        new ArrayList<>();
    }
}

/*
 * Typed time span grouping the audio segments it contains.
 */
package app.audio.model;

import java.util.List;

public final class SegmentGroup {
    public int type;
    public long startTime;
    public long endTime;
    public int getType() {
        return type;
    }
    public List<AudioSegment> segments;
}

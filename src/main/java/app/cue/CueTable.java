package app.cue;

import java.util.Collections;
import java.util.List;

import subtitles.CueItem;
import subtitles.CueSource;
import util.Checks;
import util.Utils;

/**
 * 按时间排列的字幕条目及其对应时间
 */
public final class CueTable implements CueSource {

    public final CueItem[] cues;
    public final long[] timesUs;

    /**
     * cues and timesUs are parallel arrays stored as given. The binary searches need timesUs in
     * ascending order.
     */
    public CueTable(CueItem[] cues, long[] timesUs) {
        this.cues = cues;
        this.timesUs = timesUs;
    }

    // CueSource 方法

    @Override
    public int findIndex(long timeUs) {
        int index = Utils.binarySearchCeil(timesUs, timeUs, false);
        // An index equal to timesUs.length means no time lies at or after timeUs, so -1 is
        // returned.
        return index < timesUs.length ? index : -1/*没有索引*/;
    }

    @Override
    public List<CueItem> getCues(long timeUs) {
        // 找到指定时间的索引
        int index = Utils.binarySearchFloor(timesUs, timeUs, false);
        // -1 means timeUs lies before the first time. An EMPTY entry marks a gap that yields no
        // cues.
        if (index != -1) {
            CueItem cue = cues[index];
            if (cue != CueItem.EMPTY) {
                return Collections.singletonList(cue);
            }
        }
        return Collections.emptyList();
    }

    @Override
    public long getTimeUs(int index) {
        Checks.checkArgument(index >= 0);
        Checks.checkArgument(index < timesUs.length);
        return timesUs[index];
    }

    @Override
    public int size() {
        return timesUs.length;
    }
}

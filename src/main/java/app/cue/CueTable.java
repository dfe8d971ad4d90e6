/*
 * Subtitle built from parallel arrays in which cues[i] starts at timesUs[i] and lasts until the
 * next time. timesUs must be sorted ascending and match cues in length. Lookups binary-search the
 * times, and Cue.EMPTY entries mark gaps with nothing shown.
 */
package app.cue;

import java.util.Collections;
import java.util.List;

import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.Subtitle;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;

/**
 * 按时间排列的字幕条目及其对应时间
 */
public final class CueTable implements Subtitle {

    public final Cue[] cues;
    public final long[] timesUs;

    public CueTable(Cue[] cues, long[] timesUs) {
        this.cues = cues;
        this.timesUs = timesUs;
    }

    // Subtitle 方法

    @Override
    public int getNextEventTimeIndex(long timeUs) {
        // Non-inclusive ceil returns the first time strictly after timeUs. With times {0, 1000,
        // 2000}, timeUs 1000 gives 2, and timeUs 2000 gives 3, which becomes -1.
        int index = Util.binarySearchCeil(timesUs, timeUs, false, false);
        return index < timesUs.length ? index : -1/*没有索引*/;
    }

    @Override
    public List<Cue> getCues(long timeUs) {
        // 找到指定时间的索引
        int index = Util.binarySearchFloor(timesUs, timeUs, true, false);
        // The inclusive floor search gives the last index whose time is at or before timeUs. For
        // example, 1500 in {0, 1000, 2000} gives 1, and -1 means timeUs precedes the first event.
        if (index != -1) {
            Cue cue = cues[index];
            if (cue != Cue.EMPTY) {
                return Collections.singletonList(cue);
            }
        }
        return Collections.emptyList();
    }

    @Override
    public long getEventTime(int index) {
        // Rejects indexes outside 0 to length minus 1 with IllegalArgumentException.
        Assertions.checkArgument(index >= 0);
        Assertions.checkArgument(index < timesUs.length);
        return timesUs[index];
    }

    @Override
    public int getEventTimeCount() {
        return timesUs.length;
    }
}

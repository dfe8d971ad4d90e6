package app.cue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.text.Cue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CueTableTest {
    /** A cue shows from its own start time until the next time, where an empty entry ends it. */
    @Test
    public void cueShowsFromItsStartUntilTheGapEntry() {
        Cue hello = new Cue.Builder().setText("hello").build();
        CueTable table = new CueTable(new Cue[] {hello, Cue.EMPTY}, new long[] {1_000, 2_000});

        assertTrue(table.getCues(999).isEmpty());
        assertEquals("hello", table.getCues(1_000).get(0).text.toString());
        assertEquals("hello", table.getCues(1_999).get(0).text.toString());
        assertTrue(table.getCues(2_000).isEmpty());
        assertEquals(1, table.getNextEventTimeIndex(1_000));
        assertEquals(C.INDEX_UNSET, table.getNextEventTimeIndex(2_000));
    }
}

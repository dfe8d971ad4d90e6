package media.frames;

import java.util.ArrayList;

/**
 * The thumbnail cache index of one video ("file_db" in its cache folder, JSON): the decode step
 * (µs, a) and one display state per step decoded (b).
 */
public final class CacheIndex {
    public long step;
    public ArrayList<DisplayState> entryList = new ArrayList<>();

    /** One step's frames: the step (µs, a), the frame times (b), whether all were saved (c), a read cursor (d). */
    public static final class DisplayState {
        public long step;
        public ArrayList<Long> timeStampList = new ArrayList<>();
        public boolean saved;
        public int d;
    }
}

package media.frames;

import java.util.ArrayList;

/**
 * The thumbnail cache index of one video ("file_db" in its cache folder, JSON): the decode step
 * (µs) and one display state per step decoded.
 */
public final class CacheIndex {
    public long step;
    public ArrayList<DisplayState> entryList = new ArrayList<>();

    /** One step's frames: the step (µs), the frame times, whether all were saved, a read cursor (d). */
    public static final class DisplayState {
        public long step;
        public ArrayList<Long> timeStampList = new ArrayList<>();
        public boolean saved;
        public int d;
    }
}

package media.frames;

import java.util.HashMap;

/** The window and size of a thumbnail request: times in ms, spacing between frames, bitmaps or files. */
public final class TrimConfig {
    public long startTime;
    public long endTime;
    public long spaceTime;
    public int spaceFrame;
    public int width;
    public int height;
    public boolean callBitmapBack;
    /** Set when the request was cancelled (TaskSubmitter starts every request uncancelled). */
    public boolean cancelled;

    /** The extractor's parameters. */
    public HashMap<String, Object> toParams() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("start_time", startTime);
        params.put("end_time", endTime);
        params.put("space_time", spaceTime);
        params.put("space_frame", spaceFrame);
        params.put("width", width);
        params.put("height", height);
        params.put("call_bitmap_back", callBitmapBack);
        return params;
    }
}

// Stands in for the HMS video editor SDK, which is not served: one key frame, a time and the
// owner's values at that time.
package com.huawei.hms.videoeditor.sdk.keyframe;

import java.util.HashMap;

public class HVEKeyFrame {
    public enum a_2 { MANUAL, AUTO }

    /** Time of the key frame in the owner's source (ms). */
    public long n;
    public final HashMap<String, Float> values = new HashMap<>();

    public HVEKeyFrame(long time) {
        this.n = time;
    }

    /** The value at frame index between two key frames at t1 and t2 (linear). */
    public static float update(long index, long t1, long t2, float v1, float v2) {
        return t2 == t1 ? v1 : v1 + (v2 - v1) * (index - t1) / (float) (t2 - t1);
    }

    public static int update(long index, long t1, long t2, int v1, int v2) {
        return Math.round(update(index, t1, t2, (float) v1, (float) v2));
    }

    public void copyFrom(HVEKeyFrame other) {
        n = other.n;
        values.clear();
        values.putAll(other.values);
    }

    @Override
    public String toString() {
        return "HVEKeyFrame{" + n + " " + values + "}";
    }
}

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

// Stands in for the HMS video editor SDK, which is not served: a lane of effects (special effects
// over a time span), as plain data.
package com.huawei.hms.videoeditor.sdk.lane;

import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.sdk.effect.HVEEffect;

import java.lang.ref.WeakReference;
import java.util.concurrent.CopyOnWriteArrayList;

public class HVEEffectLane {
    public final WeakReference<HuaweiVideoEditor> s;
    /** The effects, in timeline order. */
    public final CopyOnWriteArrayList<HVEEffect> r = new CopyOnWriteArrayList<>();
    /** Its index among the timeline's effect lanes, which an effect added to it takes as v. */
    public int q;

    public HVEEffectLane(WeakReference<HuaweiVideoEditor> editor) {
        this.s = editor;
    }

    /** The render thread's handler: none, nothing renders in this stand-in. */
    public android.os.Handler g() {
        return null;
    }

    /** The effect at index, or null. */
    public final HVEEffect h(int index) {
        return index >= 0 && index < r.size() ? r.get(index) : null;
    }

    /** Adds effect at start for length; refused when it would overlap an effect. */
    public final boolean c(HVEEffect effect, long start, long length) {
        if (effect == null || start < 0 || length <= 0) {
            return false;
        }
        for (HVEEffect other : r) {
            if (start < other.endTime && start + length > other.startTime) {
                return false;
            }
        }
        effect.startTime = start;
        effect.endTime = start + length;
        effect.duration = length;
        effect.v = q;
        int index = 0;
        while (index < r.size() && r.get(index).startTime < start) {
            index++;
        }
        r.add(index, effect);
        reindex();
        return true;
    }

    /** Removes the effect at index. */
    public final boolean i(int index) {
        return a(index);
    }

    public final boolean a(int index) {
        if (index < 0 || index >= r.size()) {
            return false;
        }
        r.remove(index);
        reindex();
        return true;
    }

    /** Trims the effect at index in (start moves by time) or out (end moves back by time). */
    public final boolean b(int index, long time, HVEEffect.HVEEffectTrimType type) {
        HVEEffect effect = h(index);
        if (effect == null) {
            return false;
        }
        long start = effect.startTime;
        long end = effect.endTime;
        if (type == HVEEffect.HVEEffectTrimType.TRIM_IN) {
            start += time;
        } else {
            end -= time;
        }
        if (start < 0 || start >= end) {
            return false;
        }
        HVEEffect previous = h(index - 1);
        HVEEffect next = h(index + 1);
        if (previous != null && start < previous.endTime || next != null && end > next.startTime) {
            return false;
        }
        effect.startTime = start;
        effect.endTime = end;
        effect.duration = end - start;
        return true;
    }

    /** Sets which clip the effect at index applies to; -1 for all clips. */
    public final boolean k(int index, int clipIndex) {
        HVEEffect effect = h(index);
        if (effect == null) {
            return false;
        }
        effect.x = clipIndex == -1;
        effect.w = clipIndex;
        return true;
    }

    private void reindex() {
        for (int index = 0; index < r.size(); index++) {
            r.get(index).index = index;
        }
    }
}

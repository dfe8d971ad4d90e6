// Stands in for the HMS video editor SDK, which is not served: the key-frame manager of one owner
// (clip or effect), holding its key frames sorted by time.
package com.huawei.hms.videoeditor.sdk.keyframe;

import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.sdk.asset.HVEAsset;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import keyframe.KeyFrameOwner;

public class a_2 {
    public final WeakReference<KeyFrameOwner> n;
    /** The key frames, sorted by time. */
    public final ArrayList<HVEKeyFrame> o = new ArrayList<>();
    /** Index of the selected key frame, -1 for none. */
    public int p = -1;

    public a_2(KeyFrameOwner owner) {
        n = new WeakReference<>(owner);
    }

    /** Whether this manager belongs to owner. */
    public final boolean k(KeyFrameOwner owner) {
        return owner != null && n.get() == owner;
    }

    /** The key frame at time, or null. */
    public final HVEKeyFrame h(long time) {
        for (HVEKeyFrame frame : o) {
            if (frame.n == time) {
                return frame;
            }
        }
        return null;
    }

    /** Removes the key frame at time. */
    public final void v(long time) {
        HVEKeyFrame frame = h(time);
        if (frame != null) {
            o.remove(frame);
            p = -1;
        }
    }

    /** Moves every key frame by delta. */
    public final void n(long delta) {
        for (HVEKeyFrame frame : o) {
            frame.n += delta;
        }
    }

    /** Drops the key frames outside start..end. */
    public final void q(long start, long end) {
        o.removeIf(frame -> frame.n < start || frame.n > end);
        if (p >= o.size()) {
            p = -1;
        }
    }

    /** The editor the owner belongs to. */
    public final HuaweiVideoEditor j() {
        KeyFrameOwner owner = n.get();
        if (owner instanceof HVEAsset && ((HVEAsset) owner).C != null) {
            return ((HVEAsset) owner).C.get();
        }
        return null;
    }

    /** Takes a copy of other's key frames. */
    public final void e(a_2 other) {
        o.clear();
        KeyFrameOwner owner = n.get();
        for (HVEKeyFrame frame : other.o) {
            HVEKeyFrame copy = owner != null ? owner.o(frame.n) : new HVEKeyFrame(frame.n);
            copy.copyFrom(frame);
            o.add(copy);
        }
        p = other.p;
    }

    public final List<Long> g() {
        ArrayList<Long> times = new ArrayList<>();
        for (HVEKeyFrame frame : o) {
            times.add(frame.n);
        }
        return times;
    }

    public final boolean s() {
        return !o.isEmpty();
    }

    /**
     * Adds (or updates) the key frame at the playhead, with the owner's current values, selects it
     * and returns its index; -1 when there is no owner or editor.
     */
    public final int b() {
        KeyFrameOwner owner = n.get();
        HuaweiVideoEditor editor = j();
        if (owner == null || editor == null || editor.m() == null) {
            return -1;
        }
        long time = editor.m().p;
        if (owner instanceof HVEAsset) {
            HVEAsset asset = (HVEAsset) owner;
            time = time - asset.n + asset.p;
        }
        HVEKeyFrame frame = h(time);
        if (frame == null) {
            frame = owner.o(time);
            int index = 0;
            while (index < o.size() && o.get(index).n < time) {
                index++;
            }
            o.add(index, frame);
        }
        owner.d(frame);
        p = o.indexOf(frame);
        return p;
    }

    /** Refreshes the selected key frame from the owner's current values. */
    public final void o() {
        KeyFrameOwner owner = n.get();
        if (owner != null && p >= 0 && p < o.size()) {
            owner.d(o.get(p));
        }
    }

    /** Selects the key frame at time (-1 when there is none). */
    public final void p(long time) {
        HVEKeyFrame frame = h(time);
        p = frame == null ? -1 : o.indexOf(frame);
    }

    /** Tells the owner about each key frame with an event type (the owner's lane type: 2 chroma, 3 filter, 4 adjust). */
    public final void u(int type) {
        KeyFrameOwner owner = n.get();
        if (owner != null) {
            for (HVEKeyFrame frame : new ArrayList<>(o)) {
                owner.onKeyFrameChanged(frame, type);
            }
        }
    }

    /** The key frames as saved in a draft. */
    public final ArrayList<HVEKeyFrame> m() {
        return new ArrayList<>(o);
    }

    /** Loads the key frames saved by m(). */
    public final void r(Object data) {
        o.clear();
        if (data instanceof List) {
            for (Object frame : (List<?>) data) {
                if (frame instanceof HVEKeyFrame) {
                    o.add((HVEKeyFrame) frame);
                }
            }
        }
    }
}

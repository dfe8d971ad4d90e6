// Stands in for the HMS video editor SDK, which is not served: the key-frame manager of one owner
// (clip or effect), holding its key frames sorted by time.
package com.huawei.hms.videoeditor.sdk.keyframe;

import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.sdk.asset.HVEAsset;
import com.huawei.hms.videoeditor.sdk.effect.HVEEffect;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import keyframe.KeyFrameOwner;

public class KeyFrameHolder {
    public final WeakReference<KeyFrameOwner> n;
    /** The key frames, sorted by time. */
    public final ArrayList<HVEKeyFrame> keyFrames = new ArrayList<>();
    /** Index of the selected key frame, -1 for none. */
    public int p = -1;

    public KeyFrameHolder(KeyFrameOwner owner) {
        n = new WeakReference<>(owner);
    }

    /** Whether this manager belongs to owner. */
    public final boolean k(KeyFrameOwner owner) {
        return owner != null && n.get() == owner;
    }

    /** The key frame at time, or null. */
    public final HVEKeyFrame h(long time) {
        for (HVEKeyFrame frame : keyFrames) {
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
            keyFrames.remove(frame);
            p = -1;
        }
    }

    /** Moves every key frame by delta. */
    public final void shiftTime(long delta) {
        for (HVEKeyFrame frame : keyFrames) {
            frame.n += delta;
        }
    }

    /** Drops the key frames outside start..end. */
    public final void q(long start, long end) {
        keyFrames.removeIf(frame -> frame.n < start || frame.n > end);
        if (p >= keyFrames.size()) {
            p = -1;
        }
    }

    /** The editor the owner belongs to. */
    public final HuaweiVideoEditor j() {
        KeyFrameOwner owner = n.get();
        if (owner instanceof HVEAsset && ((HVEAsset) owner).timeline != null) {
            return ((HVEAsset) owner).timeline.get();
        }
        if (owner instanceof HVEEffect && ((HVEEffect) owner).s != null) {
            return ((HVEEffect) owner).s.get();
        }
        return null;
    }

    /** The playhead in the owner's own time (a clip's source, an effect's span); -1 without an owner or editor. */
    public final long time() {
        KeyFrameOwner owner = n.get();
        HuaweiVideoEditor editor = j();
        if (owner == null || editor == null || editor.m() == null) {
            return -1;
        }
        long time = editor.m().currentTime;
        if (owner instanceof HVEAsset) {
            return time - ((HVEAsset) owner).startTime + ((HVEAsset) owner).trimIn;
        }
        return owner instanceof HVEEffect ? time - ((HVEEffect) owner).getStartTime() : time;
    }

    /** Takes a copy of other's key frames. */
    public final void e(KeyFrameHolder other) {
        keyFrames.clear();
        KeyFrameOwner owner = n.get();
        for (HVEKeyFrame frame : other.keyFrames) {
            HVEKeyFrame copy = owner != null ? owner.createKeyFrame(frame.n) : new HVEKeyFrame(frame.n);
            copy.copyFrom(frame);
            keyFrames.add(copy);
        }
        p = other.p;
    }

    public final List<Long> g() {
        ArrayList<Long> times = new ArrayList<>();
        for (HVEKeyFrame frame : keyFrames) {
            times.add(frame.n);
        }
        return times;
    }

    public final boolean s() {
        return !keyFrames.isEmpty();
    }

    /**
     * Adds (or updates) the key frame at the playhead, with the owner's current values, selects it
     * and returns its index; -1 when there is no owner or editor.
     */
    public final int b() {
        KeyFrameOwner owner = n.get();
        long time = time();
        if (time < 0) {
            return -1;
        }
        HVEKeyFrame frame = h(time);
        if (frame == null) {
            frame = owner.createKeyFrame(time);
            int index = 0;
            while (index < keyFrames.size() && keyFrames.get(index).n < time) {
                index++;
            }
            keyFrames.add(index, frame);
        }
        owner.d(frame);
        p = keyFrames.indexOf(frame);
        return p;
    }

    /** Refreshes the selected key frame from the owner's current values. */
    public final void o() {
        KeyFrameOwner owner = n.get();
        if (owner != null && p >= 0 && p < keyFrames.size()) {
            owner.d(keyFrames.get(p));
        }
    }

    /** Selects the key frame at time (-1 when there is none). */
    public final void p(long time) {
        HVEKeyFrame frame = h(time);
        p = frame == null ? -1 : keyFrames.indexOf(frame);
    }

    /** Tells the owner about each key frame with an event type (the owner's lane type: 2 chroma, 3 filter, 4 adjust). */
    public final void u(int type) {
        KeyFrameOwner owner = n.get();
        if (owner != null) {
            for (HVEKeyFrame frame : new ArrayList<>(keyFrames)) {
                owner.onKeyFrameChanged(frame, type);
            }
        }
    }

    /** The key frames as saved in a draft. */
    public final ArrayList<HVEKeyFrame> m() {
        return new ArrayList<>(keyFrames);
    }

    /** Loads the key frames saved by m(). */
    public final void r(Object data) {
        keyFrames.clear();
        if (data instanceof List) {
            for (Object frame : (List<?>) data) {
                if (frame instanceof HVEKeyFrame) {
                    keyFrames.add((HVEKeyFrame) frame);
                }
            }
        }
    }
}

package app.edit;

import com.huawei.hms.videoeditor.sdk.keyframe.HVEKeyFrame;
import com.huawei.hms.videoeditor.sdk.keyframe.KeyFrameHolder;

import java.util.ArrayList;
import java.util.List;

import keyframe.KeyFrameOwner;

/**
 * The key frames of a clip or effect before and after an edit, as copies.
 */
public final class KeyFrameSnapshot {
    public final List before;
    public List after;

    public KeyFrameSnapshot(List before, List after) {
        this.before = before;
        this.after = after;
    }

    /** Copies of owner's key frames; empty when it has none. */
    public static List capture(Object owner) {
        ArrayList<HVEKeyFrame> frames = new ArrayList<>();
        KeyFrameHolder manager = managerOf(owner);
        if (manager != null) {
            for (HVEKeyFrame frame : manager.keyFrames) {
                frames.add(copy((KeyFrameOwner) owner, frame));
            }
        }
        return frames;
    }

    /** Gives owner copies of frames as its key frames. */
    public static void restore(Object owner, List frames) {
        KeyFrameHolder manager = managerOf(owner);
        if (manager == null || frames == null) {
            return;
        }
        manager.keyFrames.clear();
        for (Object frame : frames) {
            manager.keyFrames.add(copy((KeyFrameOwner) owner, (HVEKeyFrame) frame));
        }
        if (manager.p >= manager.keyFrames.size()) {
            manager.p = -1;
        }
    }

    private static KeyFrameHolder managerOf(Object owner) {
        return owner instanceof KeyFrameOwner ? ((KeyFrameOwner) owner).getKeyFrames() : null;
    }

    private static HVEKeyFrame copy(KeyFrameOwner owner, HVEKeyFrame frame) {
        HVEKeyFrame copy = owner.createKeyFrame(frame.n);
        copy.copyFrom(frame);
        return copy;
    }
}

// Stands in for the HMS video editor SDK, which is not served: what owns key frames (a clip or an
// effect), as the SDK's key-frame manager and the app's KeyFrameAsset call it.
package keyframe;

import com.huawei.hms.videoeditor.sdk.keyframe.HVEKeyFrame;
import com.huawei.hms.videoeditor.sdk.keyframe.KeyFrameHolder;

import java.util.List;

public interface KeyFrameOwner {
    /** A new key frame at time (relative to the owner's source). */
    default HVEKeyFrame createKeyFrame(long time) {
        return new HVEKeyFrame(time);
    }

    // The readable names the app's KeyFrameEffect gives these; a clip (KeyFrameAsset) answers them under its own names.

    default KeyFrameHolder getKeyFrames() {
        return getKeyFrameManager();
    }

    default int getSelectedIndex() {
        return -1;
    }

    default void setSelectedIndex(int index) {
    }

    default List<Long> getKeyFrameTimestamps() {
        return getKeyFrameTimes();
    }

    /** Removes the key frame at the playhead, one undo step; false when there is none. */
    default boolean removeKeyFrame() {
        KeyFrameHolder holder = getKeyFrames();
        long time = holder == null ? -1 : holder.time();
        if (holder == null || holder.h(time) == null) {
            return false;
        }
        return keyFrameStep(() -> removeKeyFrameAt(time));
    }

    /** Runs edit on the key frames as one undo step, its key frames before and after kept as KeyFrameAction keeps them. */
    default boolean keyFrameStep(Runnable edit) {
        KeyFrameOwner owner = this;
        return new history.Action(44, new java.lang.ref.WeakReference<>(getKeyFrames().j())) {
            @Override
            public boolean execute() {
                List before = app.edit.KeyFrameSnapshot.capture(owner);
                edit.run();
                saveSnapshot("44_0", new app.edit.KeyFrameSnapshot(before, app.edit.KeyFrameSnapshot.capture(owner)));
                return true;
            }

            @Override
            public boolean undo() {
                revertSnapshot(owner, "44_0");
                return true;
            }

            @Override
            public boolean redo() {
                applySnapshot("44_0", owner);
                return true;
            }
        }.perform();
    }

    default void removeKeyFrameAt(long time) {
        getKeyFrames().v(time);
    }

    default boolean addKeyFrame() {
        return applyKeyFrames();
    }

    /** Fills the key frame with the owner's current values. */
    void d(HVEKeyFrame keyFrame);

    /** Puts the key frame's values onto the owner. */
    default void onKeyFrameChanged(HVEKeyFrame keyFrame, int index) {
    }

    default KeyFrameHolder getKeyFrameManager() {
        return null;
    }

    default int getKeyFrameFlags() {
        return -1;
    }

    default void setKeyFrameFlags(int flags) {
    }

    default List<Long> getKeyFrameTimes() {
        return java.util.Collections.emptyList();
    }

    default boolean applyKeyFrames() {
        return false;
    }

    default boolean hasKeyFrames() {
        return false;
    }

    default boolean moveTrimIn(long duration) {
        return false;
    }

    default boolean moveTrimOut(long duration) {
        return false;
    }
}

/*
 * Adds key frame handling to an HVEAsset through a KeyFrameHolder field that may be null, in which
 * case key frame methods do nothing or return defaults. Trim changes move trimIn or trimOut by the
 * speed-scaled time and startTime or endTime by the unscaled time, notify listeners, then hand the
 * holder's q the span from trimIn to trimIn plus the clip duration. Start and end insertion create
 * frames through the holder's owner and place them first or last in its keyFrames list.
 */
package callback;

import app.edit.KeyFrameAction;
import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.sdk.asset.HVEAsset;
import com.huawei.hms.videoeditor.sdk.effect.HVEEffect;
import com.huawei.hms.videoeditor.sdk.keyframe.HVEKeyFrame;
import com.huawei.hms.videoeditor.sdk.keyframe.KeyFrameHolder;
import app.log.LogUtil;
import keyframe.KeyFrameEffect;
import keyframe.KeyFrameOwner;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class KeyFrameAsset extends HVEAsset implements KeyFrameOwner {

    /**
     * Null until applyKeyFrames creates it or copyInto gives a clone one; key frame steps below
     * also need k(this) true.
     */
    public KeyFrameHolder keyFrameManager;


    public KeyFrameAsset(String uuid, WeakReference loaderWeakReference) {
        super(uuid, loaderWeakReference);
    }


    /**
     * remove keyFrame at time position
     *
     * @param time the time of keyFrame position who want remove
     */
    public final void removeKeyFrameAt(long time) {
        if (null != keyFrameManager) {
            keyFrameManager.v(time);
        }
    }

    public final void addKeyFrameAtStart(long time) {
        // Nothing happens without frames or when the holder's owner reference is cleared. If
        // h(time) finds a frame, q gets its n and the last frame's n; otherwise a new frame is
        // passed to owner.d and inserted first, which keeps the list ordered only when time is not
        // after the current first frame.
        if (null != keyFrameManager && keyFrameManager.k(this)) {
            KeyFrameHolder manager = keyFrameManager;
            ArrayList sortedKeyFrames = manager.keyFrames;
            if (sortedKeyFrames.isEmpty()) {
                return;
            }
            KeyFrameOwner owner = manager.n.get();
            if (owner == null) {
                return;
            }
            HVEKeyFrame keyFrame = manager.h(time);
            if (keyFrame != null) {
                manager.q(keyFrame.n, ((HVEKeyFrame) sortedKeyFrames.get(sortedKeyFrames.size() - 1)).n);
            } else {
                HVEKeyFrame keyFrameAddedFirst = owner.createKeyFrame(time);
                owner.d(keyFrameAddedFirst);
                // The last frame is read before insertion, so q spans time to the current last
                // frame.
                manager.q(time, ((HVEKeyFrame) sortedKeyFrames.get(sortedKeyFrames.size() - 1)).n);

                sortedKeyFrames.add(0, keyFrameAddedFirst);

                HuaweiVideoEditor editor = manager.j();
                // p(time) and editor.e() run only when the editor and its m() are both present.
                if (editor != null && editor.m() != null) {
                    manager.p(time);
                    editor.e();
                }
            }
        }
    }

    /**
     * Add KeyFrame to the end point
     * 添加关键帧，在片段末端
     *
     * @param time The time of keyFrame will be added
     */
    public final void addKeyFrameAtEnd(long time) {
        // Mirrors addKeyFrameAtStart with the first frame as the lower bound; the new frame is
        // appended, so time should not precede the current last frame.
        if (null != keyFrameManager && keyFrameManager.k(this)) {
            KeyFrameHolder manager = keyFrameManager;
            ArrayList sortedKeyFrames = manager.keyFrames;
            if (sortedKeyFrames.isEmpty()) {
                return;
            }
            KeyFrameOwner owner = manager.n.get();
            if (owner == null) {
                return;
            }
            HVEKeyFrame keyFrame = manager.h(time);
            if (keyFrame != null) {
                manager.q(((HVEKeyFrame) sortedKeyFrames.get(0)).n, keyFrame.n);
            } else {
                HVEKeyFrame keyFrameAddedFirst = owner.createKeyFrame(time);
                owner.d(keyFrameAddedFirst);
                manager.q(((HVEKeyFrame) sortedKeyFrames.get(0)).n, time);

                sortedKeyFrames.add(keyFrameAddedFirst);

                HuaweiVideoEditor editor = manager.j();
                if (editor != null && editor.m() != null) {
                    manager.p(time);
                    editor.e();
                }
            }
        }
    }

    @Override
    public final int getKeyFrameFlags() {
        // -1 means no holder; setKeyFrameFlags then does nothing.
        return null != keyFrameManager ? keyFrameManager.p : -1;
    }

    @Override
    public final void setKeyFrameFlags(int keyFrameFlags) {
        if (null != keyFrameManager) {
            keyFrameManager.p = keyFrameFlags;
        }
    }

    @Override
    public final boolean changeTrimInPoint(long time, float effectSpeed) {
        // The source trim moves by time times effectSpeed: trimIn 1000, time 500, speed 2 gives
        // 2000. A negative result changes nothing and returns false.
        long trimInPoint = this.trimIn + (int) ((float) time * effectSpeed);
        boolean changed;
        if (trimInPoint < 0L) {
            LogUtil.logInfo("changeTrimInPoint time invalid");
            changed = false;
        } else {
            // These locals hold the old startTime and endTime, which t receives.
            long trimIn = this.startTime;
            long trimOut = this.endTime;
            this.trimIn = trimInPoint;
            // When w is neither VIDEO nor IMAGE, or the lane is not 0, startTime moves later by
            // time; lane-0 video and image lose time from endTime instead.
            if (w != HVEAsset.HVEAssetType.VIDEO && w != HVEAsset.HVEAssetType.IMAGE || laneIndex != 0) {
                this.startTime = time + trimIn;
            } else {
                this.endTime = trimOut - time;
            }
            t(trimIn, trimOut);
            if (notifier != null) {
                notifier.notifyUpdate();
            }
            changed = true;
        }
        if (changed) {
            if (null != keyFrameManager && keyFrameManager.k(this)) {
                // trimIn 2000, start 0, end 4500 gives q(2000, 6500).
                keyFrameManager.q(this.trimIn, this.endTime - this.startTime + this.trimIn);
            }
        }
        return changed;
    }

    @Override
    public final boolean changeTrimOutPoint(long time, float effectSpeed) {
        // Positive time grows trimOut by the scaled amount while endTime moves earlier by time; a
        // negative trimOut is rejected.
        long trimOutPoint = this.trimOut + (int) ((float) time * effectSpeed);
        boolean changed;
        if (trimOutPoint < 0L) {
            LogUtil.logInfo("changeTrimOutPoint time invalid");
            changed = false;
        } else {
            long trimIn = this.startTime;
            long trimOut = this.endTime;
            this.trimOut = trimOutPoint;
            this.endTime = trimOut - time;
            t(trimIn, trimOut);
            if (notifier != null) {
                notifier.notifyUpdate();
            }
            changed = true;
        }

        if (changed) {
            if (null != keyFrameManager && keyFrameManager.k(this)) {
                keyFrameManager.q(this.trimIn, this.endTime - this.startTime + this.trimIn);
            }
        }
        return changed;
    }

    /**
     * Empty and not final, so subclasses may react to key frame changes.
     */
    @Override
    public void onKeyFrameChanged(HVEKeyFrame keyFrame, int keyFrameTimeLineIndex) {
    }


    @Override
    public final KeyFrameHolder getKeyFrameManager() {
        return this.keyFrameManager;
    }




    /**
     * Copies timing, path, index, z and isTail, shares the notifier, and puts a copy of each
     * effect into a fresh CopyOnWriteArrayList; key frames follow only when this holder passes
     * k(this).
     */
    public final void copyInto(KeyFrameAsset clone) {
        clone.setStartTime(startTime);
        clone.setEndTime(endTime);
        clone.laneIndex = laneIndex;
        clone.trimIn = trimIn;
        clone.trimOut = trimOut;
        clone.path = path;
        clone.notifier = notifier;
        clone.index = index;
        clone.z = z;
        clone.isTail = isTail;

        ArrayList<HVEEffect> newEffects = new ArrayList<>();
        for (int i = 0; i < effects.size(); i++) {
            HVEEffect oldEffect = effects.get(i);
            HVEEffect newEffect = oldEffect.copy();
            newEffects.add(newEffect);
        }
        CopyOnWriteArrayList<HVEEffect> effects = new CopyOnWriteArrayList<>();
        effects.addAll(newEffects);
        clone.effects = effects;
        if (null != keyFrameManager && keyFrameManager.k(this)) {
            if (clone.keyFrameManager == null) {
                clone.keyFrameManager = new KeyFrameHolder(clone);
            }
            // After e receives the source holder, each KeyFrameEffect among the copied effects is
            // pointed at the clone's holder.
            clone.keyFrameManager.e(keyFrameManager);
            for (int i = 0; i < clone.effects.size(); i++) {
                if (clone.effects.get(i) instanceof KeyFrameEffect) {
                    KeyFrameEffect effect = ((KeyFrameEffect) clone.effects.get(i));
                    effect.setKeyFrameManager(clone.keyFrameManager);
                }
            }
        }
    }

    @Override
    public final List<Long> getKeyFrameTimes() {
        // Empty list when no holder exists.
        return null != keyFrameManager ? keyFrameManager.g() : Collections.emptyList();
    }

    @Override
    public final boolean applyKeyFrames() {
        // Ensures a non-null holder before KeyFrameAction runs.
        if (keyFrameManager == null) {
            keyFrameManager = new KeyFrameHolder(this);
        }
        return new KeyFrameAction(this).perform();
    }


    /** The source now starts at trimIn: key frames outside the clip's source span go. */
    public final void onTrimInChanged(long trimIn) {
        if (null != keyFrameManager && keyFrameManager.k(this)) {
            // trimIn 1000 with start 0 and end 4000 gives the span 1000 to 5000.
            keyFrameManager.q(trimIn, trimIn + endTime - startTime);
        }
    }

    @Override
    public final boolean hasKeyFrames() {
        // False without a holder.
        return null != keyFrameManager && keyFrameManager.s();
    }

    @Override
    public final boolean moveTrimIn(long trimInDuration) {
        // Speed 1.0 leaves the time unscaled.
        return this.changeTrimInPoint(trimInDuration, 1.0f);
    }

    @Override
    public final boolean moveTrimOut(long trimOutDuration) {
        return this.changeTrimOutPoint(trimOutDuration, 1.0f);
    }
}

/*
 * Base for effects whose keyframes live in an optional holder. The holder is created lazily,
 * either on load when the saved data has keyframes or when the first keyframe is added. All
 * keyframe state goes through it: selection index, timestamps, duplication and serialization. When
 * it is absent, these fall back to -1, an empty list or no change. Trimming the start or end
 * re-fits the stored keyframes to the new duration after the base class has moved the bounds.
 */
package app.effect.adjust;

import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.sdk.effect.HVEEffect;
import com.huawei.hms.videoeditor.sdk.keyframe.HVEKeyFrame;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.List;

import app.keyframe.AdjustKeyFrame;
import keyframe.KeyFrameOwner;

import data.EffectData;

import app.render.gl.BaseEffect;

/**
 关键帧特效
 */
public abstract class KeyFrameEffect extends BaseEffect implements KeyFrameOwner {

    public com.huawei.hms.videoeditor.sdk.keyframe.KeyFrameHolder keyFrames;

    public KeyFrameEffect(WeakReference<HuaweiVideoEditor> rve, HVEEffect.EffectOptions options) {
        super(rve, options);
    }

    @Override
    public void loadFromData(EffectData art) {
        super.loadFromData(art);
        // Without saved keyframe data the holder stays null, so later calls report no keyframes.
        if (art.keyFrameData != null) {
            keyFrames = new com.huawei.hms.videoeditor.sdk.keyframe.KeyFrameHolder(this);
            keyFrames.r(art.keyFrameData);
        }
    }

    @Override
    public void onKeyFrameChanged(final HVEKeyFrame keyFrame, final int type) {
    }

    @Override
    public HVEKeyFrame createKeyFrame(final long ts) { return new AdjustKeyFrame(ts); }

    @Override
    public com.huawei.hms.videoeditor.sdk.keyframe.KeyFrameHolder getKeyFrames() {
        return this.keyFrames;
    }

    @Override
    public int getSelectedIndex() {
        return keyFrames != null ? keyFrames.p : -1;
    }

    @Override
    public void setSelectedIndex(int id) {
        if (keyFrames != null) {
            keyFrames.p = id;
        }
    }

    @Override
    public void setEndPosition(long off) {
        super.setEndPosition(off);
        if (keyFrames != null && keyFrames.k(this)) {
            // The duration is read after the base trim, e.g. start 1000 and new end 5000 pass the
            // range 0 to 4000.
            keyFrames.q(0L, getEndTime() - getStartTime());
        }
    }

    @Override
    public void setStartPosition(long off) {
        // The old start has to be read before the base call changes it.
        long srcStart = getStartTime();
        super.setStartPosition(off);
        if (keyFrames != null && keyFrames.k(this)) {
            long trimStart = getStartTime();
            long trimEnd = getEndTime();
            // Moving the start from 1000 to 1500 shifts by -500, and then the range 0 to trimEnd
            // minus 1500 is applied.
            keyFrames.shiftTime(srcStart - trimStart);
            keyFrames.q(0L, trimEnd - trimStart);
        }
    }

    @Override
    public boolean hasKeyFrames() {
        return keyFrames != null && keyFrames.s();
    }

    @Override
    public List<Long> getKeyFrameTimestamps() { return keyFrames != null ? keyFrames.g() : Collections.EMPTY_LIST; }

    @Override
    public boolean addKeyFrame() {
        // The holder is created on first use; the add is one undo step. This method always reports true.
        if (keyFrames == null) {
            keyFrames = new com.huawei.hms.videoeditor.sdk.keyframe.KeyFrameHolder(this);
        }
        HVEKeyFrame.a_2 source = HVEKeyFrame.a_2.MANUAL;
        return keyFrameStep(keyFrames::b);
    }

    @Override
    public HVEEffect duplicate() {
        HVEEffect copy = super.duplicate();
        if (copy instanceof KeyFrameEffect) {
            if (keyFrames != null && keyFrames.k(this)) {
                final KeyFrameEffect dst = (KeyFrameEffect) copy;
                // The copy gets its own holder, bound to the copy, before the keyframes are taken
                // over from this one.
                if (dst.keyFrames == null) {
                    dst.keyFrames = new com.huawei.hms.videoeditor.sdk.keyframe.KeyFrameHolder(dst);
                }
                dst.keyFrames.e(keyFrames);
            }
        }
        return copy;
    }

    @Override
    public EffectData convertToData() {
        EffectData art = super.convertToData();
        if (keyFrames != null && keyFrames.k(this)) {
            art.keyFrameData = keyFrames.m();
        }
        return art;
    }
}

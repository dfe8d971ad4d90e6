/*
 * Keeps one strength value, stored under "FILTER_STRENTH_KEY", in step with an attached key-frame
 * holder and with the render pass. Writes through M tell the holder about a first-time key with
 * u(3) and about a changed value with o(). The holder reaches back in through onKeyFrameChanged
 * and interpolateKeyFrame, which apply a stored or blended key-frame value, and
 * saveStrengthToKeyFrame copies the current value out. Each render through u pushes the value with
 * V before the base pass runs.
 */
package app.effect.adjust;

import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.sdk.effect.HVEEffect;
import com.huawei.hms.videoeditor.sdk.keyframe.HVEKeyFrame;

import app.edit.BitmapFrame;
import app.editor.preload.RenderParams;
import app.keyframe.AdjustKeyFrame;
import app.keyframe.KeyFrameHandler;
import app.render.gl2.GlUtil;
import app.log.LogUtil;

import java.lang.ref.WeakReference;

public final class FilterStrengthEffect extends KeyFrameEffect implements KeyFrameHandler {
    @Override
    public final void M(float f, String str) {
        // Both the new-key test and the old value are taken before super.M, so they describe the
        // state before this write.
        boolean isNewKey = !o.containsKey(str);
        float oldValue = C(str);
        super.M(f, str);
        // Only a key seen for the first time triggers u(3); 3 is the same type code that
        // onKeyFrameChanged accepts.
        if (isNewKey) {
            com.huawei.hms.videoeditor.sdk.keyframe.KeyFrameHolder holder = this.keyFrames;
            if (holder != null) {
                holder.u(3);
            }
        }
        // Float.compare treats two NaNs as equal and 0.0 and -0.0 as different, so rewriting the
        // same value makes no o() call.
        if (Float.compare(oldValue, f) != 0) {
            com.huawei.hms.videoeditor.sdk.keyframe.KeyFrameHolder holder2 = this.keyFrames;
            if (holder2 != null) {
                holder2.o();
            }
        }
    }

    @Override
    public final void T() {
        super.T();
        // An effect that never had this key set skips the V call.
        if (o.containsKey("FILTER_STRENTH_KEY")) {
            V(C("FILTER_STRENTH_KEY"), "FILTER_STRENTH_KEY");
        }
    }

    @Override
    public final void attachKeyFrameHolder(com.huawei.hms.videoeditor.sdk.keyframe.KeyFrameHolder holder) {
        // A second attach replaces the earlier holder, which gets only this log line.
        if (this.keyFrames != null) {
            LogUtil.logWarn("attachKeyFrameHolder replace key frame holder");
        }
        this.keyFrames = holder;
        if (holder != null) {
            holder.u(3);
        }
    }

    @Override
    public final void onKeyFrameChanged(HVEKeyFrame hVEKeyFrame, int i) {
        if (i == 3 && (hVEKeyFrame instanceof AdjustKeyFrame)) {
            Q((AdjustKeyFrame) hVEKeyFrame, "FILTER_STRENTH_KEY");
        }
    }

    public FilterStrengthEffect(WeakReference<HuaweiVideoEditor> weakReference, HVEEffect.EffectOptions descriptor) {
        super(weakReference, descriptor);
    }

    @Override
    public final void interpolateKeyFrame(long j, HVEKeyFrame hVEKeyFrame, HVEKeyFrame hVEKeyFrame2) {
        // Either neighbour may be null; a non-null neighbour of any type other than AdjustKeyFrame
        // makes the whole call a no-op.
        if ((hVEKeyFrame == null || (hVEKeyFrame instanceof AdjustKeyFrame)) && (hVEKeyFrame2 == null || (hVEKeyFrame2 instanceof AdjustKeyFrame))) {
            // A scratch frame with time -1 that only carries the blended value into y.
            AdjustKeyFrame keyFrame = new AdjustKeyFrame(-1L);
            GlUtil.interpolate(j, (AdjustKeyFrame) hVEKeyFrame, (AdjustKeyFrame) hVEKeyFrame2, "FILTER_STRENTH_KEY", keyFrame);
            y(keyFrame, "FILTER_STRENTH_KEY");
        }
    }

    @Override
    public final void saveStrengthToKeyFrame(HVEKeyFrame hVEKeyFrame) {
        // Null or any other key-frame type is only logged.
        if (hVEKeyFrame instanceof AdjustKeyFrame) {
            ((AdjustKeyFrame) hVEKeyFrame).putValue(C("FILTER_STRENTH_KEY"), "FILTER_STRENTH_KEY");
        } else {
            LogUtil.logInfo("saveToKeyFrame error");
        }
    }

    @Override
    public void update(long j, BitmapFrame bitmapFrame) {
        com.huawei.hms.videoeditor.sdk.keyframe.KeyFrameHolder holder = this.keyFrames;
        if (holder != null && holder.k(this)) {
            com.huawei.hms.videoeditor.sdk.keyframe.KeyFrameHolder current = this.keyFrames;
            if (current != null) {
                current.v(j);
            }
        }
    }

    @Override
    public final void u(long j, RenderParams renderParams) {
        // The value is set before super.u so the base pass runs with it already in place.
        V(C("FILTER_STRENTH_KEY"), "FILTER_STRENTH_KEY");
        super.u(j, renderParams);
    }
}

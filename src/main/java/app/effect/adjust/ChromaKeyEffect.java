/*
 * Renders a chroma-key pass whose strength can follow keyframes. Five integer parameters are
 * registered at zero, and drawFrame turns them into shader uniforms. The pass is skipped while
 * strenth is zero or less. Only strenth takes part in keyframing: it is written into keyframes,
 * filled into new ones and interpolated between neighbours, while the key color and shadow stay
 * fixed. Parameter changes are reported to the attached holder when one is set.
 */
package app.effect.adjust;

import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.sdk.effect.HVEEffect;
import com.huawei.hms.videoeditor.sdk.keyframe.HVEKeyFrame;

import app.log.LogUtil;
import app.log.MathUtil;

import app.render.gl2.GlUtil;

import java.lang.ref.WeakReference;

import app.keyframe.AdjustKeyFrame;
import keyframe.KeyFrameCallback;

import app.editor.preload.RenderParams;

import app.render.gl.BaseEffect;

import vector.Vec3;

/**
 色度键控特效
 */
public final class ChromaKeyEffect extends BaseEffect implements KeyFrameCallback {

    /**
     * May be null; each use in this class checks for null before calling into it.
     */
    public com.huawei.hms.videoeditor.sdk.keyframe.KeyFrameHolder keyFrames;

    public ChromaKeyEffect(WeakReference<HuaweiVideoEditor> rve, HVEEffect.EffectOptions options) {
        super(rve, options, HVEEffect.HVEEffectType.CHROMAKEY);
        setIntParam(0, "strenth");
        setIntParam(0, "colorR");
        setIntParam(0, "colorG");
        setIntParam(0, "colorB");
        setIntParam(0, "shadow");
    }

    @Override
    public void setIntParam(int value, String tag) {
        // Both checks run before the base setter, because afterwards the tag would always exist
        // and previous would already equal value.
        boolean isNew = !intParams.containsKey(tag);
        int previous = getIntParam(tag);
        super.setIntParam(value, tag);
        if (isNew) {
            if (keyFrames != null) {
                keyFrames.u(2);
            }
        }
        if (previous != value) {
            if (keyFrames != null) {
                keyFrames.o();
            }
        }
    }

    @Override
    public void applyKeyFrames(final long off, final HVEKeyFrame left, final HVEKeyFrame right) {
        if ((left != null && !(left instanceof AdjustKeyFrame))
                || (right != null && !(right instanceof AdjustKeyFrame))) {
            return;
        }

        // Scratch keyframe with timestamp -1 that receives the interpolated strenth; intParams
        // stays unchanged if no value comes out.
        final AdjustKeyFrame keyFrame = new AdjustKeyFrame(-1L);
        GlUtil.interpolateIntValue(off, (AdjustKeyFrame) left, (AdjustKeyFrame) right, "strenth", keyFrame);
        if (keyFrame.intValues.containsKey("strenth")) {
            intParams.put("strenth", keyFrame.getValue("strenth"));
        }
    }

    @Override
    public void onKeyFrameEvent(HVEKeyFrame keyFrame, final int type) {
        // Only event type 2 is handled; every other type is ignored.
        if (type != 2) {
            return;
        }

        if (!(keyFrame instanceof AdjustKeyFrame)) {
            return;
        }
        AdjustKeyFrame adjustKeyFrame = (AdjustKeyFrame) keyFrame;
        // A keyframe that already carries strenth keeps its value; otherwise it takes the effect's
        // current one.
        if (intParams.containsKey("strenth") && !adjustKeyFrame.intValues.containsKey("strenth")) {
            adjustKeyFrame.putValue("strenth", getIntParam("strenth"));
        }
    }

    @Override
    public void saveToKeyFrame(final HVEKeyFrame keyFrame) {
        if (keyFrame instanceof AdjustKeyFrame) {
            final AdjustKeyFrame adjustKeyFrame = (AdjustKeyFrame) keyFrame;
            if (intParams.containsKey("strenth")) {
                adjustKeyFrame.putValue("strenth", getIntParam("strenth"));
            }
        } else {
            LogUtil.logInfo("saveToKeyFrame error");
        }
    }

    @Override
    public void setKeyFrameHolder(com.huawei.hms.videoeditor.sdk.keyframe.KeyFrameHolder holder) {
        keyFrames = holder;
        if (keyFrames != null) {
            keyFrames.u(2);
        }
    }

    @Override
    public com.huawei.hms.videoeditor.sdk.keyframe.KeyFrameHolder getKeyFrameHolder() { return keyFrames; }

    @Override
    public void drawFrame(long off, RenderParams params) {
        // A strenth of 0 or less draws nothing, so a freshly built effect has no visible output.
        int snapSize = getIntParam("strenth");
        if (snapSize <= 0) {
            return;
        }
        // Channels in 0..255 map to 0..1, e.g. colorG 128 gives about 0.502.
        final float r = getIntParam("colorR") / 255f;
        final float g = getIntParam("colorG") / 255f;
        final float b = getIntParam("colorB") / 255f;
        setUniform(new Vec3(r, g, b), "KeyColor");
        setUniform(1, "Mode");
        // strenth 100 gives a threshold of 0.25 and 400 gives 1.0; shadow 50 gives an intensity of
        // 0.5.
        setUniform(snapSize / 400f, "MaxThreshold");
        setUniform(MathUtil.multiply(getIntParam("shadow"), 0.01f), "ShadowRemovalIntensity");
        // The base pass receives -1 in place of off.
        super.drawFrame(-1L, params);
    }
}

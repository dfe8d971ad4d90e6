/*
 * A mask effect that fits its mask and cut sizes to each incoming frame according to the mask name
 * from B(). It also ties parameter edits and keyframes to an optional KeyFrameHolder. Keyframe
 * add, remove and interpolate each act on the same eleven keys, which leave out INVERT, CUTWIDTH
 * and CUTHEIGHT. Every u call first runs resetKeys, then draws through the base class at time 0
 * whatever timeUs is given.
 */
package app.effect.adjust;

import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.sdk.effect.HVEEffect;
import com.huawei.hms.videoeditor.sdk.keyframe.HVEKeyFrame;

import app.edit.BitmapFrame;
import app.edit.EffectParamsTask;
import app.editor.preload.RenderParams;
import app.render.gl.BaseEffect;
import app.log.LogUtil;
import app.keyframe.AdjustKeyFrame;
import keyframes.KeyFrameEffect;
import app.render.gl2.GlUtil;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public final class MaskEffect extends BaseEffect implements KeyFrameEffect {

	/**
	 * May be null. M and setKeyFrameManager check for null before use, and a() returns it as is.
	 */
	public com.huawei.hms.videoeditor.sdk.keyframe.KeyFrameHolder keyFrameManager;

	{
		// Runs after the superclass constructor. CUTWIDTH and CUTHEIGHT are not passed to U,
		// although update writes them.
		U("CENTERX");
		U("CENTERY");
		U("ROTATION");
		U("MASKWIDTH");
		U("MASKHEIGHT");
		U("CENTERRADIUS");
		U("DIFF");
		U("INVERT");
		U("ASPECT");
		U("SCALE_X");
		U("SCALE_Y");
		U("MASK_SIZE_RATE");
	}

	public MaskEffect(WeakReference<HuaweiVideoEditor> editor, HVEEffect.EffectOptions info) {
		super(editor, info, HVEEffect.HVEEffectType.MASK);
	}

	@Override
	public final void M(float value, String key) {
		// Both the presence of the key and the old value are read before the task applies the
		// change, so they describe the state before this call.
		boolean isAddKey = !o.containsKey(key);
		float oldValue = C(key);
		// The new value goes into a copy of o, so o itself is not changed here; EffectParamsTask
		// receives the copy.
		HashMap params = new HashMap<>(o);
		params.put(key, value);
		new EffectParamsTask(this, params).apply();
		// A key that is new triggers u(1), and a value that changed triggers o(); both can fire on
		// one call. Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0.
		if (isAddKey && keyFrameManager != null) {
			keyFrameManager.u(1);
		}
		if (Float.compare(oldValue, value) != 0 && keyFrameManager != null) {
			keyFrameManager.o();
		}
	}

	@Override
	public final void setKeyFrameManager(com.huawei.hms.videoeditor.sdk.keyframe.KeyFrameHolder keyFrameManager) {
		this.keyFrameManager = keyFrameManager;
		// Passing null only clears the field; a non-null holder gets u(1) at once.
		if (keyFrameManager != null) {
			keyFrameManager.u(1);
		}
	}

	@Override
	public void update(long timeUs, BitmapFrame assertBean) {
		// A null frame changes nothing.
		if (assertBean == null) {
			return;
		}
		// frameWidth and frameHeight carry the cut size here; if either is zero, the full width and
		// height are used instead.
		int inputWidth = assertBean.frameWidth;
		int inputHeight = assertBean.frameHeight;
		if (assertBean.frameWidth == 0 || assertBean.frameHeight == 0) {
			LogUtil.logInfo(com.google.common.primitives.a_2.v("assertBean cut width=").append(assertBean.frameWidth)
					.append(",height=").append(assertBean.frameHeight).toString());
			inputWidth = assertBean.width;
			inputHeight = assertBean.height;
		}
		// A switch on a null string throws NullPointerException, so B() must not return null here.
		switch (B()) {
			case "MASKEFFCT_HEART":
			case "MASKEFFCT_CIRCLE":
			case "MASKEFFCT_STAR":
			case "MASKEFFCT_FLOWER":
				// ASPECT is the width-to-height ratio: 1920x1080 gives 1.777…. A zero height on
				// the fallback path gives Infinity or NaN rather than an exception.
				super.M(inputWidth / (float) inputHeight, "ASPECT");
				break;
			case "RectangleMask":
				// -1 on either output size means no cut was given, so the whole input is the cut.
				if (assertBean.outputWidth == -1 || assertBean.outputHeight == -1) {
					super.M(inputWidth, "CUTWIDTH");
					super.M(inputHeight, "CUTHEIGHT");
				} else {
					// The mask size scales by the full size over the cut size. For example,
					// MASKWIDTH 200 with width 1920 and outputWidth 960 becomes 400.
					super.M(C("MASKWIDTH") * assertBean.width / assertBean.outputWidth, "MASKWIDTH");
					super.M(C("MASKHEIGHT") * assertBean.height / assertBean.outputHeight, "MASKHEIGHT");
					super.M(assertBean.outputWidth, "CUTWIDTH");
					super.M(assertBean.outputHeight, "CUTHEIGHT");
				}
				break;
			// StripMask rescales only MASKHEIGHT, and in the same way as RectangleMask.
			case "StripMask":
				if (assertBean.outputWidth == -1 || assertBean.outputHeight == -1) {
					super.M(inputWidth, "CUTWIDTH");
					super.M(inputHeight, "CUTHEIGHT");
				} else {
					super.M(C("MASKHEIGHT") * assertBean.height / assertBean.outputHeight, "MASKHEIGHT");
					super.M(assertBean.outputWidth, "CUTWIDTH");
					super.M(assertBean.outputHeight, "CUTHEIGHT");
				}

				break;
			// SemiplaneMask leaves the mask size alone and sets only the cut size.
			case "SemiplaneMask":
				if (assertBean.outputWidth == -1 || assertBean.outputHeight == -1) {
					super.M(inputWidth, "CUTWIDTH");
					super.M(inputHeight, "CUTHEIGHT");
				} else {
					super.M(assertBean.outputWidth, "CUTWIDTH");
					super.M(assertBean.outputHeight, "CUTHEIGHT");
				}
				break;
			default:
				// Any other name is only logged; no key is written.
				LogUtil.logInfo("error mask effect name");
		}
	}

	@Override
	public final void T() {
		super.T();
		resetKeys();
	}

	/**
	 * Passes fourteen keys to S, including CUTWIDTH and CUTHEIGHT, which U never received.
	 */
	public final void resetKeys() {
		S("CENTERX");
		S("CENTERY");
		S("ROTATION");
		S("CUTWIDTH");
		S("CUTHEIGHT");
		S("MASKWIDTH");
		S("MASKHEIGHT");
		S("CENTERRADIUS");
		S("DIFF");
		S("INVERT");
		S("ASPECT");
		S("SCALE_X");
		S("SCALE_Y");
		S("MASK_SIZE_RATE");
	}

	@Override
	public final com.huawei.hms.videoeditor.sdk.keyframe.KeyFrameHolder a() {
		return keyFrameManager;
	}

	@Override
	public final void interpolateKeyFrames(long position, HVEKeyFrame leftKey, HVEKeyFrame rightKey) {
		// The method stops only when a non-null key is not an AdjustKeyFrame; null keys are passed
		// through to interpolateValue.
		boolean leftIsNotKey = leftKey != null && !(leftKey instanceof AdjustKeyFrame);
		boolean rightIsNotKey = rightKey != null && !(rightKey instanceof AdjustKeyFrame);
		if (leftIsNotKey || rightIsNotKey) {
			return;
		}

		// A scratch keyframe at time -1 collects the eleven interpolated values, which are then
		// handed to y one by one.
		AdjustKeyFrame result = new AdjustKeyFrame(-1L);

		AdjustKeyFrame keyFrame = (AdjustKeyFrame) leftKey, rightFrame = (AdjustKeyFrame) rightKey;
		GlUtil.interpolateValue(position, keyFrame, rightFrame, "DIFF", result);
		GlUtil.interpolateValue(position, keyFrame, rightFrame, "ROTATION", result);
		GlUtil.interpolateValue(position, keyFrame, rightFrame, "CENTERX", result);
		GlUtil.interpolateValue(position, keyFrame, rightFrame, "CENTERY", result);
		GlUtil.interpolateValue(position, keyFrame, rightFrame, "CENTERRADIUS", result);
		GlUtil.interpolateValue(position, keyFrame, rightFrame, "MASKWIDTH", result);
		GlUtil.interpolateValue(position, keyFrame, rightFrame, "MASKHEIGHT", result);
		GlUtil.interpolateValue(position, keyFrame, rightFrame, "ASPECT", result);
		GlUtil.interpolateValue(position, keyFrame, rightFrame, "SCALE_X", result);
		GlUtil.interpolateValue(position, keyFrame, rightFrame, "SCALE_Y", result);
		GlUtil.interpolateValue(position, keyFrame, rightFrame, "MASK_SIZE_RATE", result);

		y(result, "DIFF");
		y(result, "ROTATION");
		y(result, "CENTERX");
		y(result, "CENTERY");
		y(result, "CENTERRADIUS");
		y(result, "MASKWIDTH");
		y(result, "MASKHEIGHT");
		y(result, "ASPECT");
		y(result, "SCALE_X");
		y(result, "SCALE_Y");
		y(result, "MASK_SIZE_RATE");
	}

	@Override
	public final void removeKeyFrame(HVEKeyFrame hveKeyFrame, int type) {
		// Only type 1 removes values; any other type returns at once.
		if (type != 1 || !(hveKeyFrame instanceof AdjustKeyFrame)) {
			return;
		}
		AdjustKeyFrame key = (AdjustKeyFrame) hveKeyFrame;
		Q(key, "DIFF");
		Q(key, "ROTATION");
		Q(key, "CENTERX");
		Q(key, "CENTERY");
		Q(key, "CENTERRADIUS");
		Q(key, "MASKWIDTH");
		Q(key, "MASKHEIGHT");
		Q(key, "ASPECT");
		Q(key, "SCALE_X");
		Q(key, "SCALE_Y");
		Q(key, "MASK_SIZE_RATE");
	}

	@Override
	public final void addKeyFrame(HVEKeyFrame hveKeyFrame) {
		if (!(hveKeyFrame instanceof AdjustKeyFrame)) {
			return;
		}
		AdjustKeyFrame key = (AdjustKeyFrame) hveKeyFrame;
		P(key, "DIFF");
		P(key, "ROTATION");
		P(key, "CENTERX");
		P(key, "CENTERY");
		P(key, "CENTERRADIUS");
		P(key, "MASKWIDTH");
		P(key, "MASKHEIGHT");
		P(key, "ASPECT");
		P(key, "SCALE_X");
		P(key, "SCALE_Y");
		P(key, "MASK_SIZE_RATE");
	}

	@Override
	public final void u(long timeUs, RenderParams frame) {
		resetKeys();
		super.u(0L, frame);
	}

}

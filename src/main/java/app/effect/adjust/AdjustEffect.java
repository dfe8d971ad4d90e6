/*
 * An ADJUST-type effect. On each frame it calls V with C("FILTER_STRENTH_KEY") and the name
 * "Intensity", then passes the time and frame to the base class.
 */
package app.effect.adjust;

import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.sdk.effect.HVEEffect;

import app.editor.preload.RenderParams;
import app.render.gl.BaseEffect;

import java.lang.ref.WeakReference;

public final class AdjustEffect extends BaseEffect {
	public AdjustEffect(WeakReference<HuaweiVideoEditor> editor, HVEEffect.EffectOptions info) {
		super(editor, info, HVEEffect.HVEEffectType.ADJUST);
	}

	@Override
	public final void u(long timeUs, RenderParams frame) {
		V(
				C("FILTER_STRENTH_KEY"),
				"Intensity"
		);
		super.u(timeUs, frame);
	}
}

/*
 * Groups child effect nodes behind one effect. It reads an EffectList from a JSON path ending in
 * /effect.json. Keyframe, renderer, parameter and update calls are forwarded to each child in list
 * order. Whenever the group's start time, end time or J changes, syncChildren resets every child's
 * span from the group's own span. When drawing, u folds the requested time into the repeating
 * group span and draws only the children whose span covers the folded time.
 */
package app.effect.adjust;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.Feature;
import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.sdk.effect.HVEEffect;
import com.huawei.hms.videoeditor.sdk.keyframe.HVEKeyFrame;

import app.edit.BitmapFrame;
import app.editor.preload.RenderParams;
import app.log.LogUtil;
import graph.EffectNode;
import keyframes.KeyFrameEffect;
import support.Registry;
import app.render.gl2.GlUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class EffectGroup extends com.huawei.hms.videoeditor.sdk.effect.b implements EffectNode, KeyFrameEffect {

	/**
	 * Never null once construction ends: an empty EffectList stands in when the file read yields
	 * null.
	 */
	public final EffectList config;
	public final ArrayList<EffectNode> effects = new ArrayList<>();

	public EffectGroup(WeakReference<HuaweiVideoEditor> editor, HVEEffect.EffectOptions info) {
		super(editor, info, HVEEffect.HVEEffectType.NORMAL);
		String path = androidx.camera.core.impl.a_2.c(info.c, "/effect.json");
		// UseBigDecimal is masked out of the default parser features, so decimals in the file are
		// not parsed as BigDecimal.
		EffectList list = (EffectList) GlUtil.readJson(
				JSON.DEFAULT_PARSER_FEATURE & ~Feature.UseBigDecimal.getMask(), path, EffectList.class);
		config = list != null ? list : new EffectList();
		Registry.get(EffectContext.appContext).getClass();
	}

	@Override
	public final float C(String key) {
		// The value comes from the first child whose o map holds the key, so later children with
		// the same key are ignored; 0F is returned when no child has it. Every child must be an
		// HVEEffect or the cast throws.
		for (EffectNode effect : effects) {
			if (((HVEEffect) effect).o.containsKey(key)) {
				return ((HVEEffect) effect).C(key);
			}
		}
		return 0F;
	}

	@Override
	public void update(long timeUs, BitmapFrame output) {
		// A may be null, in which case only the children are updated.
		if (A != null) {
			A.v(timeUs);
		}
		for (EffectNode effect : effects) {
			effect.update(timeUs, output);
		}
	}

	@Override
	public final void J(long timeUs) {
		super.J(timeUs);
		syncChildren();
	}

	@Override
	public final void M(float value, String key) {
		// Each child gets the same key and value; every child must be an HVEEffect for the cast to
		// succeed.
		for (EffectNode effect : effects) {
			((HVEEffect) effect).M(value, key);
		}
	}

	public final long getDuration() {
		// the configured duration is always zero, so the group's own span is used
		config.getClass();
		long duration = (long) 0.0F;
		// For example, start 1000 and end 3000 give a duration of 2000.
		return duration == 0 ? getEndTime() - getStartTime() : duration;
	}

	/**
	 * Entry i of config.effects is read for child i, so config must hold at least as many entries
	 * as there are children, or get throws IndexOutOfBoundsException. Times pass through float, so
	 * a value above 2^24 loses exactness: 16777217 comes back as 16777216.
	 */
	public final void syncChildren() {
		EffectList group = config;
		// config is null only before the constructor has assigned it.
		if (group == null) {
			return;
		}
		float duration = getDuration();
		for (int i = 0; i < effects.size(); i++) {
			EffectNode e = effects.get(i);
			float start = getStartTime();
			ArrayList<EffectList.EffectEntry> entries = group.effects;
			entries.get(i).getClass();
			// The offset is always zero, so every child starts at the group's getStartTime() and spans its whole duration.
			float offset = 0.0F * duration;
			e.setStartTime((long) (start + offset));
			e = effects.get(i);
			start = getStartTime();
			entries.get(i).getClass();
			e.setEndTime((long) (offset + start + duration));
		}
	}

	@Override
	public final void interpolateKeyFrames(long position, HVEKeyFrame leftKey, HVEKeyFrame rightKey) {
		for (EffectNode effect : effects) {
			if (effect instanceof KeyFrameEffect) {
				((KeyFrameEffect) effect).interpolateKeyFrames(position, leftKey, rightKey);
			}
		}
	}

	@Override
	public final void removeKeyFrame(HVEKeyFrame hveKeyFrame, int type) {
		for (EffectNode effect : effects) {
			if (effect instanceof KeyFrameEffect) {
				((KeyFrameEffect) effect).removeKeyFrame(hveKeyFrame, type);
			}
		}
	}

	@Override
	public final void addKeyFrame(HVEKeyFrame hveKeyFrame) {
		for (EffectNode effect : effects) {
			if (effect instanceof KeyFrameEffect) {
				((KeyFrameEffect) effect).addKeyFrame(hveKeyFrame);
			}
		}
	}

	@Override
	public final void bindRenderer(com.huawei.hms.videoeditor.sdk.engine.rendering.b.b_2 source) {
		// With a null source, no child is bound.
		if (source == null) {
			return;
		}
		int logLevel = LogUtil.logLevel;
		for (EffectNode effect : effects) {
			effect.bindRenderer(source);
		}
	}

	@Override
	public final boolean n() {
		// The result of super.n is ignored and the method always returns true; the group's A is
		// then handed to every keyframe-capable child.
		super.n();
		com.huawei.hms.videoeditor.sdk.keyframe.KeyFrameHolder keyFrameManager = this.A;
		for (EffectNode effect : effects) {
			if (effect instanceof KeyFrameEffect) {
				((KeyFrameEffect) effect).setKeyFrameManager(keyFrameManager);
			}
		}
		return true;
	}

	@Override
	public final void setEndTime(long endTime) {
		super.setEndTime(endTime);
		// Setting either bound re-derives all child spans, so children never keep a stale span.
		syncChildren();
	}

	@Override
	public final void setStartTime(long startTime) {
		super.setStartTime(startTime);
		syncChildren();
	}

	@Override
	public final void setKeyFrameManager(com.huawei.hms.videoeditor.sdk.keyframe.KeyFrameHolder keyFrameManager) {
		// The holder is only forwarded; the group keeps no reference of its own.
		for (EffectNode effect : effects) {
			if (effect instanceof KeyFrameEffect) {
				((KeyFrameEffect) effect).setKeyFrameManager(keyFrameManager);
			}
		}
	}

	@Override
	public final void u(long timeUs, RenderParams frame) {
		// Nothing is drawn at or after getEndTime(); the zero check below keeps the modulo from dividing by
		// zero.
		if (timeUs >= getEndTime()) {
			return;
		}
		long duration = getDuration();
		if (duration == 0) {
			return;
		}
		// map the time into the repeating group span
		long timeline = (timeUs - getStartTime()) % duration;
		// e.g. getStartTime()=1000, duration 500, timeUs 2300 gives 1300 % 500 = 300 and timestamp 1300.
		// Before getStartTime(), Java's % is negative, so timestamp falls below it.
		long timestamp = getStartTime() + timeline;
		for (EffectNode effect : effects) {
			// Only children whose [getStartTime(), getEndTime()) range holds the mapped time draw this frame.
			if (timestamp >= effect.getStartTime() && timestamp < effect.getEndTime()) {
				// Children receive the folded timestamp, not the caller's timeUs.
				effect.u(timestamp, frame);
			}
		}
	}
}

// Stands in for the HMS video editor SDK, which is not served: a text clip, as plain data.
package com.huawei.hms.videoeditor.sdk.asset;

import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import geom.StringPair;

public class HVEWordAsset extends HVEEffectAsset {
    public enum HVEWordAssetType { NORMAL, NORMAL_TEMPLATE }

    /** Text and style id. */
    public final StringPair j0 = new StringPair();
    /** The text shown. */
    public String e0 = "";
    public HVEWordAssetType g0 = HVEWordAssetType.NORMAL;
    /** A template's texts. */
    public List<String> f0;
    /** Text box size. */
    public float E;
    public float F;
    /** Materials the text uses (bubble h0, flower i0: path as key, id as value), its animations (in, out, loop) and its style. */
    public StringPair h0 = new StringPair();
    public StringPair i0 = new StringPair();
    public com.huawei.hms.videoeditor.sdk.effect.scriptable.text.TextAnimation l0;
    public com.huawei.hms.videoeditor.sdk.effect.scriptable.text.TextAnimation m0;
    public com.huawei.hms.videoeditor.sdk.effect.scriptable.text.TextAnimation n0;

    /** Sets the in, out or loop animation (by its type a) from a material; an empty name clears it. */
    public final void Q0(String name, String path, String type) {
        com.huawei.hms.videoeditor.sdk.effect.scriptable.text.TextAnimation animation = null;
        if (name != null && !name.isEmpty()) {
            animation = new com.huawei.hms.videoeditor.sdk.effect.scriptable.text.TextAnimation();
            animation.a = type;
            animation.e = new com.huawei.hms.videoeditor.sdk.effect.HVEEffect.EffectOptions(name, "", path);
        }
        if ("enter_animation".equals(type)) {
            l0 = animation;
        } else if ("leave_animation".equals(type)) {
            m0 = animation;
        } else {
            n0 = animation;
        }
    }
    /** The style edits write to and the text draws with. */
    public final com.huawei.hms.videoeditor.sdk.bean.HVEWordStyle k0 = new com.huawei.hms.videoeditor.sdk.bean.HVEWordStyle();
    /** The text's render effect, made with the asset once the SDK has the app's context. */
    public app.effect.adjust.TextEffect Z;

    /** The in (ENTER), out (LEAVE) or loop animation. */
    public final com.huawei.hms.videoeditor.sdk.effect.scriptable.text.TextAnimation M0(
            com.huawei.hms.videoeditor.sdk.effect.scriptable.text.TextAnimation.Type type) {
        return type == com.huawei.hms.videoeditor.sdk.effect.scriptable.text.TextAnimation.Type.ENTER ? l0
                : type == com.huawei.hms.videoeditor.sdk.effect.scriptable.text.TextAnimation.Type.LEAVE ? m0 : n0;
    }

    /** Sets the in, out or loop animation (its kind named in a) to the material (key path, value id); an empty key clears it. */
    public final void G0(String key, String value,
            com.huawei.hms.videoeditor.sdk.effect.scriptable.text.TextAnimation.Type type) {
        com.huawei.hms.videoeditor.sdk.effect.scriptable.text.TextAnimation animation = null;
        if (key != null && !key.isEmpty()) {
            animation = new com.huawei.hms.videoeditor.sdk.effect.scriptable.text.TextAnimation();
            animation.type = type;
            animation.a = type == com.huawei.hms.videoeditor.sdk.effect.scriptable.text.TextAnimation.Type.ENTER ? "enter_animation"
                    : type == com.huawei.hms.videoeditor.sdk.effect.scriptable.text.TextAnimation.Type.LEAVE ? "leave_animation"
                    : "loop_animation";
            animation.stringPair.key = key;
            animation.stringPair.value = value;
            animation.e = new com.huawei.hms.videoeditor.sdk.effect.HVEEffect.EffectOptions("", value, key);
        }
        if (type == com.huawei.hms.videoeditor.sdk.effect.scriptable.text.TextAnimation.Type.ENTER) {
            l0 = animation;
        } else if (type == com.huawei.hms.videoeditor.sdk.effect.scriptable.text.TextAnimation.Type.LEAVE) {
            m0 = animation;
        } else {
            n0 = animation;
        }
    }

    /** Runs a change of the text on its effect (the SDK's render thread; here at once). */
    public final void I0(Runnable task) {
        task.run();
    }

    /** Sets the text box size. */
    public final void H0(float width, float height) {
        E = width;
        F = height;
    }

    /** The style to draw with. */
    public final com.huawei.hms.videoeditor.sdk.bean.HVEWordStyle O0() {
        return k0;
    }

    /** Lock held while the text is laid out. */
    public final Object Y = new Object();

    public HVEWordAsset(WeakReference<HuaweiVideoEditor> editor, String text) {
        super("", editor);
        w = HVEAssetType.WORD;
        j0.key = text;
        j0.value = "";
        e0 = text;
        endTime = 3000L;
        if (com.huawei.hms.videoeditor.HVEEditorLibraryApplication.getContext() != null) {
            Z = new app.effect.adjust.TextEffect(editor);
        }
    }

    /** Draws the text's effect over the text's span, then the clip's effects. */
    @Override
    public void draw(long time, List<com.huawei.hms.videoeditor.sdk.effect.HVEEffect> effects,
            app.editor.preload.RenderParams params) {
        if (Z != null) {
            Z.startTime = startTime;
            Z.endTime = endTime;
            Z.u(time, params);
        }
        super.draw(time, effects, params);
    }

    /** Sets text and style. */
    public final void R0(String text, String style) {
        j0.key = text;
        j0.value = style;
        e0 = text;
    }

    public final String N0() {
        return e0;
    }

    /** Lays the text set out again on its effect (the SDK's word update task), so the text drawn is that text. */
    public final void u0() {
        I0(new callback.WordAssetUpdateTask(this));
    }

    /** Refreshes the text box (the engine's work; nothing to keep here). */
    public final void s0() {
        super.s0();
    }

    /** Replaces a template's text at index. */
    public final void T0(int index, String text) {
        if (f0 != null && index >= 0 && index < f0.size()) {
            f0.set(index, text);
        }
    }

    @Override
    public HVEWordAsset copy() {
        HVEWordAsset copy = copyVisible(new HVEWordAsset(timeline, e0));
        copy.j0.key = j0.key;
        copy.j0.value = j0.value;
        copy.g0 = g0;
        copy.f0 = f0 == null ? null : new ArrayList<>(f0);
        copy.E = E;
        copy.F = F;
        return copy;
    }
}

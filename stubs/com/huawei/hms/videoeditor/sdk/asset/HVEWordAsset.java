// Stands in for the HMS video editor SDK, which is not served: a text clip, as plain data.
package com.huawei.hms.videoeditor.sdk.asset;

import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import geom.StringPair;

public class HVEWordAsset extends e_2 {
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
    /** Materials the text uses (font h0, bubble i0), its animations (in, out, loop) and its style. */
    public com.huawei.hms.videoeditor.sdk.effect.HVEEffect.a_2 h0;
    public com.huawei.hms.videoeditor.sdk.effect.HVEEffect.a_2 i0;
    public com.huawei.hms.videoeditor.sdk.effect.scriptable.text.TextAnimation l0;
    public com.huawei.hms.videoeditor.sdk.effect.scriptable.text.TextAnimation m0;
    public com.huawei.hms.videoeditor.sdk.effect.scriptable.text.TextAnimation n0;
    public com.huawei.hms.videoeditor.sdk.bean.HVEWordStyle style;

    public final com.huawei.hms.videoeditor.sdk.bean.HVEWordStyle O0() {
        return style;
    }

    /** Lock held while the text is laid out. */
    public final Object Y = new Object();

    public HVEWordAsset(WeakReference<HuaweiVideoEditor> editor, String text) {
        super("", editor);
        w = HVEAssetType.WORD;
        j0.key = text;
        j0.value = "";
        e0 = text;
        o = 3000L;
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

    /** Lays the text out again (the engine's work; nothing to keep here). */
    public final void u0() {
    }

    /** Refreshes the text box (the engine's work; nothing to keep here). */
    public final void s0() {
    }

    /** Replaces a template's text at index. */
    public final void T0(int index, String text) {
        if (f0 != null && index >= 0 && index < f0.size()) {
            f0.set(index, text);
        }
    }

    @Override
    public HVEWordAsset A() {
        HVEWordAsset copy = copyVisible(new HVEWordAsset(C, e0));
        copy.j0.key = j0.key;
        copy.j0.value = j0.value;
        copy.g0 = g0;
        copy.f0 = f0 == null ? null : new ArrayList<>(f0);
        copy.E = E;
        copy.F = F;
        return copy;
    }
}

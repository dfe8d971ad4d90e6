// Stands in for the HMS video editor SDK, which is not served: the effect factory.
package com.huawei.hms.videoeditor.sdk.effect;

import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;

import java.lang.ref.WeakReference;

public final class EffectFactory {
    private EffectFactory() {
    }

    /**
     * A new effect made from options, of the type they declare (the app's renderer for the types
     * it draws, plain data otherwise); null without options. An effect of the effect panel (NORMAL) with a material is
     * the material's shader pass. Both kinds of transition are drawn by
     * the lane through TextureTransitionEffect; an adjustment without a material is the colour
     * adjust with its own programs.
     */
    public static HVEEffect create(WeakReference<HuaweiVideoEditor> editor, HVEEffect.EffectOptions options) {
        if (options == null) {
            return null;
        }
        switch (options.type) {
            case TRANSITION:
            case TRANSITION_NORMAL:
                HVEEffect transition = new app.effect.adjust.TextureTransitionEffect(editor, options);
                transition.type = options.type;
                return transition;
            case ADJUST:
                return options.c == null ? new app.effect.adjust.ColorAdjustEffect(editor, options)
                        : new app.effect.adjust.AdjustEffect(editor, options);
            case FILTER:
                return new app.effect.adjust.FilterStrengthEffect(editor, options);
            case MASK:
                return new app.effect.adjust.MaskEffect(editor, options);
            case CHROMAKEY:
                return new app.effect.adjust.ChromaKeyEffect(editor, options);
            case STICKER_ANIMATION:
                return new app.effect.adjust.StickerAnimationEffect(editor, options);
            case NORMAL:
                return options.c == null ? new HVEEffect(editor, options) : new app.render.gl.BaseEffect(editor, options);
            default:
                return new HVEEffect(editor, options);
        }
    }
}

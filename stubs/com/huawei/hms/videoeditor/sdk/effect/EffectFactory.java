// Stands in for the HMS video editor SDK, which is not served: the effect factory.
package com.huawei.hms.videoeditor.sdk.effect;

import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;

import java.lang.ref.WeakReference;

public final class EffectFactory {
    private EffectFactory() {
    }

    /**
     * A new effect made from options, of the type they declare (the app's renderer for the types
     * it draws, plain data otherwise); null without options.
     */
    public static HVEEffect create(WeakReference<HuaweiVideoEditor> editor, HVEEffect.EffectOptions options) {
        if (options == null) {
            return null;
        }
        switch (options.type) {
            case TRANSITION:
                return new app.effect.adjust.TextureTransitionEffect(editor, options);
            case TRANSITION_NORMAL:
                return new app.effect.adjust.GlTransitionEffect(editor, options);
            case ADJUST:
                return new app.effect.adjust.AdjustEffect(editor, options);
            case STICKER_ANIMATION:
                return new app.effect.adjust.StickerAnimationEffect(editor, options);
            default:
                return new HVEEffect(editor, options);
        }
    }
}

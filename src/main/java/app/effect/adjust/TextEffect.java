/*
 * Renders text through a WordTextEffect scene that the constructor registers as the "TextScene"
 * value. The static block copies the "text_template" assets into the default content path and
 * points the descriptor at "text_renderer_effect" inside it. adjustLayout and applyWordStyle
 * reshape the scene. u picks the text animation for each frame and builds an update for it, run at
 * once when E is set or else held until the next T call.
 */
package app.effect.adjust;

import com.huawei.hms.videoeditor.HVEEditorLibraryApplication;
import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.sdk.bean.HVEWordStyle;
import com.huawei.hms.videoeditor.sdk.effect.HVEEffect;
import com.huawei.hms.videoeditor.sdk.effect.scriptable.text.TextAnimation;
import com.huawei.hms.videoeditor.sdk.engine.word.WordEngine;
import com.huawei.hms.videoeditor.sdk.util.FileUtil;

import app.analytics3.MaskCurve;
import app.editor.preload.RenderParams;
import app.materials2.MaterialPaths;
import app.render.gl.BaseEffect;
import text.effect.TextTransform;
import text.effect.WordSpriteEffect;
import text.effect.WordTextEffect;
import graphics.Vector2;
import text.param.TextSceneParam;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class TextEffect extends BaseEffect {
    public static final HVEEffect.EffectOptions DESCRIPTOR;
    public final WordTextEffect textScene = new WordTextEffect();
    /**
     * Holds at most one deferred update; a newer one from u overwrites an unrun one.
     */
    public androidx.camera.camera2.interop.g_2 pendingUpdate = null;
    public TextAnimation currentAnimation = null;
    public final MaskCurve animations = new MaskCurve();

    static {
        String str = MaterialPaths.contentDefaultPath;
        FileUtil.a(HVEEditorLibraryApplication.getContext(), "text_template", str);
        DESCRIPTOR = new HVEEffect.EffectOptions("", "", com.google.common.primitives.a_2.e(
                com.google.common.primitives.a_2.v(str), File.separator, "text_renderer_effect"));
    }

    /**
     * Relayout happens only when the mode changes or the i2:i3 ratio differs exactly from the
     * current size ratio. In mode 0 the longer side becomes 500: 720 by 1280 gives 281.25 by 500,
     * 1920 by 1080 gives 500 by 281.25, and the engine gets the truncated ints.
     */
    public final void adjustLayout(int i, int i2, int i3) {
        float f3 = i2;
        float f4 = i3;
        WordTextEffect wordTextEffect = this.textScene;
        TextTransform transform = wordTextEffect.baseTransform;
        Vector2 size = transform.size;
        float f6 = size.x / size.y;
        if (i != wordTextEffect.layoutMode || Float.compare(f3 / f4, f6) != 0) {
            wordTextEffect.layoutMode = i;
            WordEngine wordEngine = wordTextEffect.wordEngine;
            wordEngine.c(i);
            if (wordTextEffect.layoutMode == 0) {
                if (i2 < i3) {
                    transform.size.y = 500.0f;
                    transform.size.x = (f3 * 500.0f) / f4;
                } else {
                    transform.size.x = 500.0f;
                    transform.size.y = (f4 * 500.0f) / f3;
                }
                wordEngine.d((int) transform.size.x, (int) transform.size.y);
                HVEWordStyle engineStyle;
                // The engine's style is read under the engine's own lock.
                synchronized (wordEngine) {
                    engineStyle = wordEngine.b;
                }
                wordTextEffect.fontSize = engineStyle.z;
            }
        }
    }

    public final void applyWordStyle(HVEWordStyle hVEWordStyle) {
        WordTextEffect wordTextEffect = this.textScene;
        HVEWordStyle wordStyle = wordTextEffect.wordStyle;
        wordStyle.a(hVEWordStyle);
        wordTextEffect.wordEngine.i(hVEWordStyle);
        for (WordSpriteEffect sprite : (ArrayList<WordSpriteEffect>) wordTextEffect.sprites) {
            sprite.applyStyle(hVEWordStyle);
        }
        // In mode 0 the font size stays the one adjustLayout read from the engine.
        if (wordTextEffect.layoutMode != 0) {
            wordTextEffect.fontSize = wordStyle.z;
        }
        wordTextEffect.updateLayout();
    }

    public final int getTextHeight() {
        TextTransform transform = this.textScene.baseTransform;
        // The cast truncates: 281.25 at scale 1.5 gives 421.
        return (int) (transform.size.y * transform.scale);
    }

    public final int getTextWidth() {
        TextTransform transform = this.textScene.baseTransform;
        return (int) (transform.size.x * transform.scale);
    }

    @Override
    public final void T() {
        super.T();
        androidx.camera.camera2.interop.g_2 update = this.pendingUpdate;
        if (update != null) {
            update.run();
            // Cleared after running so a deferred update fires at most once.
            this.pendingUpdate = null;
        }
    }

    @Override
    public final void u(long j, RenderParams renderParams) {
        long start = getStartTime();
        long end = getEndTime();
        MaskCurve maskCurve = this.animations;
        TextAnimation textAnimation = (TextAnimation) maskCurve.current;
        // With no current animation, the first one applies while j < start + its duration, else
        // the last one while j >= end - its duration, else none. Example: start 0, end 5000,
        // durations 1000 and 800: j 500 picks first, 3000 none, 4500 last.
        if (textAnimation == null) {
            textAnimation = (TextAnimation) maskCurve.first;
            if (textAnimation == null || j >= textAnimation.duration + start) {
                textAnimation = (TextAnimation) maskCurve.last;
                if (textAnimation == null || j < end - textAnimation.duration) {
                    textAnimation = null;
                }
            }
        }
        // An update is built only when the pick differs from the applied one or the pick is
        // flagged enabled; clearing the flag below makes that flag fire once.
        if (((TextAnimation) maskCurve.applied) != textAnimation || (textAnimation != null && textAnimation.enabled)) {
            androidx.camera.camera2.interop.g_2 update = new androidx.camera.camera2.interop.g_2(5, this, textAnimation);
            if (this.E) {
                update.run();
            } else {
                this.pendingUpdate = update;
            }
            if (textAnimation != null) {
                textAnimation.enabled = false;
            }
            maskCurve.applied = textAnimation;
        }
        super.u(j, renderParams);
    }

    public TextEffect(WeakReference<HuaweiVideoEditor> weakReference) {
        super(weakReference, DESCRIPTOR);
        V(new TextSceneParam(this.textScene), "TextScene");
    }
}

/*
 * Runnable that, under the asset's Y lock, lays out the asset's text effect and stores its
 * measured width and height in E and F. A non-empty text takes the box layout read from it.
 * Otherwise mode 2 with a zero box is used, and the font size is reset from the word engine's
 * style before relayout.
 */
package callback;

import android.text.TextUtils;

import com.huawei.hms.videoeditor.sdk.asset.HVEWordAsset;
import com.huawei.hms.videoeditor.sdk.bean.HVEWordStyle;
import com.huawei.hms.videoeditor.sdk.engine.word.WordEngine;

import app.effect.adjust.TextEffect;
import text.effect.WordTextEffect;

public final class WordTextApplyTask implements Runnable {
    public final HVEWordAsset asset;
    public final String text;

    public WordTextApplyTask(HVEWordAsset asset, String text) {
        this.asset = asset;
        this.text = text;
    }

    @Override
    public final void run() {
        synchronized (this.asset.Y) {
            if (this.asset.Z != null) {
                // With a bubble set (text is its material path), the text is laid out in the
                // bubble's text box, read from the material as {mode, width, height}.
                if (!TextUtils.isEmpty(text)) {
                    TextEffect effect = this.asset.Z;
                    int[] box = com.welsalia.common.util.c_2.c(text);
                    effect.adjustLayout(box[0], box[1], box[2]);
                    this.asset.E = effect.getTextWidth();
                    this.asset.F = effect.getTextHeight();
                    return;
                }

                // The check below reads layoutMode after adjustLayout, so the font reset runs only
                // when the effect reports mode 2.
                this.asset.Z.adjustLayout(2, 0, 0);
                WordTextEffect wordTextEffect = this.asset.Z.textScene;
                if (wordTextEffect.layoutMode == 2) {
                    WordEngine wordEngine = wordTextEffect.wordEngine;
                    HVEWordStyle wordStyle;
                    // The engine's style is read under the engine's own lock, nested inside the
                    // asset's Y lock.
                    synchronized (wordEngine) {
                        wordStyle = wordEngine.b;
                    }
                    wordTextEffect.fontSize = wordStyle.z;
                    wordEngine.c(2);
                    wordEngine.d(0, 0);
                    wordTextEffect.updateLayout();
                }

                this.asset.E = this.asset.Z.getTextWidth();
                this.asset.F = this.asset.Z.getTextHeight();
            }
        }
    }
}

/*
 * Runnable that, under the asset's Y lock, pushes the asset's e0 text into its text effect and
 * copies the effect's text back. It then stores the effect's measured width and height in E and F
 * and passes them to H0. Nothing happens when Z is null.
 */
package callback;

import com.huawei.hms.videoeditor.sdk.asset.HVEWordAsset;

import app.effect.adjust.TextEffect;
import text.effect.WordTextEffect;

public final class WordAssetUpdateTask implements Runnable {
    public final HVEWordAsset asset;

    public WordAssetUpdateTask(HVEWordAsset asset) {
        this.asset = asset;
    }

    @Override
    public final void run() {
        synchronized (this.asset.Y) {
            HVEWordAsset current = this.asset;
            TextEffect effect = current.Z;
            if (effect != null) {
                String text = current.e0;
                effect.textScene.setText(text);
                HVEWordAsset updated = this.asset;
                WordTextEffect wordTextEffect = updated.Z.textScene;
                // e0 is overwritten with the effect's text after setText, keeping the two
                // equal.
                updated.e0 = wordTextEffect.text;
                this.asset.E = this.asset.Z.getTextWidth();
                this.asset.F = this.asset.Z.getTextHeight();
                this.asset.H0(this.asset.E, this.asset.F);
            }
        }
    }
}

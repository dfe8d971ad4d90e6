/*
 * Runnable that, under the asset's Y lock, applies the style returned by O0 to the asset's text
 * effect. It first rebuilds the effect's style layers from that style when i0.key is empty, then
 * stores the measured text size in E and F and passes it to H0. It does nothing when Z is null.
 */
package callback;

import android.text.TextUtils;

import com.huawei.hms.videoeditor.sdk.asset.HVEWordAsset;
import com.huawei.hms.videoeditor.sdk.bean.HVEWordStyle;

import app.effect.adjust.TextEffect;
import text.effect.WordStyleLayers;

public final class WordStyleApplyTask implements Runnable {
    public final HVEWordAsset asset;

    /**
     * The style argument is not stored; run uses O0's result instead.
     */
    public WordStyleApplyTask(HVEWordAsset asset, HVEWordStyle style) {
        this.asset = asset;
    }

    @Override
    public final void run() {
        synchronized (this.asset.Y) {
            HVEWordAsset current = this.asset;
            if (current.Z != null) {
                HVEWordStyle style = current.O0();
                // Style layers are rebuilt from the style only when i0.key is empty. Otherwise the
                // existing layers are kept.
                if (TextUtils.isEmpty(this.asset.i0.key)) {
                    TextEffect effect = this.asset.Z;
                    WordStyleLayers styleLayers = WordStyleLayers.buildFromStyle(style);
                    effect.textScene.setStyleLayers(styleLayers);
                }

                this.asset.Z.applyWordStyle(style);
                this.asset.E = this.asset.Z.getTextWidth();
                this.asset.F = this.asset.Z.getTextHeight();
                this.asset.H0(this.asset.E, this.asset.F);
            }
        }
    }
}

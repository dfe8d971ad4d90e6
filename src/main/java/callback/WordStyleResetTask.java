package callback;

import android.text.TextUtils;

import com.huawei.hms.videoeditor.sdk.asset.HVEWordAsset;
import com.huawei.hms.videoeditor.sdk.bean.HVEWordStyle;

import app.effect.adjust.TextEffect;
import text.effect.WordStyleLayers;

public final class WordStyleResetTask implements Runnable {
    public final HVEWordAsset asset;

    public WordStyleResetTask(HVEWordAsset asset) {
        this.asset = asset;
    }

    @Override
    public final void run() {
        synchronized (this.asset.Y) {
            HVEWordAsset current = this.asset;
            if (current.Z != null) {
                // With a flower (fancy text) set in i0, the flower's own layers are used, read from
                // its material at i0.key; otherwise the layers are built from the style.
                if (!TextUtils.isEmpty(current.i0.key)) {
                    HVEWordAsset source = this.asset;
                    TextEffect sourceEffect = source.Z;
                    WordStyleLayers flowerLayers = com.welsalia.common.util.c_2.a(source.i0.key);
                    sourceEffect.textScene.setStyleLayers(flowerLayers);
                    sourceEffect.applyWordStyle(source.O0());
                    return;
                }

                HVEWordStyle style = this.asset.O0();
                TextEffect effect = this.asset.Z;
                // The layers are rebuilt from the style before the style is applied, so both come
                // from the same O0 result.
                WordStyleLayers styleLayers = WordStyleLayers.buildFromStyle(style);
                effect.textScene.setStyleLayers(styleLayers);
                this.asset.Z.applyWordStyle(style);
            }
        }
    }
}

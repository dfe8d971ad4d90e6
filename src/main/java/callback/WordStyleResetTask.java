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
                // The rest of this method runs only when i0.a is empty.
                if (!TextUtils.isEmpty(current.i0.a)) {
                    HVEWordAsset source = this.asset;
                    TextEffect sourceEffect = source.Z;
                    com.welsalia.common.util.c_2.a(source.i0.a);
                    throw null;
                }

                HVEWordStyle style = this.asset.U0();
                TextEffect effect = this.asset.Z;
                // The layers are rebuilt from the style before the style is applied, so both come
                // from the same U0 result.
                WordStyleLayers styleLayers = WordStyleLayers.buildFromStyle(style);
                effect.wordTextEffect.setStyleLayers(styleLayers);
                this.asset.Z.applyWordStyle(style);
            }
        }
    }
}

// Stands in for the video editor kit's colour cutout model (not in this repository): the colour's channels,
// the background colour shown (setBackgroundColor takes green first, as the kit passes it), how often the
// cutout was redone (refresh), whether the cutout is on (o) and the clip it goes on (c). Each change of the
// colour puts it on the clip's chroma key (ChromaKeyEffect's colorR/G/B) as one history step.
package com.huawei.hms.videoeditor.ui.material;

import android.graphics.Color;

import androidx.lifecycle.MutableLiveData;

import com.huawei.hms.videoeditor.sdk.asset.HVEAsset;
import com.huawei.hms.videoeditor.sdk.asset.HVEEffectAsset;
import com.huawei.hms.videoeditor.sdk.effect.EffectFactory;
import com.huawei.hms.videoeditor.sdk.effect.HVEEffect;

import java.util.List;

import app.edit.EffectOperation;
import app.effect.adjust.ChromaKeyEffect;

public class ColorCutoutPresenter {
    public int red;
    public int green;
    public int blue;
    public int backgroundColor;
    public int refreshes;
    public final MutableLiveData<Boolean> o = new MutableLiveData<>();
    public HVEAsset applied;

    public void setBackgroundColor(int green, int red, int blue) {
        backgroundColor = Color.rgb(red, green, blue);
    }

    /** Applies the colour to the cutout. */
    public void refresh() {
        refreshes++;
        c(applied);
    }

    /** Applies the current cutout to the clip: a chroma key of the colour in place of its own, unless it keys that colour. */
    public void c(HVEAsset asset) {
        applied = asset;
        if (!(asset instanceof HVEEffectAsset)) {
            return;
        }
        List<HVEEffect> keys = asset.D(HVEEffect.HVEEffectType.CHROMAKEY);
        HVEEffect old = keys.isEmpty() ? null : keys.get(0);
        int[] now = old == null ? new int[3] : new int[] {old.getIntVal("colorR"), old.getIntVal("colorG"), old.getIntVal("colorB")};
        if (now[0] == red && now[1] == green && now[2] == blue) {
            return;
        }
        HVEEffect.EffectOptions options = new HVEEffect.EffectOptions("chroma key", null, null);
        options.type = HVEEffect.HVEEffectType.CHROMAKEY;
        ChromaKeyEffect key = (ChromaKeyEffect) (old == null ? EffectFactory.create(asset.timeline, options) : old.copy());
        key.setIntParam(red, "colorR");
        key.setIntParam(green, "colorG");
        key.setIntParam(blue, "colorB");
        new EffectOperation((HVEEffectAsset) asset, key, HVEEffect.HVEEffectType.CHROMAKEY).perform();
    }
}

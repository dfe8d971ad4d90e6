// Stands in for the video editor kit's colour cutout model (not in this repository): the colour's channels,
// the background colour shown (setBackgroundColor takes green first, as the kit passes it), how often the
// cutout was redone (refresh), whether the cutout is on (o) and the clip it was last applied to (c).
package com.huawei.hms.videoeditor.ui.material;

import android.graphics.Color;

import androidx.lifecycle.MutableLiveData;

import com.huawei.hms.videoeditor.sdk.asset.HVEAsset;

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
    }

    /** Applies the current cutout to the clip. */
    public void c(HVEAsset asset) {
        applied = asset;
    }
}

// Stands in for the video editor kit's colour cutout model (not in this repository): the colour's channels,
// the background colour shown (green first, as the kit passes it) and how often the cutout was redone.
package com.huawei.hms.videoeditor.ui.material;

import android.graphics.Color;

public class ColorCutoutPresenter {
    public int red;
    public int green;
    public int blue;
    public int backgroundColor;
    public int refreshes;

    public void setBackgroundColor(int green, int red, int blue) {
        backgroundColor = Color.rgb(red, green, blue);
    }

    /** Applies the colour to the cutout. */
    public void refresh() {
        refreshes++;
    }
}

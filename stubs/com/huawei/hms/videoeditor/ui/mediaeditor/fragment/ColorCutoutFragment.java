// Stands in for the video editor kit's colour cutout panel (not in this repository): the value text, the
// colour channel its bar edits (colorMode.index: 1 red, 2 blue), the model C holding the colour, the bar F
// and the clip G it cuts out.
package com.huawei.hms.videoeditor.ui.mediaeditor.fragment;

import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.huawei.hms.videoeditor.ui.material.ColorCutoutPresenter;

public class ColorCutoutFragment extends Fragment {
    public TextView valueView;
    public final ColorMode colorMode = new ColorMode();
    public final ColorCutoutPresenter presenter = new ColorCutoutPresenter();
    public android.widget.SeekBar F;
    public com.huawei.hms.videoeditor.sdk.asset.HVEAsset G;

    public static class ColorMode {
        public int index;
    }
}

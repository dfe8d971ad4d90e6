// Stands in for the video editor kit's colour cutout panel (not in this repository): the value text, the
// colour channel its bar edits (colorMode.index: 1 red, 2 blue) and the presenter holding the colour.
package com.huawei.hms.videoeditor.ui.mediaeditor.fragment;

import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.huawei.hms.videoeditor.ui.material.ColorCutoutPresenter;

public class ColorCutoutFragment extends Fragment {
    public TextView valueView;
    public final ColorMode colorMode = new ColorMode();
    public final ColorCutoutPresenter presenter = new ColorCutoutPresenter();

    public static class ColorMode {
        public int index;
    }
}

// Stand-in for the HMS video editor UI's colour picker (com.huawei.hms.videoeditor.ui.mediaeditor.fragment.ColorPickerFragment):
// a dialog with its listener w, the picked colour s, the two layouts (t, u) and the ratio v its OK button hands on.
// It shows a few colours to pick (a tap picks one), OK (the app's PanelClickListener 7) and Cancel (ViewClickListener 9).
package com.huawei.hms.videoeditor.ui.mediaeditor.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.hms.videoeditor.ui.common.BaseFragment;
import com.welsalia.common.module.mine.shortcut.PanelClickListener;

import app.editor.click.ViewClickListener;

public class ColorPickerFragment extends androidx.fragment.app.DialogFragment {
    public interface a_2 {
    }

    public a_2 w;
    public int s = 0xFFFFFFFF;
    public android.widget.RelativeLayout.LayoutParams t;
    public android.widget.RelativeLayout.LayoutParams u;
    public float v;

    private static final String[] NAMES = {"Red", "Green", "Blue"};
    private static final int[] COLOURS = {0xFFE53935, 0xFF43A047, 0xFF1E88E5};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        for (int index = 0; index < NAMES.length; index++) {
            int colour = COLOURS[index];
            TextView swatch = BaseFragment.word(inflater.getContext(), NAMES[index], view -> s = colour);
            swatch.setBackgroundColor(colour);
            root.addView(swatch);
        }
        root.addView(BaseFragment.word(inflater.getContext(), "OK", new PanelClickListener(this, 7)));
        root.addView(BaseFragment.word(inflater.getContext(), "Cancel", new ViewClickListener(this, 9)));
        return root;
    }
}

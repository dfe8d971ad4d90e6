// Stand-in for the HMS video editor UI's colour picker (com.huawei.hms.videoeditor.ui.mediaeditor.fragment.ColorPickerFragment):
// a dialog with its listener w, the picked colour s, the two layouts (t, u) and the ratio v its OK button hands on.
package com.huawei.hms.videoeditor.ui.mediaeditor.fragment;

public class ColorPickerFragment extends androidx.fragment.app.DialogFragment {
    public interface a_2 {
    }

    public a_2 w;
    public int s;
    public android.widget.RelativeLayout.LayoutParams t;
    public android.widget.RelativeLayout.LayoutParams u;
    public float v;
}

// Stand-in for the HMS video editor UI's colour picker (com.huawei.hms.videoeditor.ui.mediaeditor.fragment.ColorPickerFragment):
// only its listener type.
package com.huawei.hms.videoeditor.ui.mediaeditor.fragment;

public class ColorPickerFragment {
    public interface a_2 {
    }
}

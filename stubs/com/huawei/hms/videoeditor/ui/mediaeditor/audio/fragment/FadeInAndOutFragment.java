// Stand-in for the HMS video editor UI's fade panel (com.huawei.hms.videoeditor.ui.mediaeditor.audio.fragment.FadeInAndOutFragment):
// the fade length G, its label C, the value holder q and the apply step L().
package com.huawei.hms.videoeditor.ui.mediaeditor.audio.fragment;

import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class FadeInAndOutFragment extends Fragment {
    /** Holds the value being edited. */
    public static class ValueHolder {
        public String value;

        public void P(String value) {
            this.value = value;
        }

        public void P(Object value) {
            this.value = String.valueOf(value);
        }
    }

    public float G;
    /** The value shown while the bar is touched. */
    public float F;
    public TextView C;
    public ValueHolder q = new ValueHolder();

    /** Applies the fade; the editor SDK is absent. */
    public void L() {
    }
}

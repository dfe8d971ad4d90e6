// Stands in for the audio editor kit's AudioBalancePanelFragment (not in this repository): the chosen balance m0 shown by a(index), the model v.
package com.huawei.hms.audioeditor.ui.editor.panel.fragments;

import com.huawei.hms.audioeditor.ui.common.BaseFragment;

public class AudioBalancePanelFragment extends BaseFragment {
    public Integer m0;
    public Integer shown;

    /** The balance model: c posts the chosen balance (0 to 7, -1 for none). */
    public static class Model {
        public final androidx.lifecycle.MutableLiveData<Integer> balance = new androidx.lifecycle.MutableLiveData<>();

        public void c(int index) {
            balance.setValue(index);
        }
    }

    public final Model v = new Model();
    /** The kit's default panel value; the balance bar and its update (shows the model's balance). */
    public static int DEFAULT_VALUE;
    public com.huawei.hms.audioeditor.ui.common.widget.seekbar.AudioVerticalSeekBar seekBar;

    public void updateBalance() {
        G();
    }

    /** Shows the balance the model holds. */
    public void G() {
        a(v.balance.getValue());
    }

    public void a(Integer index) {
        shown = index;
    }
}

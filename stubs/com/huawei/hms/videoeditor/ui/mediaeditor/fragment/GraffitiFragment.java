// Stand-in for the HMS video editor UI's graffiti panel (not in this repository): its view model A,
// which takes the panel's events (v) and holds the saved flag S.
package com.huawei.hms.videoeditor.ui.mediaeditor.fragment;

import androidx.lifecycle.MutableLiveData;

import com.huawei.hms.videoeditor.ui.common.BaseFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.graffiti.g_2;

public class GraffitiFragment extends BaseFragment {
    public Model A;

    public static class Model {
        public final MutableLiveData<Boolean> S = new MutableLiveData<>();
        /** The kit's handling of the panel event (saving the drawing) is not here: the event is only kept. */
        public g_2 last;

        public void v(g_2 event) {
            last = event;
        }
    }
}

// Stands in for the video editor kit's EditTextBubblesFragment (text bubble list; not in this repository): the page being
// loaded, the empty view, the loading view and the host activity.
package com.huawei.hms.videoeditor.ui.mediaeditor.texts.fragment;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.huawei.hms.audioeditor.ui.common.widget.dialog.LoadingIndicatorView;
import com.huawei.hms.videoeditor.ui.common.BaseFragment;

public class EditTextBubblesFragment extends BaseFragment {
    public int page;
    public View emptyView;
    public LoadingIndicatorView loadingIndicator;
    public FragmentActivity activity;
    /**
     * The load start (O), the page asked (I), the empty view (D), loading (E), the bubbles (G) with their adapter (H), and
     * whether the list is shown (J).
     */
    public long O;
    public int I;
    public View D;
    public LoadingIndicatorView E;
    public final java.util.ArrayList<Object> G = new java.util.ArrayList<>();
    public final com.huawei.hms.videoeditor.ui.material.MediaAdapter H = new com.huawei.hms.videoeditor.ui.material.MediaAdapter(null, 0, G);
    public Boolean J;
    /** The list view F, the retry view B and the tab bar A (e selects a tab). */
    public View F;
    public View B;
    /** The error text C on the retry view. */
    public static final int R_2 = 0;
    public android.widget.TextView C;
    public final Tabs A = new Tabs();

    public static class Tabs {
        public int selected = -1;

        public void e(int index) {
            selected = index;
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = s;
    }
}

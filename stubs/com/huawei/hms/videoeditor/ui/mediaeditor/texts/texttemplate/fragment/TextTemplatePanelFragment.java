// Stands in for the video editor kit's TextTemplatePanelFragment (not in this repository): the tab bar H with the chosen tab M
// and the pager L, both shown once the templates are ready; the timeline
// view model K.
package com.huawei.hms.videoeditor.ui.mediaeditor.texts.texttemplate.fragment;

import com.huawei.hms.videoeditor.ui.common.BaseFragment;

public class TextTemplatePanelFragment extends BaseFragment {
    /** The tab bar: c selects a tab. */
    public static class Tabs {
        public int selected = -1;

        public void c(int tab) {
            selected = tab;
        }
    }

    /** The pager: c shows its pages. */
    public static class Pages {
        public boolean shown;

        public void c() {
            shown = true;
        }
    }

    public final Tabs H = new Tabs();
    public final Pages L = new Pages();
    public int M;
    /** The timeline view model. */
    public com.huawei.hms.videoeditor.ui.material.Oa K;
    /** The template columns: pager A with one page per column, tab row z with their tabs G, the columns F,
     *  the loading view E over B, the empty view D, and S when loading started. */
    public static int V;
    public androidx.viewpager2.widget.ViewPager2 A;
    public com.huawei.hms.audioeditor.ui.common.widget.tab.TabTopLayout z;
    public final java.util.ArrayList<Object> F = new java.util.ArrayList<>();
    public final java.util.ArrayList<Object> G = new java.util.ArrayList<>();
    public android.view.View B;
    public android.view.View D;
    public com.huawei.hms.audioeditor.ui.common.widget.dialog.LoadingIndicatorView E;
    public long S;

    /** Takes the host's back key while shown (through texttemplate.BackPressListener). */
    @Override
    public void onAttach(@androidx.annotation.NonNull android.content.Context context) {
        super.onAttach(context);
        if (s instanceof com.huawei.hms.videoeditor.ui.mediaeditor.VideoClipsActivity) {
            ((com.huawei.hms.videoeditor.ui.mediaeditor.VideoClipsActivity) s).backListener = new texttemplate.BackPressListener(this);
        }
    }

    /** Closes the panel: gives the back key back to the host and leaves it. */
    public void D() {
        if (s instanceof com.huawei.hms.videoeditor.ui.mediaeditor.VideoClipsActivity) {
            ((com.huawei.hms.videoeditor.ui.mediaeditor.VideoClipsActivity) s).backListener = null;
        }
        getParentFragmentManager().beginTransaction().remove(this).commitNowAllowingStateLoss();
    }
}

// Stands in for the video editor kit's TextTemplatePanelFragment (not in this repository): the tab bar H with the chosen tab M
// and the pager L, both shown once the templates are ready.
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
}

// Stands in for the HMS video editor UI kit's panel stack (not in the repository): one opened panel.
package com.huawei.hms.videoeditor.ui.mediaeditor.menu;

import androidx.fragment.app.Fragment;

public class m_2 {
    /** An opened panel. */
    public static class a_2 {
        public final Fragment a;

        public a_2(Fragment a) {
            this.a = a;
        }
    }
}

// Stands in for the HMS video editor UI kit's menu router (not served): the menu opened and the
// first-level menu page shown.
package com.huawei.hms.videoeditor.ui.mediaeditor.menu;

public class k_2 {
    public static final class b {
        public static final k_2 a = new k_2();
    }

    public static final class Pages {
        public int current;

        public void setCurrentFirstMenu(int page) {
            current = page;
        }
    }

    public final Pages b_3 = new Pages();
    /** Id of the last menu opened. */
    public int opened;

    /** Opens menu id. */
    public void e(int id) {
        opened = id;
    }
}

// Stands in for the HMS video editor UI kit's menu router (not served): the menu opened and the
// first-level menu page shown; menus and panels opened go to the editor screen that shows them.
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
    /** Id of the last menu opened, and the editor screen that opens menus and shows panels. */
    public int opened;
    public com.huawei.hms.videoeditor.ui.mediaeditor.VideoClipsActivity host;

    /** Opens menu id. */
    public void e(int id) {
        opened = id;
        if (host != null) {
            host.openMenu(id);
        }
    }

    /** The panel last handed on, with its menu id. */
    public androidx.fragment.app.Fragment panel;

    /** The menu ids kept for a clip kind (1 audio, 2 main-lane video, 3 picture, 4 picture-in-picture video). */
    public static java.util.List<Integer> d(int kind) {
        return new java.util.ArrayList<>();
    }

    /** Opens panel as menu id. */
    public void a(int id, androidx.fragment.app.Fragment panel) {
        opened = id;
        this.panel = panel;
        if (host != null) {
            host.showPanel(panel);
        }
    }
}

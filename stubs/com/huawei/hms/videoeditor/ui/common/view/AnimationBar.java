// Stand-in for the HMS video editor UI's animation duration bar (com.huawei.hms.videoeditor.ui.common.view.AnimationBar):
// only its touch listener type, which the editor panels implement.
package com.huawei.hms.videoeditor.ui.common.view;

public class AnimationBar {
    /** Touch started (true) or ended (false). */
    public interface b {
        void a(boolean touching);
    }
}

// Stand-in for the HMS video editor UI's seek bar (com.huawei.hms.videoeditor.ui.mediaeditor.preview.view.MySeekBar):
// only its listener types, which the editor panels implement.
package com.huawei.hms.videoeditor.ui.mediaeditor.preview.view;

public class MySeekBar {
    /** Progress changed. */
    public interface a_2 {
        void a(int progress);
    }

    /** Progress changed, under the name the panels' listeners use. */
    public interface OnSeekChangeListener {
        void onProgressChanged(int progress);
    }

    /** Touch started (true) or ended (false). */
    public interface c_2 {
        void a(boolean touching);
    }
}

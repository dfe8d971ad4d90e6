// Stands in for the video editor kit's StickerAnimationPanelFragment (not in this repository): loading G and the has-animation flag V.
package com.huawei.hms.videoeditor.ui.mediaeditor.sticker.fragment;

import com.huawei.hms.audioeditor.ui.common.widget.dialog.LoadingIndicatorView;
import com.huawei.hms.videoeditor.ui.common.BaseFragment;

public class StickerAnimationPanelFragment extends BaseFragment {
    public LoadingIndicatorView G;
    public Boolean V;
    /** U: the list shown (0 the animations); E the empty view; C loads a column by id. */
    public int U;
    public android.view.View E;
    public final Columns C = new Columns();

    public static class Columns {
        public String requested;

        public void i(String columnId) {
            requested = columnId;
        }
    }
}

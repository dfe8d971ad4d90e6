// Stands in for the video editor kit's SoundEffectItemFragment (not in this repository): the effect rows K, the error view A/B,
// the list y, loading z and the page I.
package com.huawei.hms.videoeditor.ui.mediaeditor.audio.fragment;

import android.view.View;
import android.widget.TextView;

import com.huawei.hms.audioeditor.ui.common.widget.dialog.LoadingIndicatorView;
import com.huawei.hms.videoeditor.ui.common.BaseFragment;

import java.util.ArrayList;

public class SoundEffectItemFragment extends BaseFragment {
    public final ArrayList<Object> K = new ArrayList<>();
    public TextView A;
    public View B;
    public View y;
    public LoadingIndicatorView z;
    public int I;
    /** H: the panel is shown; J: the rows' adapter; K(index, item) applies a downloaded effect. */
    public Boolean H;
    public final com.huawei.hms.videoeditor.ui.mediaeditor.audio.adapter.d_2 J =
            new com.huawei.hms.videoeditor.ui.mediaeditor.audio.adapter.d_2();
    public material.MaterialItem applied;
    /** Whether the rows take clicks. */
    public Boolean enable;
    /** The preview player F, the page model D and the row playing (-1: none). */
    public android.media.MediaPlayer F;
    public com.huawei.hms.videoeditor.ui.material.F D;
    public int playingRow = -1;

    /** Marks row position as playing or stopped. */
    public void L(int position, boolean playing) {
        playingRow = playing ? position : -1;
    }

    public void K(int index, material.MaterialItem item) {
        applied = item;
    }
    /** The column shown and the page model E: d asks for the column's page. */
    public String G;
    public final Model E = new Model();

    public static class Model {
        public String column;
        public int page;

        public void d(String column, int page) {
            this.column = column;
            this.page = page;
        }
    }
}

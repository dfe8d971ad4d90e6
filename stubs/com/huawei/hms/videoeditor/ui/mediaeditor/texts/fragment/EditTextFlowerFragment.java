// Stands in for the video editor kit's EditTextFlowerFragment (not in this repository): the flower rows G with adapter H, the
// error view B/C, the list D, loading E and the page I.
package com.huawei.hms.videoeditor.ui.mediaeditor.texts.fragment;

import android.view.View;
import android.widget.TextView;

import com.huawei.hms.audioeditor.ui.common.widget.dialog.LoadingIndicatorView;
import com.huawei.hms.videoeditor.ui.common.BaseFragment;
import com.huawei.hms.videoeditor.ui.material.MediaAdapter;

import java.util.ArrayList;

public class EditTextFlowerFragment extends BaseFragment {
    public static final int R_2 = 0;
    public final ArrayList<Object> G = new ArrayList<>();
    public final MediaAdapter H = new MediaAdapter(null, 0, G);
    public View B;
    public TextView C;
    public View D;
    /** The flower rows' list. */
    public androidx.recyclerview.widget.RecyclerView F;
    public LoadingIndicatorView E;
    public Boolean J;
    public int I;
    public long O;
    /** The flower's frame M; K applies a flower (kept in applied) to the text's editing model N. */
    public View M;
    public final com.huawei.hms.videoeditor.ui.mediaeditor.menu.MenuFragment.Editing N =
            new com.huawei.hms.videoeditor.ui.mediaeditor.menu.MenuFragment.Editing();
    public material.MaterialItem applied;

    public void K(String imageUrl, String contentId, material.MaterialItem item) {
        applied = item;
    }
}

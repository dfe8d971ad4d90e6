// Stands in for the video editor kit's FilterPanelFragment (not in this repository): the filter rows O in list A with adapter P
// and the loading flag X.
package com.huawei.hms.videoeditor.ui.mediaeditor.filter;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hms.videoeditor.ui.common.BaseFragment;
import com.huawei.hms.videoeditor.ui.common.KitRowsAdapter;

import java.util.ArrayList;
import java.util.Map;

public class FilterPanelFragment extends BaseFragment {
    public static class Adapter extends KitRowsAdapter {
        public final Map<String, Object> w = downloading;
    }

    public final ArrayList<Object> O = new ArrayList<>();
    public final Adapter P = new Adapter();
    public RecyclerView A;
    public boolean X;
    /** The strength controls (E, F), the strength bar B, the empty view C, the tab W, the filters L, the chosen J, the model H. */
    public android.view.View C;
    public android.view.View E;
    public android.view.View F;
    public android.widget.SeekBar B;
    public int W;
    public final ArrayList<Object> L = new ArrayList<>();
    public int J;
    public k_2 H = new k_2();
}

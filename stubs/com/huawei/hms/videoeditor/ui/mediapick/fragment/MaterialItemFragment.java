// Stands in for the video editor kit's MaterialItemFragment (not in this repository): the material rows H in list C with adapter
// D, the chosen row K and the pick model E.
package com.huawei.hms.videoeditor.ui.mediapick.fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hms.videoeditor.ui.common.BaseFragment;
import com.huawei.hms.videoeditor.ui.mediapick.adapter.MaterialItemAdapter;

import java.util.ArrayList;

public class MaterialItemFragment extends BaseFragment {
    /** The row listener: a(position, select mode) fetches a material the device lacks. */
    public static class b {
        public final MaterialItemFragment this$0;

        public b(MaterialItemFragment page) {
            this.this$0 = page;
        }

        public void a(int position, boolean selectMode) {
            material.MaterialItem item = (material.MaterialItem) this$0.H.get(position);
            this$0.D.r.put(item.id, position);
        }
    }

    public final ArrayList<Object> H = new ArrayList<>();
    /** Under LiveDataDispatcher's default case's names: the list, the loading view and the error views. */
    public static final int DEFAULT_VALUE = 0;
    public RecyclerView listView;
    public com.huawei.hms.audioeditor.ui.common.widget.dialog.LoadingIndicatorView loadingIndicator;
    public android.widget.TextView emptyText;
    public android.view.View emptyView;
    public final MaterialItemAdapter D = new MaterialItemAdapter();
    public final com.huawei.hms.videoeditor.ui.material.Wa E = new com.huawei.hms.videoeditor.ui.material.Wa();
    public RecyclerView C;
    public int K;
    /** The page being loaded of column G, the error view y, the loading views A and B and the page model F. */
    public int J;
    public String G;
    public android.view.View y;
    public android.view.View A;
    public com.huawei.hms.audioeditor.ui.common.widget.dialog.LoadingIndicatorView B;
    public com.huawei.hms.videoeditor.ui.material.Ua F;
}

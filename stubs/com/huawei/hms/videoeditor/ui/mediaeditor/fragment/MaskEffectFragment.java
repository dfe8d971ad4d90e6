// Stands in for the video editor kit's MaskEffectFragment (not in this repository): the mask rows L in list y with adapter z,
// loading H, the views F/I/M, the chosen name Q, the page N and the page model C.
package com.huawei.hms.videoeditor.ui.mediaeditor.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hms.audioeditor.ui.common.widget.dialog.LoadingIndicatorView;
import com.huawei.hms.videoeditor.ui.common.BaseFragment;
import com.huawei.hms.videoeditor.ui.common.KitRowsAdapter;
import com.huawei.hms.videoeditor.ui.material.Q;

import java.util.ArrayList;
import java.util.Map;

public class MaskEffectFragment extends BaseFragment {
    public static class Adapter extends KitRowsAdapter {
        public final Map<String, Object> w = downloading;
        public int v = -1;
    }

    public static final int V = 0;
    public final ArrayList<Object> L = new ArrayList<>();
    public final ArrayList<Object> K = new ArrayList<>();
    public final Adapter z = new Adapter();
    public RecyclerView y;
    public LoadingIndicatorView H;
    public View F;
    public View I;
    public View M;
    public Q C;
    public String Q;
    public Boolean O;
    public int N;
}

// Stands in for the video editor kit's MaskEffectFragment (not in this repository): the mask rows L in list y with adapter z,
// the chosen materials K, loading H, the views F/I/M, the chosen name Q, the page N and the page model C.
package com.huawei.hms.videoeditor.ui.mediaeditor.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hms.audioeditor.ui.common.widget.dialog.LoadingIndicatorView;
import com.huawei.hms.videoeditor.ui.common.BaseFragment;
import com.huawei.hms.videoeditor.ui.common.KitRowsAdapter;
import com.huawei.hms.videoeditor.ui.material.Q;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MaskEffectFragment extends BaseFragment {
    public static class Adapter extends KitRowsAdapter {
        public final Map<String, Object> w = new HashMap<>();
        public int v = -1;
    }

    public static final int V = 0;
    public final ArrayList<Object> L = new ArrayList<>();
    public final ArrayList<Object> K = new ArrayList<>();
    /** Under LiveDataDispatcher 6's names: the loading view, the mask applier and the first selection it gets. */
    public LoadingIndicatorView loadingView;
    public final Presenter presenter = new Presenter();
    public boolean initialSelection;

    /** Applies the chosen mask; first is whether it is the page's first selection. */
    public static class Presenter {
        public Object selected;

        public void select(Object item, boolean first) {
            selected = item;
        }
    }

    public final Adapter z = new Adapter();
    public RecyclerView y;
    public LoadingIndicatorView H;
    public View F;
    public View I;
    /** The error text on I. */
    public android.widget.TextView J;
    public View M;
    public Q C;
    public String Q;
    public Boolean O;
    public int N;
    /** Whether the mask is inverted (G), posted to the page model's r (A). */
    public boolean G;
    public final MaskModel A = new MaskModel();

    public static class MaskModel {
        public final androidx.lifecycle.MutableLiveData<Boolean> r = new androidx.lifecycle.MutableLiveData<>();
    }
}

// Stands in for the video editor kit's effect list page (not in this repository): the rows' adapter z (the kit's H:
// selected row A, downloaded effects v), the effects H, the selected row J and N, the panel F whose s (the effect
// material manager) fetches a chosen effect and hands a ready one on, the page model E and the has-selection flag M.
package com.huawei.hms.videoeditor.ui.mediaeditor.effect.fragment;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.huawei.hms.videoeditor.ui.common.BaseFragment;
import com.huawei.hms.videoeditor.ui.common.KitRowsAdapter;

import java.util.HashMap;
import java.util.Map;

import material.MaterialItem;

public class EffectItemFragment extends BaseFragment {
    public static int O;

    public static class Rows extends com.huawei.hms.videoeditor.ui.material.H {
    }

    public interface OnSelected {
        void onSelected(int position, int previousPosition, MaterialItem item);
    }

    public static class Panel {
        public app.materials.listeners.EffectCallback s;
    }

    /** s: has a selection; p: the effect chosen; q: the selection was cleared. */
    public static class Model {
        public final MutableLiveData<Boolean> s = new MutableLiveData<>();
        public final MutableLiveData<Object> p = new MutableLiveData<>();
        public final MutableLiveData<Boolean> q = new MutableLiveData<>();
    }

    /** The effects listed. */
    public final java.util.ArrayList<Object> H = new java.util.ArrayList<>();

    public final Rows z = new Rows();
    public final Panel F = new Panel();
    public final Model E = new Model();
    public int J = -1;
    public int N;
    public Boolean M;
    /** The page loaded, the effects loaded with their adapter (z), and the empty and loading views. */
    public int pageIndex;
    public final java.util.ArrayList<Object> cachedList = H;
    public final Rows adapter = this.z;
    public android.view.View emptyView;
    public androidx.core.widget.ContentLoadingProgressBar loadingView;

    public Context getT() {
        return s;
    }
}

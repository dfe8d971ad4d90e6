// Stands in for the video editor kit's effect list page (not in this repository): the rows' adapter z (selected row A,
// downloaded effects v), the selected row J and N, the panel F whose listener s takes a chosen effect, the page model E
// and the has-selection flag M.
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

    public static class Rows extends KitRowsAdapter {
        public int A = -1;
        public final Map<String, MaterialItem> v = new HashMap<>();
    }

    public interface OnSelected {
        void onSelected(int position, int previousPosition, MaterialItem item);
    }

    public static class Panel {
        public OnSelected s;
    }

    public static class Model {
        public final MutableLiveData<Boolean> s = new MutableLiveData<>();
    }

    public final Rows z = new Rows();
    public final Panel F = new Panel();
    public final Model E = new Model();
    public int J = -1;
    public int N;
    public Boolean M;

    public Context getT() {
        return s;
    }
}

// Stands in for the video editor kit's EffectPanelFragment (not in this repository): the editor y and the chosen effect P/N.
package com.huawei.hms.videoeditor.ui.mediaeditor.effect.fragment;

import com.huawei.hms.videoeditor.ui.common.BaseFragment;
import com.huawei.hms.videoeditor.ui.material.Oa;

public class EffectPanelFragment extends BaseFragment {
    public Oa y;
    public Object P;
    public Object N;
    /** The effect list F and the empty-state view H; z is the effects model, whose column source n loads a column by id (a). */
    public android.view.View F;
    public android.view.View H;
    public Effects z;
    /**
     * The columns K with their tabs L in the tab row E (colours Q, R_2, icon S) over the pager C; I: the loading
     * view, G: the empty text, O: when the load began.
     */
    public static final int U = 0;
    public final java.util.ArrayList<Object> K = new java.util.ArrayList<>();
    public final java.util.ArrayList<Object> L = new java.util.ArrayList<>();
    public com.huawei.hms.videoeditor.ui.common.view.tab.TabTopLayout E;
    public androidx.viewpager2.widget.ViewPager2 C;
    public com.huawei.hms.audioeditor.ui.common.widget.dialog.LoadingIndicatorView I;
    public android.widget.TextView G;
    public Integer Q = 0xFFB3B3B3;
    public Integer R_2 = 0xFFFFFFFF;
    public int S;
    public long O;
    /** The host the toasts show on. */
    public android.content.Context t;

    @Override
    public void onAttach(@androidx.annotation.NonNull android.content.Context context) {
        super.onAttach(context);
        t = context;
    }

    public static class Effects {
        public final Columns n = new Columns();
    }

    public static class Columns {
        /** The kit's column download is not here: the asked column id is only kept. */
        public String requested;

        public void a(String columnId) {
            requested = columnId;
        }
    }
}

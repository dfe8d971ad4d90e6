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

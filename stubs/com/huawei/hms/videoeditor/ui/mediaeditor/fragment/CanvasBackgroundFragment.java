// Stands in for the HMS video editor UI kit's canvas background panel (the kit is not served): the
// colour, style and material lists, the views the material click shows and hides, and the
// applier that puts a picture background on the selected clip, or on every main-lane clip.
package com.huawei.hms.videoeditor.ui.mediaeditor.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.huawei.hms.videoeditor.sdk.asset.HVEAsset;
import com.huawei.hms.videoeditor.sdk.bean.HVECanvas;
import com.huawei.hms.videoeditor.sdk.command.CanvasTask;
import com.huawei.hms.videoeditor.sdk.lane.c_2;
import com.huawei.hms.videoeditor.ui.material.Oa;
import com.huawei.hms.videoeditor.ui.mediaeditor.canvas.b;
import com.huawei.hms.videoeditor.ui.mediaeditor.canvas.i_2;

import java.util.ArrayList;
import java.util.List;

import manager.EditorManager;
import material.MaterialItem;

public class CanvasBackgroundFragment extends Fragment {
    /** Puts a picture background on clips, as one history step. */
    public static class Applier {
        /** The picture at path on the selected main-lane clip, or on every one when all. */
        public boolean h(String path, String materialId, boolean all) {
            c_2 lane = EditorManager.Holder.INSTANCE.getLane();
            HVEAsset selected = Oa.g();
            if (TextUtils.isEmpty(path) || lane == null || !all && (selected == null || !lane.r.contains(selected))) {
                return false;
            }
            HVECanvas canvas = new HVECanvas(HVECanvas.Type.IMAGE, path);
            return all ? new CanvasTask(lane, canvas).execute() : new CanvasTask(lane, selected.r, canvas).execute();
        }
    }

    /** Fetches a material the list shows but the device lacks. */
    public final class c implements i_2.a_2 {
        public final CanvasBackgroundFragment outer = CanvasBackgroundFragment.this;

        @Override
        public void a(int position, int index) {
            MaterialItem item = N.get(index);
            K.w.put(item.id, position);
        }
    }

    /** The picture last applied, and the colour and style it cleared. */
    public static String y0;
    public static String z0;
    public static String x0;

    public Applier A = new Applier();
    public final List<MaterialItem> N = new ArrayList<>();
    public final i_2 K = new i_2(N);
    public b I = new b();
    public com.huawei.hms.videoeditor.ui.mediaeditor.canvas.c_2 J = new com.huawei.hms.videoeditor.ui.mediaeditor.canvas.c_2();
    public View F;
    public View G;
    public View m0;
    public View Q;
    /** Whether a colour was picked, the picked colour, the blur level (-2 when blur was on). */
    public boolean s0;
    public int o0;
    public int X = Integer.MIN_VALUE;
    /** The applied material's id, and whether it goes on every clip. */
    public String U;
    public boolean i0;
    public boolean busy;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        F = new View(inflater.getContext());
        G = new View(inflater.getContext());
        m0 = new View(inflater.getContext());
        Q = new View(inflater.getContext());
        root.addView(F);
        root.addView(G);
        root.addView(m0);
        root.addView(Q);
        K.A = new c();
        return root;
    }

    /** Clears the colour selection. */
    public void N() {
        o0 = 0;
    }

    /** Shows or hides the busy state. */
    public void L(boolean busy) {
        this.busy = busy;
    }
}

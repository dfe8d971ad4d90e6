// Stands in for the video editor kit's GeneralSpeedFragment (not in this repository): the curve rows L (and the fetched K) in
// list I with adapter O, the no-curve view P, the chosen name T, the page Q and the page model B.
package com.huawei.hms.videoeditor.ui.mediaeditor.fragment;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hms.videoeditor.ui.common.BaseFragment;
import com.huawei.hms.videoeditor.ui.common.KitRowsAdapter;
import com.huawei.hms.videoeditor.ui.material.Q;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class GeneralSpeedFragment extends BaseFragment {
    public static class Adapter extends KitRowsAdapter {
        public final Map<String, Object> w = new HashMap<>();
        public int v = -1;
    }

    public final ArrayList<Object> L = new ArrayList<>();
    public final ArrayList<Object> K = new ArrayList<>();
    public final ArrayList<Object> M = new ArrayList<>();
    public final Adapter O = new Adapter();
    public RecyclerView I;
    public FragmentActivity t;
    public View P;
    public Q B;
    public Object N;
    public String T;
    public Boolean R_2;
    public long U;
    public int Q;
    public Object curve;
    public static final int Y = 0;
    /** The chosen speed curve. */
    public String S;
    public int resets;

    /** Goes back to the plain speed page. */
    public void O() {
        resets++;
    }

    /** Clears the chosen curve. */
    public void N() {
        curve = null;
    }

    /** Applies the given curve (null: none). */
    public void L(Object curve, Object points) {
        this.curve = curve;
    }
}

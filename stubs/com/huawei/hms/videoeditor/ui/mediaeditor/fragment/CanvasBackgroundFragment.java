// Stands in for the HMS video editor UI kit's canvas background panel (the kit is not served): the
// colour, style and material lists, the views the material click shows and hides, and the
// applier that puts a picture or colour background on the selected clip, or on every main-lane clip. Opened,
// it loads the background column through the kit's column query and lists its first sub-column's
// materials (rows K); a tapped row is fetched if need be and applied. Its colour tab opens the colour
// picker, its own picture tab the picture picker.
package com.huawei.hms.videoeditor.ui.mediaeditor.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.huawei.hms.videoeditor.sdk.asset.HVEAsset;
import com.huawei.hms.videoeditor.sdk.bean.HVECanvas;
import com.huawei.hms.videoeditor.sdk.command.CanvasTask;
import com.huawei.hms.videoeditor.sdk.lane.VideoLane2;
import com.huawei.hms.videoeditor.ui.material.Oa;
import com.huawei.hms.videoeditor.ui.mediaeditor.canvas.b;
import com.huawei.hms.videoeditor.ui.mediaeditor.canvas.i_2;

import java.util.ArrayList;
import java.util.List;

import app.listeners.UiChangeObserver;
import app.ui.listener.CanvasItemClickListener;
import com.huawei.hms.videoeditor.ui.common.BaseFragment;
import com.huawei.hms.videoeditor.ui.material.MaterialPageViewModel;
import com.welsalia.common.module.mine.shortcut.FragmentClickListener;
import com.welsalia.common.module.mine.shortcut.PanelClickListener;
import com.welsalia.stop.watch.vm.ClickDispatchListener;
import com.welsalia.stop.watch.vm.LiveDataForwarder;
import com.welsalia.stop.watch.service.ViewUpdateObserver;
import com.welsalia.stop.watch.vm.DispatchingObserver;
import manager.EditorManager;
import material.MaterialItem;

public class CanvasBackgroundFragment extends Fragment {
    /** The colour shown before one is chosen; whether the panel is hidden (LiveDataDispatcher 4). */
    public static final geom.ColorValue DEFAULT_COLOR = null;
    public boolean hidden;

    @Override
    public void onAttach(@androidx.annotation.NonNull android.content.Context context) {
        super.onAttach(context);
        A.application = requireActivity().getApplication();
    }

    @Override
    public void onHiddenChanged(boolean isHidden) {
        super.onHiddenChanged(isHidden);
        hidden = isHidden;
    }

    /** The host activity, under the letter the kit's listeners use. */
    public androidx.fragment.app.FragmentActivity getS() {
        return requireActivity();
    }

    /** Puts a picture background on clips, as one history step. */
    public static class Applier extends com.huawei.hms.videoeditor.ui.mediaeditor.canvas.g_2 {
        /** The material shown for a non-picture type (g), and that type. */
        public MaterialItem material;
        public int type;

        public void g(MaterialItem material, int type) {
            this.material = material;
            this.type = type;
        }

        /** The colour last put as background (null: none), and whether on every clip. */
        public geom.ColorValue color;
        public boolean allClips;
        /** The own picture the picture picker handed back (the host posts it). */
        public final androidx.lifecycle.MutableLiveData<String> picture = new androidx.lifecycle.MutableLiveData<>();

        /** The colour (none: no background) on the selected main-lane clip, or on every one when all. */
        public void f(geom.ColorValue color, boolean all) {
            this.color = color;
            this.allClips = all;
            put(color == null ? null : new HVECanvas(color), all);
        }

        /** The picture at path (none: no background) on the selected main-lane clip, or on every one when all. */
        public boolean h(String path, String materialId, boolean all) {
            return put(TextUtils.isEmpty(path) ? null : new HVECanvas(HVECanvas.Type.IMAGE, path), all);
        }

        private static boolean put(HVECanvas canvas, boolean all) {
            VideoLane2 lane = EditorManager.Holder.INSTANCE.getLane();
            HVEAsset selected = Oa.g();
            if (lane == null || !all && (selected == null || !lane.assets.contains(selected))) {
                return false;
            }
            return all ? new CanvasTask(lane, canvas).execute() : new CanvasTask(lane, selected.index, canvas).execute();
        }
    }

    /** Fetches a material the list shows but the device lacks. */
    public final class c implements i_2.a_2 {
        public final CanvasBackgroundFragment outer = CanvasBackgroundFragment.this;

        @Override
        public void a(int position, int index) {
            MaterialItem item = N.get(index);
            K.w.put(item.id, position);
            pages.downloadMaterial(position, position, index, item);
        }
    }

    /** The picture last applied, and the colour and style it cleared. */
    public static String y0;
    public static String z0;
    public static geom.ColorValue x0;

    public Applier A = new Applier();
    /** The colour preview B and the picked colour's layout (p0, q0) and ratio (r0). */
    public View B;
    public android.widget.RelativeLayout.LayoutParams p0;
    public android.widget.RelativeLayout.LayoutParams q0;
    public float r0;
    /** The blur switch, and the style model z whose y holds the chosen style's name. */
    public View k0;
    public final Styles z = new Styles();

    public static class Styles {
        public final androidx.lifecycle.MutableLiveData<String> y = new androidx.lifecycle.MutableLiveData<>();
    }

    /** The blur bar: setAnchorProgress moves its anchor. */
    public static class AnchorBar extends View {
        public int anchor;

        public AnchorBar(android.content.Context context) {
            super(context);
        }

        public void setAnchorProgress(int progress) {
            anchor = progress;
        }
    }
    public final List<MaterialItem> N = new ArrayList<>();
    public final i_2 K = new i_2(N);
    public b I = new b();
    public com.huawei.hms.videoeditor.ui.mediaeditor.canvas.c_2 J = new com.huawei.hms.videoeditor.ui.mediaeditor.canvas.c_2();
    public View F;
    /** The background rows. */
    public androidx.recyclerview.widget.RecyclerView H;
    public View G;
    public AnchorBar m0;
    public View Q;
    /** Whether a colour was picked, the picked colour, the blur level (-2 when blur was on). */
    public boolean s0;
    public int o0;
    public int X = Integer.MIN_VALUE;
    /** The page loaded, the loading views and the material name to select once listed. */
    public int h0;
    public View Z;
    public com.huawei.hms.audioeditor.ui.common.widget.dialog.LoadingIndicatorView e0;
    public String W;
    /** The error text (g0) and view (f0), and when the material load started (t0). */
    public android.widget.TextView g0;
    public View f0;
    public long t0;
    /** The picked picture (Y, V) and the views a picked picture shows and hides. */
    public String Y;
    public String V;
    public View P;
    public View R_2;
    public android.widget.ImageView S;
    public View T;

    /** The context, under the letter the kit's observers use. */
    public android.content.Context getT() {
        return getContext();
    }
    /** The applied material's id, and whether it goes on every clip. */
    public String U;
    public boolean i0;
    public boolean busy;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        F = new View(inflater.getContext());
        G = new View(inflater.getContext());
        m0 = new AnchorBar(inflater.getContext());
        Q = new View(inflater.getContext());
        root.addView(F);
        root.addView(G);
        root.addView(m0);
        root.addView(Q);
        // The colour tab: Colour opens the colour picker, whose OK colours B and the clip; No colour (k0) clears it.
        // The own picture tab: Picture (P) opens the picture picker (request 1006); the pick shows in S with Delete (T)
        // in place of P and its hint R_2. The row goes right under the list, B a 48 px swatch, so each word has a size.
        android.content.Context context = inflater.getContext();
        B = new View(context);
        B.setLayoutParams(new LinearLayout.LayoutParams(48, 48));
        k0 = BaseFragment.word(context, "No colour", new FragmentClickListener(this, 12));
        P = BaseFragment.word(context, "Picture", new ClickDispatchListener(this, 7));
        R_2 = new View(context);
        S = new android.widget.ImageView(context);
        T = BaseFragment.word(context, "Delete", new PanelClickListener(this, 6));
        S.setVisibility(View.GONE);
        T.setVisibility(View.GONE);
        View colour = BaseFragment.word(context, "Colour", view -> {
            ColorPickerFragment picker = new ColorPickerFragment();
            picker.w = new androidx.camera.core.d_2(this);
            picker.showNow(getChildFragmentManager(), "colour");
        });
        root.addView(BaseFragment.row(context, -1, colour, B, k0, P, R_2, S, T), 0);
        // The list (Z), its loading view (e0) and the load-failed view (f0), a tap on which loads again.
        Z = new View(inflater.getContext());
        e0 = new com.huawei.hms.audioeditor.ui.common.widget.dialog.LoadingIndicatorView(inflater.getContext());
        f0 = new View(inflater.getContext());
        f0.setOnClickListener(new app.ui.ActionClickListener(this, 5));
        root.addView(Z);
        root.addView(e0);
        root.addView(f0);
        g0 = new android.widget.TextView(inflater.getContext());
        root.addView(g0);
        H = BaseFragment.list(inflater.getContext(), K);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(H, 0, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 120));
        K.A = new c();
        return root;
    }

    /** The page model the background materials are listed and fetched through. */
    public MaterialPageViewModel pages;

    /**
     * Registers the kit's observers of the background column, its materials and their fetch, and loads the column
     * (the load-failed view's tap); a fetched material is applied as a tapped row on the device is.
     */
    @Override
    public void onViewCreated(@androidx.annotation.NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        pages = new ViewModelProvider(this).get(MaterialPageViewModel.class);
        A.columns.observe(getViewLifecycleOwner(), columns -> {
            if (columns.items != null && !columns.items.isEmpty()) {
                MaterialItem column = new MaterialItem();
                column.id = columns.items.get(0).columnId;
                pages.loadPage(column, h0);
            }
        });
        A.o.observe(getViewLifecycleOwner(), new UiChangeObserver(this, 4));
        A.picture.observe(getViewLifecycleOwner(), new LiveDataForwarder(this, 10));
        pages.errorMessage.observe(getViewLifecycleOwner(), new UiChangeObserver(this, 4));
        pages.downloadedItems.observe(getViewLifecycleOwner(), new DispatchingObserver(this, 9));
        pages.downloadFailure.observe(getViewLifecycleOwner(), new ViewUpdateObserver(this, ViewUpdateObserver.BACKGROUND));
        pages.downloadSuccess.observe(getViewLifecycleOwner(), holder -> {
            holder.effect.localPath = holder.effect.firstText;
            // The list may have been loaded again meanwhile: its row for the material is the one the click reads.
            if (holder.endIndex < N.size() && holder.effect.equals(N.get(holder.endIndex))) {
                N.get(holder.endIndex).localPath = holder.effect.localPath;
            }
            K.w.remove(holder.materialId);
            new CanvasItemClickListener(K, holder.effect, holder.startIndex, holder.endIndex, null, null).onClick(H);
        });
        f0.performClick();
    }

    /** Receives the frame of the clip a blurred background is made from (a); K shows it in S. */
    public static class a {
        public final CanvasBackgroundFragment this$0;

        public a(CanvasBackgroundFragment fragment) {
            this$0 = fragment;
        }
    }

    public static void K(CanvasBackgroundFragment fragment, android.graphics.Bitmap bitmap) {
        if (fragment.S != null) {
            fragment.S.setImageBitmap(bitmap);
        }
    }

    /** Clears the blur level. */
    public void M() {
        X = Integer.MIN_VALUE;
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

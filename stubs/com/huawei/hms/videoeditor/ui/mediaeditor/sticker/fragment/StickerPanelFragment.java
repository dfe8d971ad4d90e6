// Stands in for the HMS video editor UI kit's sticker panel (the kit is not served): the column
// tabs, the pager and the loading views its column observer fills. Opened over the editor, it loads
// the sticker column's sub-columns from the materials server through the kit's material model (one
// page of stickers per sub-column, through the kit's column observer; a tab chosen turns the pager to
// its page) and puts a chosen sticker on the timeline at the playhead through the kit's sticker
// observer; the first tab's icon opens the picture picker, whose pick goes in the same way. Done (the app's ActionClickListener 7) selects the sticker and closes the panel.
package com.huawei.hms.videoeditor.ui.mediaeditor.sticker.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.huawei.hms.audioeditor.ui.common.widget.dialog.LoadingIndicatorView;
import com.huawei.hms.videoeditor.ui.common.BaseFragment;
import com.huawei.hms.videoeditor.ui.common.view.tab.TabTopLayout;
import com.huawei.hms.videoeditor.ui.material.MaterialViewModel;
import com.huawei.hms.videoeditor.ui.material.Oa;

import java.util.ArrayList;
import java.util.List;

import app.tab.OnTabSelectedListener;
import app.tabs.TabItem;
import com.welsalia.stop.watch.vm.LiveDataForwarder;
import material.MaterialItem;

public class StickerPanelFragment extends BaseFragment {
    /** When the column load started. */
    public long P;
    public final List<MaterialItem> L = new ArrayList<>();
    public final List<TabItem<Integer>> M = new ArrayList<>();
    public View G;
    public View I;
    public LoadingIndicatorView J;
    public ViewPager2 D;
    /** The tab row; its first tab's icon opens the picture picker. */
    public TabTopLayout F;
    /** Tab text colours: normal (R_2), selected (S) and the icon's (T). */
    public Integer R_2 = 0;
    public Integer S = 0;
    public Integer T = 0;
    /** The timeline (y), the play position (K), the sticker chosen (O) and put on the timeline (Q), replace mode (C). */
    public com.huawei.hms.videoeditor.ui.material.Oa y = new com.huawei.hms.videoeditor.ui.material.Oa();
    public long K;
    public MaterialItem O;
    public com.huawei.hms.videoeditor.sdk.asset.HVEAsset Q;
    public boolean C;
    /** The stickers loaded, when their load started, the empty text and views, the loading views and the context. */
    public final ArrayList<MaterialItem> materials = new ArrayList<>();
    public long loadStartTime;
    public android.widget.TextView emptyText;
    public View emptyView;
    public View loadingView;
    public androidx.core.widget.ContentLoadingProgressBar progressView;
    public android.content.Context context;

    @Override
    public void onAttach(@androidx.annotation.NonNull android.content.Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /** The request under which the picture picker (opened by the first tab's icon) answers. */
    public static final int PICK_PICTURE = 1;

    /** A picture picked in the picture picker goes in at the playhead as a chosen sticker does (ChangeHandler 7). */
    @Override
    public void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        app.media.MediaInfo picked = requestCode == PICK_PICTURE && resultCode == 200 && data != null
                ? data.getParcelableExtra("select_result") : null;
        if (picked != null) {
            MaterialItem picture = new MaterialItem();
            picture.localPath = picked.path;
            new app.listeners.ChangeHandler(this, 7).onChanged(picture);
        }
    }

    /** The sticker column whose sub-columns the panel shows. */
    public static final String COLUMN = "stickers";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        android.content.Context context = inflater.getContext();
        G = new View(context);
        I = new View(context);
        J = new LoadingIndicatorView(context);
        emptyText = new android.widget.TextView(context);
        emptyView = emptyText;
        loadingView = new View(context);
        progressView = new androidx.core.widget.ContentLoadingProgressBar(context);
        D = new ViewPager2(context);
        F = new TabTopLayout(context);
        F.tabListeners.add((OnTabSelectedListener) (position, current, previous) -> D.setCurrentItem(position, false));
        LinearLayout root = stack(context, ViewGroup.LayoutParams.WRAP_CONTENT, F,
                word(context, "Done", new app.ui.ActionClickListener(this, 7)));
        for (View view : new View[] {G, I, J, emptyText, loadingView, progressView}) {
            root.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 60));
        }
        root.addView(D, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 600));
        return root;
    }

    /** Registers the kit's column observer and loads the sticker column; stickers go in at the playhead. */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        K = Oa.l() == null ? 0 : Oa.l().currentTime;
        MaterialViewModel columns = new ViewModelProvider(this).get(MaterialViewModel.class);
        columns.materials.observe(getViewLifecycleOwner(), new LiveDataForwarder(this, 13));
        P = System.currentTimeMillis();
        columns.loadMaterialsFor(COLUMN);
    }
}

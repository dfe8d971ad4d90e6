// Stands in for the video editor kit's EditTextFlowerFragment (not in this repository): the word art page of the text
// edit panel. It lists the materials server's word art through the kit's page model (rows G with adapter H in list F,
// loading E over D, the error view B with its text C, the page I, more pages J, the load start O); a tapped word art is
// fetched first when not on the device, with the kit's progress, result, error and failure observers, and K puts it
// on the text (its typeface material, through the SDK's word edit).
package com.huawei.hms.videoeditor.ui.mediaeditor.texts.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;

import com.huawei.hms.audioeditor.ui.common.widget.dialog.LoadingIndicatorView;
import com.huawei.hms.videoeditor.ui.R;
import com.huawei.hms.videoeditor.ui.common.BaseFragment;
import com.huawei.hms.videoeditor.ui.material.MaterialPageViewModel;
import com.huawei.hms.videoeditor.ui.material.MediaAdapter;

import java.util.ArrayList;

public class EditTextFlowerFragment extends BaseFragment {
    public static final int R_2 = 0;
    public final ArrayList<Object> G = new ArrayList<>();
    public final MediaAdapter H = new MediaAdapter(null, R.layout.material_cell, G);
    public View B;
    public TextView C;
    public View D;
    /** The flower rows' list. */
    public androidx.recyclerview.widget.RecyclerView F;
    public LoadingIndicatorView E;
    public Boolean J;
    public int I;
    public long O;
    /** The flower's frame M; K applies a flower (kept in applied) to the text's editing model N. */
    public View M;
    public final com.huawei.hms.videoeditor.ui.mediaeditor.menu.MenuFragment.Editing N =
            new com.huawei.hms.videoeditor.ui.mediaeditor.menu.MenuFragment.Editing();
    public material.MaterialItem applied;

    /** Puts the word art (its folder as the typeface material's key, its id as the value) on the text. */
    public void K(String imageUrl, String contentId, material.MaterialItem item) {
        applied = item;
        EditPanelFragment panel = TextPages.panel(this);
        if (panel != null) {
            panel.edit(text -> {
                text.typefaceInfo.key = TextPages.path(item);
                text.typefaceInfo.value = contentId;
            });
        }
    }

    /** The materials server's word art column. */
    public static final String FLOWERS = "flowers";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        android.content.Context context = inflater.getContext();
        F = list(context, H);
        B = C = new TextView(context);
        E = new LoadingIndicatorView(context);
        D = E;
        M = stack(context, ViewGroup.LayoutParams.WRAP_CONTENT, F, B, E);
        return M;
    }

    /** Registers the kit's observers of the word art list, downloads and errors, and lists the first page. */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LifecycleOwner owner = getViewLifecycleOwner();
        MaterialPageViewModel pages = new ViewModelProvider(this).get(MaterialPageViewModel.class);
        H.listener = TextPages.rows(H, G, pages, item -> K(item.imageUrl, item.contentId, item));
        pages.downloadedItems.observe(owner, items -> {
            D.setVisibility(View.GONE);
            if (!G.containsAll(items)) {
                G.addAll(items);
                H.notifyDataSetChanged();
            }
        });
        pages.downloadProgress.observe(owner, new ui.callbacks.ObserverDispatcher(this, 8));
        pages.downloadSuccess.observe(owner, new ui.callbacks.UiChangeObserver(this, 9));
        pages.downloadFailure.observe(owner, new com.welsalia.stop.watch.view.TaggedObserver(this, 12));
        pages.errorMessage.observe(owner, new com.welsalia.stop.watch.fragment.ChangeDispatcher<>(this, 10));
        pages.errorMessage.observe(owner, new com.welsalia.stop.watch.fragment.SwitchObserver(this, 10));
        pages.hasMorePages.observe(owner, new com.welsalia.stop.watch.fragment.UiEventObserver(this, 12));
        O = System.currentTimeMillis();
        pages.loadPage(TextPages.column(FLOWERS), I);
    }
}

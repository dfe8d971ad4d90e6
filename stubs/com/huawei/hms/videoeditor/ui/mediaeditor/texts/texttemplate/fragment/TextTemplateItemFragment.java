// Stands in for the video editor kit's TextTemplateItemFragment (not in this repository): one page of the text template
// panel, for one template column (arguments columnId and columnType). It lists the column's templates from the materials
// server through the kit's page model and its list, error, more-pages, progress, result and failure observers (rows G
// with adapter D in list, loading A and B, the page J); its error view y (the app's PanelClickListener 10) loads the
// page again. A tapped template not on the device is fetched (its row selected), one on the device is chosen: the chosen
// template goes to the panel's template model E.
package com.huawei.hms.videoeditor.ui.mediaeditor.texts.texttemplate.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;

import com.huawei.hms.audioeditor.ui.common.widget.dialog.LoadingIndicatorView;
import com.huawei.hms.videoeditor.ui.common.BaseFragment;
import com.huawei.hms.videoeditor.ui.material.MaterialPageViewModel;
import com.huawei.hms.videoeditor.ui.mediaeditor.texts.fragment.TextPages;

import java.util.ArrayList;

public class TextTemplateItemFragment extends BaseFragment {
    public final ArrayList<Object> G = new ArrayList<>();
    /** The rows' adapter; its cells take their context from the list they are shown in. */
    public final com.huawei.hms.videoeditor.ui.material.MaterialAdapter D =
            new com.huawei.hms.videoeditor.ui.material.MaterialAdapter(null, com.huawei.hms.videoeditor.ui.R.layout.material_cell, G);
    public View A;
    public LoadingIndicatorView B;
    public int J;
    /** The empty and loading views, the error text and the content view. */
    public View emptyView;
    public androidx.core.widget.ContentLoadingProgressBar loadingView;
    public android.widget.TextView textView;
    public View contentView;
    /** The template view model (the panel's, once shown in it). */
    public com.huawei.hms.videoeditor.ui.common.e_2 E = new com.huawei.hms.videoeditor.ui.common.e_2();
    /** The error view y, the column H and the page model F: d asks for the column's page. */
    public View y;
    public String H;
    public final Model F = new Model();

    public class Model {
        public String column;
        public int page;

        public void d(String column, int page) {
            this.column = column;
            this.page = page;
            pages.loadPage(TextPages.column(column), page);
        }
    }

    /** The kit's page model the templates are listed and fetched through, and the list of rows. */
    public MaterialPageViewModel pages;
    public androidx.recyclerview.widget.RecyclerView list;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        android.content.Context context = inflater.getContext();
        list = list(context, D);
        A = B = new LoadingIndicatorView(context);
        emptyView = new View(context);
        loadingView = new androidx.core.widget.ContentLoadingProgressBar(context);
        y = contentView = textView = new android.widget.TextView(context);
        return stack(context, ViewGroup.LayoutParams.WRAP_CONTENT, list, B, emptyView, loadingView, y);
    }

    /** Registers the kit's observers of the column's templates and their downloads, and lists the first page. */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getParentFragment() instanceof TextTemplatePanelFragment) {
            E = ((TextTemplatePanelFragment) getParentFragment()).templates;
        }
        H = requireArguments().getString("columnId");
        LifecycleOwner owner = getViewLifecycleOwner();
        pages = new ViewModelProvider(this).get(MaterialPageViewModel.class);
        D.listener = new TextTemplateItemFragment$b(this);
        pages.downloadedItems.observe(owner, new com.welsalia.stop.watch.vm.LiveDataForwarder(this, 16));
        pages.errorMessage.observe(owner, new listeners.UiLiveDataObserver(this, 9));
        pages.hasMorePages.observe(owner, new app.listeners.UpdateObserver(this, 9));
        pages.downloadProgress.observe(owner, new texttemplate.ProgressObserver());
        // the fetched template is on the device now: its row is the one the panel is given
        pages.downloadSuccess.observe(owner, holder -> holder.effect.localPath = holder.effect.firstText);
        pages.downloadSuccess.observe(owner, new app.ui.observer.FragmentChangeObserver(this, 12));
        pages.downloadFailure.observe(owner, new com.welsalia.stop.watch.service.ViewUpdateObserver(this,
                com.welsalia.stop.watch.service.ViewUpdateObserver.TEMPLATE));
        com.welsalia.common.module.mine.shortcut.PanelClickListener load =
                new com.welsalia.common.module.mine.shortcut.PanelClickListener(this, 10);
        y.setOnClickListener(load);
        load.onClick(y);
    }
    /** The row listener: onDownload(position) fetches the row's template. */
    public interface TemplateItemListener extends com.huawei.hms.videoeditor.ui.material.MaterialAdapter.ItemListener {
        void onDownload(int position);
    }

    // The kit's static the template pages read before building a page; it holds no state here.
    public static int N;
    /** I: whether more templates may load. */
    public Boolean I;
}

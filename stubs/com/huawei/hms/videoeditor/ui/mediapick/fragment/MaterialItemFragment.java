// Stands in for the video editor kit's MaterialItemFragment (not in this repository), one column's page of the picker's
// material tab: the material rows H in list C with adapter D (select mode), the chosen row K and the pick model E. The
// app's ActionClickListener (its default mode) loads page J of column G through the page model F (again on a tap on the
// error view y); UpdateObserver's default lists the page, LiveDataDispatcher's default shows an error, TaggedObserver's
// default a download's progress, UiEventObserver's default a fetched material (the file it was fetched to becomes its
// source), SwitchObserver's default drops the choice after a failed fetch. A picked material goes into the picker's
// selection.
package com.huawei.hms.videoeditor.ui.mediapick.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hms.videoeditor.ui.common.BaseFragment;
import com.huawei.hms.videoeditor.ui.material.MaterialPageViewModel;
import com.huawei.hms.videoeditor.ui.mediapick.activity.MediaPickActivity;
import com.huawei.hms.videoeditor.ui.mediapick.adapter.MaterialItemAdapter;

import java.util.ArrayList;

public class MaterialItemFragment extends BaseFragment {
    /** The row listener: a(position, select mode) fetches a material the device lacks. */
    public static class b {
        public final MaterialItemFragment this$0;

        public b(MaterialItemFragment page) {
            this.this$0 = page;
        }

        public void a(int position, boolean selectMode) {
            material.MaterialItem item = (material.MaterialItem) this$0.H.get(position);
            this$0.D.r.put(item.id, position);
            this$0.F.pages.downloadMaterial(position, position, position, item);
        }
    }

    public final ArrayList<Object> H = new ArrayList<>();
    /** Under LiveDataDispatcher's default case's names: the list, the loading view and the error views. */
    public static final int DEFAULT_VALUE = 0;
    public RecyclerView listView;
    public com.huawei.hms.audioeditor.ui.common.widget.dialog.LoadingIndicatorView loadingIndicator;
    public android.widget.TextView emptyText;
    public android.view.View emptyView;
    public final MaterialItemAdapter D = new MaterialItemAdapter();
    public final com.huawei.hms.videoeditor.ui.material.Wa E = new com.huawei.hms.videoeditor.ui.material.Wa();
    public RecyclerView C;
    public int K;
    /** The page being loaded of column G, the error view y, the loading views A and B and the page model F. */
    public int J;
    public String G;
    public android.view.View y;
    public android.view.View A;
    public com.huawei.hms.audioeditor.ui.common.widget.dialog.LoadingIndicatorView B;
    public final com.huawei.hms.videoeditor.ui.material.Ua F = new com.huawei.hms.videoeditor.ui.material.Ua();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        C = list(requireContext(), D, RecyclerView.VERTICAL);
        emptyText = new TextView(requireContext());
        B = new com.huawei.hms.audioeditor.ui.common.widget.dialog.LoadingIndicatorView(requireContext());
        listView = C;
        y = emptyView = emptyText;
        A = loadingIndicator = B;
        y.setVisibility(View.GONE);
        return stack(requireContext(), ViewGroup.LayoutParams.WRAP_CONTENT, C, y, A);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        D.rows = H;
        D.A = true;
        D.v = new b(this);
        D.pick = ((MediaPickActivity) s).selectAdapter.p::select;
        F.pages = new ViewModelProvider(this).get(MaterialPageViewModel.class);
        F.pages.downloadedItems.observe(getViewLifecycleOwner(), new app.listeners.UpdateObserver(this, 12));
        F.pages.errorMessage.observe(getViewLifecycleOwner(), new ui.callbacks.LiveDataDispatcher(this, 10));
        F.pages.downloadProgress.observe(getViewLifecycleOwner(), new com.welsalia.stop.watch.view.TaggedObserver(this, 16));
        F.pages.downloadSuccess.observe(getViewLifecycleOwner(), fetched -> fetched.effect.sourceUrl = fetched.effect.firstText);
        F.pages.downloadSuccess.observe(getViewLifecycleOwner(), new com.welsalia.stop.watch.fragment.UiEventObserver(this, 16));
        F.pages.downloadFailure.observe(getViewLifecycleOwner(), new com.welsalia.stop.watch.fragment.SwitchObserver(this, 13));
        com.welsalia.stop.watch.dialog.ActionClickListener load = new com.welsalia.stop.watch.dialog.ActionClickListener(this, 10);
        y.setOnClickListener(load);
        load.onClick(y);
    }
}

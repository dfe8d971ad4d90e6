// Stands in for the video editor kit's SoundEffectItemFragment (not in this repository), one column's page of the sound
// effect panel: the effect rows K (adapter J, list y) of column G, page I, through the kit's page model (E.d); the error
// view A/B (the app's DispatchingObserver 6; a tap on it loads again, FragmentClickListener 10), loading z, the page model
// D shared with the panel (its errors: LiveDataForwarder 8). A fetched effect comes in through ChangeHandler 4 (chosen
// when its row is), a failed one through FragmentChangeObserver 7; Use hands the effect to D.n.
package com.huawei.hms.videoeditor.ui.mediaeditor.audio.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hms.audioeditor.ui.common.widget.dialog.LoadingIndicatorView;
import com.huawei.hms.videoeditor.ui.common.BaseFragment;
import com.huawei.hms.videoeditor.ui.material.MaterialPageViewModel;

import java.util.ArrayList;

import app.utils2.CommonUtils;

public class SoundEffectItemFragment extends BaseFragment {
    public final ArrayList<Object> K = new ArrayList<>();
    public TextView A;
    public View B;
    public View y;
    public LoadingIndicatorView z;
    public int I;
    /** H: the panel is shown; J: the rows' adapter; K(index, item) applies a downloaded effect. */
    public Boolean H;
    public final com.huawei.hms.videoeditor.ui.mediaeditor.audio.adapter.d_2 J =
            new com.huawei.hms.videoeditor.ui.mediaeditor.audio.adapter.d_2();
    public material.MaterialItem applied;
    /** Whether the rows take clicks. */
    public Boolean enable;
    /** The preview player F, the page model D and the row playing (-1: none). */
    public android.media.MediaPlayer F;
    public com.huawei.hms.videoeditor.ui.material.F D;
    public int playingRow = -1;

    /** Marks row position as playing or stopped. */
    public void L(int position, boolean playing) {
        playingRow = playing ? position : -1;
    }

    public void K(int index, material.MaterialItem item) {
        applied = item;
        if (CommonUtils.isBlank(item.localPath)) {
            item.localPath = item.firstText;
        }
    }
    /** The column shown and the page model E: d asks for the column's page. */
    public String G;
    public final com.huawei.hms.videoeditor.ui.material.Ua E = new com.huawei.hms.videoeditor.ui.material.Ua();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        A = new TextView(requireContext());
        B = A;
        B.setVisibility(View.GONE);
        B.setOnClickListener(new com.welsalia.common.module.mine.shortcut.FragmentClickListener(this, 10));
        z = new LoadingIndicatorView(requireContext());
        y = list(requireContext(), J, RecyclerView.VERTICAL);
        return stack(requireContext(), ViewGroup.LayoutParams.WRAP_CONTENT, y, B, z);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        J.rows = K;
        J.x = new SoundEffectItemFragment$b(this);
        F = new android.media.MediaPlayer();
        E.pages = new ViewModelProvider(this).get(MaterialPageViewModel.class);
        E.pages.downloadedItems.observe(getViewLifecycleOwner(), effects -> {
            if (I == 0) {
                K.clear();
            }
            K.addAll(effects);
            J.notifyDataSetChanged();
        });
        E.pages.errorMessage.observe(getViewLifecycleOwner(), new com.welsalia.stop.watch.vm.DispatchingObserver(this, 6));
        D.p.observe(getViewLifecycleOwner(), new com.welsalia.stop.watch.vm.LiveDataForwarder(this, 8));
        E.pages.downloadSuccess.observe(getViewLifecycleOwner(), new app.listeners.ChangeHandler(this, 4));
        E.pages.downloadFailure.observe(getViewLifecycleOwner(), new app.ui.observer.FragmentChangeObserver(this, 7));
        E.d(G, I);
    }

    @Override
    public void onDestroy() {
        if (F != null) {
            F.release();
        }
        super.onDestroy();
    }
}

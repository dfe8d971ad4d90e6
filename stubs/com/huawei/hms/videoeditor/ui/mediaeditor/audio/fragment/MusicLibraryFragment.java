// Stands in for the video editor kit's MusicLibraryFragment (not in this repository), a panel over the editor's menu: the
// music columns as banners (a tap opens the column's MusicLibraryListActivity through the app's banner listener) over the
// first column's songs C with adapter x, the error view t/u, loading v and the host n. The app's ActionClickListener 6
// loads the music columns into the music model D (on opening, and on a tap on the error view); the first column's page G
// comes through the kit's page model and the app's ObserverDispatcher 2. A tap on a song fetches it (ChangeDispatcher 6
// then plays it, SwitchObserver 4 tells a failure), a tap on a fetched one plays it, and its Use puts it on an audio lane
// at the playhead (the host's addSound).
package com.huawei.hms.videoeditor.ui.mediaeditor.audio.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hms.audioeditor.ui.common.widget.dialog.LoadingIndicatorView;
import com.huawei.hms.videoeditor.ui.common.BaseFragment;
import com.huawei.hms.videoeditor.ui.material.MaterialPageViewModel;
import com.huawei.hms.videoeditor.ui.mediaeditor.VideoClipsActivity;
import com.huawei.hms.videoeditor.ui.mediaeditor.audio.adapter.MusicLibraryBannerAdapter;
import com.huawei.hms.videoeditor.ui.mediaeditor.audio.adapter.c_2;

import java.util.ArrayList;

import app.utils2.CommonUtils;
import material.MaterialItem;
import model.ColumnItem;

public class MusicLibraryFragment extends BaseFragment implements c_2.a_2 {
    public final ArrayList<Object> C = new ArrayList<>();
    /** The song rows, with the row playing (w). */
    public final c_2 x = new c_2();
    public FragmentActivity n;
    /** The audio focus request of the preview player. */
    public static android.media.AudioFocusRequest M;
    public View t;
    public TextView u;
    public LoadingIndicatorView v;
    /** The page being loaded and the music model. */
    public int G;
    public com.huawei.hms.videoeditor.ui.material.z_2 D;
    /** The music columns' banners and the page model the songs come through. */
    public final MusicLibraryBannerAdapter banners = new MusicLibraryBannerAdapter();
    public MaterialPageViewModel pages;

    /** Marks the selected row as the one playing, its music the downloaded file. */
    public void x(int position, MaterialItem item) {
        x.w = position;
        if (CommonUtils.isBlank(item.localPath)) {
            item.localPath = item.firstText;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        n = requireActivity();
        RecyclerView columns = list(n, banners);
        u = new TextView(n);
        t = u;
        t.setVisibility(View.GONE);
        v = new LoadingIndicatorView(n);
        LinearLayout songs = stack(n, ViewGroup.LayoutParams.WRAP_CONTENT, list(n, x, RecyclerView.VERTICAL), t, v);
        return row(n, 1, columns, songs);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        x.rows = C;
        x.x = this;
        banners.q = new androidx.camera.view.c_2(this);
        D = new ViewModelProvider(this).get(com.huawei.hms.videoeditor.ui.material.z_2.class);
        pages = new ViewModelProvider(this).get(MaterialPageViewModel.class);
        D.columns.observe(getViewLifecycleOwner(), found -> {
            banners.rows.clear();
            for (ColumnItem column : found) {
                MaterialItem banner = new MaterialItem();
                banner.id = column.columnId;
                banner.name = column.columnName;
                banners.rows.add(banner);
            }
            banners.notifyDataSetChanged();
            if (!banners.rows.isEmpty()) {
                pages.loadPage((MaterialItem) banners.rows.get(0), G);
            }
        });
        D.o.observe(getViewLifecycleOwner(), new com.welsalia.stop.watch.view.TaggedObserver(this, 5));
        pages.errorMessage.observe(getViewLifecycleOwner(), new com.welsalia.stop.watch.fragment.UiEventObserver(this, 4));
        pages.downloadedItems.observe(getViewLifecycleOwner(), new ui.callbacks.ObserverDispatcher(this, 2));
        pages.downloadSuccess.observe(getViewLifecycleOwner(), new com.welsalia.stop.watch.fragment.ChangeDispatcher<>(this, 6));
        pages.downloadFailure.observe(getViewLifecycleOwner(), new com.welsalia.stop.watch.fragment.SwitchObserver(this, 4));
        com.welsalia.stop.watch.dialog.ActionClickListener load = new com.welsalia.stop.watch.dialog.ActionClickListener(this, 6);
        t.setOnClickListener(load);
        load.onClick(t);
    }

    /** Fetches the song at index, the row at position becoming the one played once it is in (the row played before is
     *  redrawn then). */
    @Override
    public void a(int position, int index) {
        MaterialItem item = (MaterialItem) C.get(index);
        int played = x.w;
        x.w = position;
        x.y = true;
        x.v.put(item.id, position);
        pages.downloadMaterial(played, position, index, item);
    }

    @Override
    public void b(int position, int index) {
        x(position, (MaterialItem) C.get(index));
        x.notifyDataSetChanged();
    }

    /** Puts the fetched song at position on an audio lane at the playhead. */
    @Override
    public void c(int position) {
        MaterialItem item = (MaterialItem) C.get(position);
        if (!CommonUtils.isBlank(item.localPath)) {
            ((VideoClipsActivity) n).addSound(item.localPath);
        }
    }
}

// Stands in for the video editor kit's MusicLibraryListActivity (not in this repository), opened by a music column's banner
// (extras "columnId", "columnName"): Back (the app's ClickHandler 1), the column's songs x in list t (its one page through
// the kit's page model, listed anew when it comes again) with the error view u/v (ChangeDispatcher 5). A tap on a song
// fetches it (SwitchObserver 3 shows the progress, UiChangeObserver 3 a failure), a tap on a fetched one marks its row
// as the one played (w.w); Use on a fetched one hands it back to the editor ("audio_path", "audio_name").
package com.huawei.hms.videoeditor.ui.mediaeditor.audio.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hms.videoeditor.ui.common.BaseFragment;
import com.huawei.hms.videoeditor.ui.material.MaterialPageViewModel;
import com.huawei.hms.videoeditor.ui.mediaeditor.audio.adapter.c_2;

import java.util.ArrayList;

import app.utils2.CommonUtils;
import material.MaterialItem;

public class MusicLibraryListActivity extends FragmentActivity implements c_2.a_2 {
    public static android.media.AudioFocusRequest G;
    public final ArrayList<Object> x = new ArrayList<>();
    /** The music rows' adapter: the downloading ones (v), whether a download runs (y) and the row playing (w). */
    public final c_2 w = new c_2();
    public RecyclerView t;
    public View u;
    public TextView v;
    public MaterialPageViewModel pages;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(BaseFragment.buttons(this, new String[] {"Back", getIntent().getStringExtra("columnName")},
                new app.listeners.ClickHandler(this, 1), null));
        v = new TextView(this);
        u = v;
        u.setVisibility(View.GONE);
        root.addView(u);
        w.rows = x;
        w.x = this;
        t = BaseFragment.list(this, w, RecyclerView.VERTICAL);
        root.addView(t, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        pages = new ViewModelProvider(this).get(MaterialPageViewModel.class);
        pages.downloadedItems.observe(this, songs -> {
            x.clear();
            x.addAll(songs);
            w.notifyDataSetChanged();
        });
        pages.errorMessage.observe(this, new com.welsalia.stop.watch.fragment.ChangeDispatcher<>(this, 5));
        pages.downloadProgress.observe(this, new com.welsalia.stop.watch.fragment.SwitchObserver(this, 3));
        pages.downloadFailure.observe(this, new app.listeners.UiChangeObserver(this, 3));
        pages.downloadSuccess.observe(this, done -> {
            w.v.remove(done.materialId);
            w.y = false;
            done.effect.localPath = done.effect.firstText;
            if (done.endIndex < x.size() && done.materialId.equals(((MaterialItem) x.get(done.endIndex)).id)) {
                x.set(done.endIndex, done.effect);
            }
            w.notifyDataSetChanged();
        });
        MaterialItem column = new MaterialItem();
        column.id = getIntent().getStringExtra("columnId");
        pages.loadPage(column, 0);
    }

    /** Fetches the song at index. */
    @Override
    public void a(int position, int index) {
        MaterialItem song = (MaterialItem) x.get(index);
        w.y = true;
        w.v.put(song.id, position);
        pages.downloadMaterial(position, position, index, song);
    }

    /** A fetched song's row is marked as the one played, as the music panel's row is (the stand-in plays nothing). */
    @Override
    public void b(int position, int index) {
        w.w = position;
        w.notifyDataSetChanged();
    }

    /** Hands the fetched song at position back to the editor. */
    @Override
    public void c(int position) {
        MaterialItem song = (MaterialItem) x.get(position);
        if (!CommonUtils.isBlank(song.localPath)) {
            setResult(RESULT_OK, new Intent().putExtra("audio_path", song.localPath).putExtra("audio_name", song.name));
            finish();
        }
    }
}

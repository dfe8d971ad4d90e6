// Stands in for the HMS video editor UI kit's local music page (the kit is not served): the device's songs
// (MediaStore's audio files, newest first) in the list of adapter u, whose taps the app's LocalMusicClickListener
// plays in the preview player w; its host activity n and the audio focus request of its preview player.
package com.huawei.hms.videoeditor.ui.mediaeditor.audio.fragment;

import android.database.Cursor;
import android.media.AudioFocusRequest;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import app.media.LocalMusicInfo;

public class LocalLocalMusicFragment extends Fragment {

    public static AudioFocusRequest z;

    public FragmentActivity n;
    /** The row playing x (-1: none), the preview player w, the list's adapter u and whether it holds audio focus. */
    public int x = -1;
    public android.media.MediaPlayer w;
    public final com.huawei.hms.videoeditor.ui.mediaeditor.audio.adapter.LocalMusicAdapter u =
            new com.huawei.hms.videoeditor.ui.mediaeditor.audio.adapter.LocalMusicAdapter();
    public boolean focused;
    /** The device's songs as loaded. */
    public final List<LocalMusicInfo> songs = new ArrayList<>();

    /** Gives up audio focus (the preview paused). */
    public void x() {
        focused = false;
    }

    /** Takes audio focus (the preview plays). */
    public void y() {
        focused = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        n = requireActivity();
        u.n = new LocalLocalMusicFragment$a(this);
        w = new android.media.MediaPlayer();
        RecyclerView list = com.huawei.hms.videoeditor.ui.common.BaseFragment.list(n, u, RecyclerView.VERTICAL);
        String[] columns = {MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DISPLAY_NAME,
                MediaStore.MediaColumns.DATE_MODIFIED};
        try (Cursor cursor = n.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, columns, null, null,
                MediaStore.MediaColumns.DATE_MODIFIED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                LocalMusicInfo song = new LocalMusicInfo();
                song.path = cursor.getString(0);
                song.title = cursor.getString(1);
                song.modified = cursor.getLong(2);
                songs.add(song);
            }
        }
        show(0);
        return list;
    }

    /** Lists the songs by title (order 1), newest first (2), or as loaded. */
    public void show(int order) {
        List<LocalMusicInfo> shown = new ArrayList<>(songs);
        if (order == 1) {
            shown.sort(Comparator.comparing(song -> String.valueOf(song.title)));
        } else if (order == 2) {
            shown.sort(Comparator.comparingLong((LocalMusicInfo song) -> song.modified).reversed());
        }
        u.submitList(shown);
    }

    @Override
    public void onDestroy() {
        w.release();
        super.onDestroy();
    }
}

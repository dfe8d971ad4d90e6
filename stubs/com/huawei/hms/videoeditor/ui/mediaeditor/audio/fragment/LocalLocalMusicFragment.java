// Stands in for the HMS video editor UI kit's local music page (the kit is not served): its host
// activity and the audio focus request of its preview player.
package com.huawei.hms.videoeditor.ui.mediaeditor.audio.fragment;

import android.media.AudioFocusRequest;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public class LocalLocalMusicFragment extends Fragment {

    public static AudioFocusRequest z;

    public FragmentActivity n;
    /** The row playing x (-1: none), the preview player w, the list's adapter u and whether it holds audio focus. */
    public int x = -1;
    public android.media.MediaPlayer w;
    public final com.huawei.hms.videoeditor.ui.mediaeditor.audio.adapter.LocalMusicAdapter u =
            new com.huawei.hms.videoeditor.ui.mediaeditor.audio.adapter.LocalMusicAdapter();
    public boolean focused;

    /** Gives up audio focus (the preview paused). */
    public void x() {
        focused = false;
    }

    /** Takes audio focus (the preview plays). */
    public void y() {
        focused = true;
    }
}

// Stands in for the HMS video editor UI kit's local music page (the kit is not served): its host
// activity and the audio focus request of its preview player.
package com.huawei.hms.videoeditor.ui.mediaeditor.audio.fragment;

import android.media.AudioFocusRequest;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public class LocalLocalMusicFragment extends Fragment {

    public static AudioFocusRequest z;

    public FragmentActivity n;
}

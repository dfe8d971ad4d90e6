// Stand-in for the HMS video editor kit's video preview screen (not served): its player (o, ExoPlayer) and the
// play overlay (q) shown once the preview is paused.
package com.huawei.hms.videoeditor.ui.mediaeditor.fragment;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.exoplayer2.ExoPlayer;

public class VideoPreviewFragment extends Fragment {
    public ExoPlayer o;
    public View q;
}

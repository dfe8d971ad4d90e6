// Stands in for the video editor kit's MusicLibraryFragment (not in this repository): the music rows C with adapter x, the
// error view t/u, loading v and the host n.
package com.huawei.hms.videoeditor.ui.mediaeditor.audio.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.huawei.hms.audioeditor.ui.common.widget.dialog.LoadingIndicatorView;
import com.huawei.hms.videoeditor.ui.common.BaseFragment;
import com.huawei.hms.videoeditor.ui.common.KitRowsAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import material.MaterialItem;

public class MusicLibraryFragment extends BaseFragment {
    public static class Adapter extends KitRowsAdapter {
        public final Map<String, Object> v = new HashMap<>();
        public int w = -1;
    }

    public final ArrayList<Object> C = new ArrayList<>();
    public final Adapter x = new Adapter();
    public FragmentActivity n;
    /** The audio focus request of the preview player. */
    public static android.media.AudioFocusRequest M;
    public View t;
    public TextView u;
    public LoadingIndicatorView v;
    public MaterialItem playing;
    /** The page being loaded and the music model. */
    public int G;
    public com.huawei.hms.videoeditor.ui.material.z_2 D;

    /** Plays the downloaded music of the selected row. */
    public void x(int position, MaterialItem item) {
        x.w = position;
        playing = item;
    }
}

// Stands in for the video editor kit's EditTextAnimateFragment (not in this repository): the animation rows X in list H with
// adapter B, loading E, the chosen kind F, the text's animations V, its duration K and the
// animation length N.
package com.huawei.hms.videoeditor.ui.mediaeditor.texts.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hms.audioeditor.ui.common.widget.dialog.LoadingIndicatorView;
import com.huawei.hms.videoeditor.ui.common.BaseFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.animation.videoanimation.AnimationItemAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class EditTextAnimateFragment extends BaseFragment {
    public static final int g0 = 0;
    public final ArrayList<Object> X = new ArrayList<>();
    public final Map<Integer, Object> V = new HashMap<>();
    public final AnimationItemAdapter B = new AnimationItemAdapter();
    public RecyclerView H;
    public LoadingIndicatorView E;
    public View P;
    public Boolean U;
    public int F;
    public int G;
    public int T;
    public long J;
    public long K;
    public long N;
    public int shownKind = -1;
    /** The value holder and the duration bar shown while it is touched. */
    public final com.huawei.hms.videoeditor.ui.mediaeditor.audio.fragment.FadeInAndOutFragment.ValueHolder y =
            new com.huawei.hms.videoeditor.ui.mediaeditor.audio.fragment.FadeInAndOutFragment.ValueHolder();
    public android.widget.SeekBar I;

    /** Shows the animation of the given kind from the text's animations. */
    public void L(Map<Integer, Object> animations, int position) {
        shownKind = position;
    }
}

/*
 * Observer that switches the editor activity between two layouts according to the Boolean it
 * receives, which it first stores in activity.N. On true, the guideline percent of v goes to 1 and
 * w is constrained to all four parent edges. On false, the guideline percent goes to 0.575, w ends
 * at the top of R.id.guideline, and other views are shown or hidden to match.
 */
package app.aldatro.listeners;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import com.huawei.hms.videoeditor.ui.R;
import com.huawei.hms.videoeditor.ui.mediaeditor.VideoClipsActivity;

/**
 * 竖横屏控制
 */
public final class LayoutObserver implements Observer<Boolean> {

    public final VideoClipsActivity activity;

    public LayoutObserver(VideoClipsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Boolean aBoolean) {
        activity.N = aBoolean;
        // Unboxing means a null value throws NullPointerException here, before any view changes.
        if (aBoolean) {
            activity.v.setGuidelinePercent(1f);
            activity.y.r.setVisibility(View.GONE);
            activity.r.setVisibility(View.VISIBLE);
            activity.s.setVisibility(View.GONE);
            // A 0 by 0 size in ConstraintLayout params means match-constraint, so w is sized by
            // its constraints; a constraint target of 0 is
            // ConstraintLayout.LayoutParams.PARENT_ID.
            ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(0, 0);
            params.startToStart = 0;
            params.endToEnd = 0;
            params.topToTop = 0;
            params.bottomToBottom = 0;
            activity.w.setLayoutParams(params);
            activity.C.M("");
        } else {
            activity.r.setVisibility(View.VISIBLE);
            activity.v.setGuidelinePercent(0.575f);
            activity.y.r.setVisibility(View.VISIBLE);
            activity.t.setVisibility(View.GONE);
            if (activity.q.getVisibility() != View.VISIBLE) {
                activity.q.setVisibility(View.VISIBLE);
            }
            // On false, the static field j_2.p is forced to 0; the check skips the write when it
            // already holds 0.
            if (com.google.gson.internal.j_2.p != 0) {
                com.google.gson.internal.j_2.p = 0;
            }
            activity.s.setVisibility(View.VISIBLE);
            final ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(0, 0);
            params.startToStart = 0;
            params.endToEnd = 0;
            params.topToTop = 0;
            params.bottomToTop = R.id.guideline;
            activity.w.setLayoutParams(params);
        }
    }
}

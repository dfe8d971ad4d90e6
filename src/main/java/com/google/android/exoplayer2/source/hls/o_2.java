/*
 * Runnable that runs one fixed action on a stored target, picked by the type code given at
 * construction. The target is cast to the class that code expects, so a mismatched pair fails with
 * ClassCastException only when run.
 */
package com.google.android.exoplayer2.source.hls;

import android.view.ViewGroup;

import com.google.android.exoplayer2.ui.PlayerControlView;
import com.huawei.hms.audioeditor.ui.editor.trackview.view.MLTimelineView;
import com.huawei.hms.videoeditor.ui.mediaeditor.trackview.view.BaseTrackView;
import com.huawei.hms.videoeditor.ui.mediaeditor.trackview.view.NormalLineView;

public final class o_2 implements Runnable {
    public final int n;
    public final Object o;

    /**
     * type must match target: 0 m_2, 1 PlayerControlView, 2 MLTimelineView, 3 BaseTrackView, any
     * other value NormalLineView.
     */
    public o_2(Object target, int type) {
        this.n = type;
        this.o = target;
    }

    // Runs the task selected by n on the target object.
    @Override
    public final void run() {
        int type = this.n;
        Object target = this.o;
        switch (type) {
            case 0:
                ((m_2) target).r();
                return;
            case 1:
                PlayerControlView playerControlView = (PlayerControlView) target;
                int i = PlayerControlView.u0;
                playerControlView.j();
                return;
            case 2:
                MLTimelineView mLTimelineView = (MLTimelineView) target;
                int i2 = MLTimelineView.INITIAL_LEVEL;
                mLTimelineView.updateLabels();
                // Width is set from the total width after the labels, then layout is requested and
                // the level is posted to trackIndex.
                ViewGroup.LayoutParams layoutParams = mLTimelineView.getLayoutParams();
                // getTotalWidth() is read after updateLabels(), so the width reflects the updated
                // labels; the cast to int truncates it.
                layoutParams.width = (int) mLTimelineView.getTotalWidth();
                mLTimelineView.setLayoutParams(layoutParams);
                mLTimelineView.requestLayout();
                mLTimelineView.invalidate();
                mLTimelineView.viewModel.trackIndex.postValue(mLTimelineView.level);
                return;
            case 3:
                ((BaseTrackView) target).invalidate();
                return;
            // Every code outside 0 to 3 lands here and treats the target as a NormalLineView.
            default:
                ((NormalLineView) target).invalidate();
                return;
        }
    }
}

/*
 * Wraps a requestLayout call on a wave track view in a Runnable, so the relayout can be queued and
 * run later.
 */
package app.trackview;

import com.huawei.hms.videoeditor.ui.mediaeditor.trackview.view.WaveTrackView2;

public final class RelayoutRunnable implements Runnable {
    public final WaveTrackView2 view;

    public RelayoutRunnable(  WaveTrackView2 waveTrackView2) {
        this.view = waveTrackView2;
    }

    @Override
    public final void run() {
        this.view.requestLayout();
    }
}

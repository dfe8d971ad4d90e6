// Stands in for the video editor kit's WaveTrackView2 (not in this repository): a wave track redrawn unless L0 (drawing) is set.
package com.huawei.hms.videoeditor.ui.mediaeditor.trackview.view;

import android.content.Context;

public class WaveTrackView2 extends BaseTrackView {
    public boolean L0;

    public WaveTrackView2(Context context) {
        super(context);
    }

    /** The zoom changed: the wave is laid out and drawn again. */
    public void v() {
        requestLayout();
        invalidate();
    }
}

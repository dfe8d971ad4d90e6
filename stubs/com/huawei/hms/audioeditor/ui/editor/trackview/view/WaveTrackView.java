// Stand-in for the HMS audio editor kit's clip waveform strip (WaveTrackView): a view with the
// highlight state and the item type the timeline lists.
package com.huawei.hms.audioeditor.ui.editor.trackview.view;

import android.content.Context;
import android.view.View;

public class WaveTrackView extends View {
    public boolean highlighted;

    public WaveTrackView(Context context) {
        super(context);
    }

    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
        invalidate();
    }

    /** One clip strip on a lane. */
    public static class WaveItem {
        public String assetId;
        public int laneIndex;
    }
}

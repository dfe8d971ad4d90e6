// Stands in for the video editor kit's BaseTrackView: one track view with its uuid I, time d(time) and scale b(scale),
// showing its clip's or effect's name.
package com.huawei.hms.videoeditor.ui.mediaeditor.trackview.view;

import android.content.Context;
import android.widget.TextView;

public class BaseTrackView extends TextView {
    public String I;
    /** The track's width from the timeline (z), null until told. */
    public Integer z;
    /** The label drawn on the track (LiveDataDispatcher 8). */
    public String label;

    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }
    public long time;
    public double scale = 1.0;

    public BaseTrackView(Context context) {
        super(context);
    }

    public String getViewUUID() {
        return I;
    }

    public void d(long time) {
        this.time = time;
        invalidate();
    }

    public void b(double scale) {
        this.scale = scale;
        invalidate();
    }
}

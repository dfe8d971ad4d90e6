// Stands in for the video editor kit's TrackViewFrameLayout: the frame holding a lane's track views.
package com.huawei.hms.videoeditor.ui.mediaeditor.trackview.view;

import android.content.Context;
import android.widget.FrameLayout;

public class TrackViewFrameLayout extends FrameLayout {
    public static final int DEFAULT_VALUE = 0;
    /** Whether the lane takes edits (LiveDataDispatcher 9 turns it off for a blank path). */
    public boolean enabled = true;

    public TrackViewFrameLayout(Context context) {
        super(context);
    }
}

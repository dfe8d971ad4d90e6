// Stands in for the video editor kit's LineVideoLayout: the frame holding the main video lane's track views.
package com.huawei.hms.videoeditor.ui.mediaeditor.trackview.view;

import android.content.Context;
import android.widget.FrameLayout;

public class LineVideoLayout extends FrameLayout {
    public LineVideoLayout(Context context) {
        super(context);
    }
}

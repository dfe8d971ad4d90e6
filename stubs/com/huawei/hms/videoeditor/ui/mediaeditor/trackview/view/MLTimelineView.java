// Stand-in for the HMS video editor kit's time ruler (MLTimelineView): its width follows the timeline's length
// (getRealWidth, px); C is the kit's class constant.
package com.huawei.hms.videoeditor.ui.mediaeditor.trackview.view;

import android.content.Context;
import android.view.View;

public class MLTimelineView extends View {
    public static int C;
    public float realWidth;

    public MLTimelineView(Context context) {
        super(context);
    }

    public float getRealWidth() {
        return realWidth;
    }
}

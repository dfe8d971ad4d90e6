// Stand-in for the HMS video editor kit's picture track view (ImageTrackView): a view the frame thumbnails redraw.
package com.huawei.hms.videoeditor.ui.mediaeditor.trackview.view;

import android.content.Context;
import android.view.View;

public class ImageTrackView extends View {
    public ImageTrackView(Context context) {
        super(context);
    }
}

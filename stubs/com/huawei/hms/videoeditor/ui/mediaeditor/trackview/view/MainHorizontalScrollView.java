// Stand-in for the HMS video editor kit's timeline scroller (MainHorizontalScrollView): a horizontal scroller;
// u is the kit's class constant and a_2 the listener it tells of scrolls (x, px) and drags.
package com.huawei.hms.videoeditor.ui.mediaeditor.trackview.view;

import android.content.Context;
import android.widget.HorizontalScrollView;

public class MainHorizontalScrollView extends HorizontalScrollView {
    public static int u;

    public interface a_2 {
        void a(double scrollX);

        void a(boolean dragging);
    }

    public MainHorizontalScrollView(Context context) {
        super(context);
    }
}

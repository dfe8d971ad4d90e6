// Stand-in for the HMS video editor kit's timeline scroller (MainHorizontalScrollView): a horizontal scroller;
// u is the kit's class constant and a_2 the listener (t) it tells of scrolls (x, px) and of drags starting and ending.
package com.huawei.hms.videoeditor.ui.mediaeditor.trackview.view;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

public class MainHorizontalScrollView extends HorizontalScrollView {
    public static int u;
    public a_2 t;

    public interface a_2 {
        void a(double scrollX);

        void a(boolean dragging);
    }

    public MainHorizontalScrollView(Context context) {
        super(context);
    }

    @Override
    protected void onScrollChanged(int l, int top, int oldl, int oldt) {
        super.onScrollChanged(l, top, oldl, oldt);
        if (t != null) {
            t.a((double) l);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (t != null && (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP
                || action == MotionEvent.ACTION_CANCEL)) {
            t.a(action == MotionEvent.ACTION_DOWN);
        }
        return super.onTouchEvent(event);
    }
}

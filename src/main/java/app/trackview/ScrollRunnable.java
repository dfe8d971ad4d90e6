/*
 * Scrolls a horizontal scroll view sideways by a fixed distance when run, measured from its scroll
 * position at that moment, and keeps the vertical offset.
 */
package app.trackview;

import com.huawei.hms.videoeditor.ui.mediaeditor.trackview.view.MainHorizontalScrollView;

public final class ScrollRunnable implements Runnable {
    public final MainHorizontalScrollView scrollView;
    public final double distance;

    @Override
    public final void run() {
        int ignored = MainHorizontalScrollView.u;
        MainHorizontalScrollView scrollView = this.scrollView;
        // Truncation happens after the addition, so a scrollX of 10 with distance 0.7 stays at 10
        // and with −0.7 becomes 9.
        scrollView.scrollTo((int)(scrollView.getScrollX() + this.distance), scrollView.getScrollY());
    }

    public ScrollRunnable(final MainHorizontalScrollView scrollView, final double distance) {
        this.scrollView = scrollView;
        this.distance = distance;
    }
}

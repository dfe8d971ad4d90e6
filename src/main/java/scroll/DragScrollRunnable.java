package scroll;

import com.huawei.hms.audioeditor.ui.editor.trackview.view.MainHorizontalScrollView;

/** Scrolls the timeline by distance (px) from where it is when run, keeping the vertical scroll. */
public final class DragScrollRunnable implements Runnable {
    public final MainHorizontalScrollView scrollView;
    public final double distance;

    public DragScrollRunnable(MainHorizontalScrollView scrollView, double distance) {
        this.scrollView = scrollView;
        this.distance = distance;
    }

    @Override
    public void run() {
        scrollView.scrollTo((int) (scrollView.getScrollX() + distance), scrollView.getScrollY());
    }
}

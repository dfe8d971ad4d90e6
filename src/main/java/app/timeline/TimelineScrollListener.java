/*
 * Forwards the timeline scroll view's callbacks to an edit preview fragment. Scroll offsets are
 * passed on to y, and drag start or end updates fields and values on the fragment.
 */
package app.timeline;

import com.huawei.hms.videoeditor.ui.mediaeditor.trackview.fragment.EditPreviewFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.trackview.view.MainHorizontalScrollView;

public final class TimelineScrollListener implements MainHorizontalScrollView.a_2 {

    public final EditPreviewFragment fragment;

    public TimelineScrollListener(EditPreviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(double scrollX) {
        fragment.y.a(scrollX);
    }

    @Override
    public void a(boolean isDragging) {
        fragment.D = isDragging;
        fragment.y.A = isDragging;
        fragment.y.z.H.setValue(!isDragging);
        // f0 is posted through B after a 200 ms delay only when a drag ends, and e0 is set before
        // that.
        if (!isDragging) {
            fragment.e0 = true;
            fragment.B.postDelayed(fragment.f0, 200L);
        }
        fragment.q.C0.setValue(true);
    }
}

/*
 * Passes each scroll step of one list on to the fragment's t view, so the two move by the same
 * amounts.
 */
package editpreview.listeners;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hms.audioeditor.ui.editor.trackview.fragment.EditPreviewFragment;

/**
 镜像滚动监听器
 */
public final class ScrollMirrorListener extends RecyclerView.OnScrollListener {

    public final EditPreviewFragment fragment;

    public ScrollMirrorListener(EditPreviewFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Scrolls reported while the list is idle, such as those caused by scrollBy, are not
        // passed on, so a programmatic scroll does not get forwarded again.
        if (recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
            return;
        }
        fragment.t.scrollBy(dx, dy);
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }
}

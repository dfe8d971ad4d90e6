package listener;

import android.view.View;

import com.huawei.hms.bravevel.ui.editor.trackview.view.BaseTrackView;

/**
 * Long press on a track view; 0: a track outside a handle drag is picked up for moving (its id goes
 * to the view model's assetPath, which the lane frames observe).
 */
public final class MoveItemLongClickListener implements View.OnLongClickListener {
    public final Object target;
    public final int kind;

    public MoveItemLongClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public boolean onLongClick(View view) {
        if (kind == 0) {
            BaseTrackView track = (BaseTrackView) target;
            if (track.dragMode != -1 || track.viewModel == null) {
                return false;
            }
            track.viewModel.assetPath.postValue(track.trackId);
            // Keeps ancestors (the timeline's scroller) from taking over the rest of this gesture, the drag.
            track.getParent().requestDisallowInterceptTouchEvent(true);
            return true;
        }
        return false;
    }
}

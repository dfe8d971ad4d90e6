/*
 * Scroll listener for PreviewActivity that, whenever the scroll state changes, finds the view A
 * snaps to in B. When that view's position differs from F, it stores the new position, calls
 * J.j(-1), refreshes the counter text and calls M.
 */
package evsalix.callbacks;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.huantansheng.easyphotos.R;
import com.huantansheng.easyphotos.ui.PreviewActivity;

/**
 * 预览页面滑动切换监听器
 */
public final class PreviewScrollListener extends RecyclerView.OnScrollListener {

    public final PreviewActivity activity;

    public PreviewScrollListener(PreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        View view = activity.A.findSnapView(activity.B);
        // No snapped view yet means there is nothing to update.
        if (null == view) return;
        int newPos = activity.B.getPosition(view);
        // F holds the shown index, so repeated state changes on the same page do nothing.
        if (activity.F == newPos) return;
        activity.F = newPos;
        activity.J.j(-1);
        // The counter is 1-based: F = 0 with five items passes 1 and 5 to the format string.
        activity.v.setText(activity.getString(R.string.preview_current_number_easy_photos, activity.F + 1, activity.D.size()));
        activity.M();
    }
}

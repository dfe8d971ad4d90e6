package com.huawei.hms.videoeditor.ui.material;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hms.videoeditor.ui.mediapick.activity.MediaPickActivity;
import com.huawei.hms.videoeditor.ui.mediapick.adapter.MediaPickSelectAdapter;

import pick.MediaPickAdapterHolder;

import app.media.MediaInfo;

import java.util.Collections;

/**
 * Drag callback that reorders the selected media of a {@link MediaPickActivity}.
 */
public class TalroLiaTouchCallback extends ItemTouchHelper.Callback {
    /**
     * Kept as the interface type, but onMove and clearView cast it back to MediaPickSelectAdapter.
     */
    public final ReorderHost host;

    /**
     * Host of this callback.
     */
    public interface ReorderHost { }

    /**
     * Constructor for TalroLiaTouchCallback.
     *
     * @param host Adapter hosting the dragged items.
     */
    public TalroLiaTouchCallback(MediaPickSelectAdapter host) {
        // This compiles only because MediaPickSelectAdapter is a ReorderHost.
        this.host = host;
    }

    /**
     * Defines the drag directions; no swipe directions are set.
     *
     * @param recyclerView The host component dispatching drawing loops.
     * @param viewHolder   The viewholder instance matching the grabbed items.
     * @return Movement flags for left and right dragging.
     */
    @Override
    public final int getMovementFlags(@NonNull RecyclerView recyclerView,
                                @NonNull RecyclerView.ViewHolder viewHolder) {
        // Drag left and right, no swipe directions
        return makeMovementFlags(12, 0);
    }

    /**
     * Swipe is enabled, although no swipe directions are set.
     * @return True.
     */
    @Override
    public final boolean isItemViewSwipeEnabled() {
        // getMovementFlags sets no swipe directions, so no swipe can start and onSwiped is never
        // reached through a gesture.
        return true;
    }

    /**
     * Enables reordering on long presses.
     * @return True allowing standard drag operations to capture elements.
     */
    @Override
    public final boolean isLongPressDragEnabled() {
        return true;
    }

    /**
     * Swaps the moved item in the selection lists of the activity.
     *
     * @param recyclerView   The host UI container structure.
     * @param viewHolder     Reference handle to the source item.
     * @param targetHolder   Reference handle targeting the destination slot.
     * @return Always false.
     */
    @Override
    public final boolean onMove(@NonNull RecyclerView recyclerView,
                          @NonNull RecyclerView.ViewHolder viewHolder,
                          @NonNull RecyclerView.ViewHolder targetHolder) {
        if (host != null) {
            // Both positions are read before any swap, while they still describe the current
            // order.
            int from = viewHolder.getAdapterPosition();
            int to = targetHolder.getAdapterPosition();

            MediaPickSelectAdapter adapter = (MediaPickSelectAdapter) host;
            if (adapter.listener != null) {
                MediaPickAdapterHolder playerHost = (MediaPickAdapterHolder) adapter.listener;
                MediaPickActivity activity = playerHost.activity;

                // Swap the item in both selection lists and move it in the adapter
                Collections.swap(activity.selectedList, from, to);
                // selectedList and selectAdapter.p.selectedItems must stay aligned by index, so each
                // move swaps both in the same way.
                Collections.swap(activity.selectAdapter.p.selectedItems, from, to);
                activity.selectAdapter.notifyItemMoved(from, to);
            }
        }
        return false;
    }

    /**
     * Nothing happens on swipe.
     */
    @Override
    public final void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
    }

    /**
     * Renumbers the selection order after a drag and updates every changed item.
     *
     * @param recyclerView   Underlying RecyclerView.
     * @param viewHolder     Viewholder of the dragged item.
     */
    @Override
    public final void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // super.clearView runs first so the dragged view is reset before the numbers change.
        super.clearView(recyclerView, viewHolder);

        if (host != null) {
            MediaPickSelectAdapter adapter = (MediaPickSelectAdapter) host;
            if (adapter.listener != null) {
                MediaPickActivity activity = ((MediaPickAdapterHolder) adapter.listener).activity;

                // Order numbers are 1-based positions in the list
                for (int i = 0; i < activity.selectAdapter.p.selectedItems.size(); i++) {
                    // After a drag from 0 to 2, the item now at index 2 gets codecType 3. Only
                    // items whose number changed are updated, and null entries are skipped.
                    MediaInfo mediaInfo = (MediaInfo) activity.selectAdapter.p.selectedItems.get(i);
                    if (mediaInfo != null) {
                        if ((mediaInfo.codecType - 1) != i) {
                            mediaInfo.codecType = i + 1;
                            activity.selectAdapter.p.updateIndex(mediaInfo);
                        }
                    }
                }
            }
        }
    }
}

/*
 * Re-applies the fragment's selected asset and track index through its p and j methods on every
 * scroll step.
 */
package editpreview.listeners;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hms.audioeditor.ui.editor.trackview.fragment.EditPreviewFragment;

/**
 轨道滚动监听
 */
public final class TrackScrollListener extends RecyclerView.OnScrollListener {

    public final EditPreviewFragment fragment;

    public TrackScrollListener(EditPreviewFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Nothing happens until L and x exist and x.o.a() holds at least three items. After that,
        // each value is applied only when both its holder and its current value are non-null.
        if (fragment.L == null || fragment.x == null || fragment.x.o.a().size() < 3) {
            return;
        }
        if (fragment.o.selectedAssetId != null && fragment.o.selectedAssetId.getValue() != null) {
            fragment.p(fragment.o.selectedAssetId.getValue(), true);
        }
        if (fragment.o.trackIndex != null && fragment.o.trackIndex.getValue() != null) {
            fragment.j(fragment.o.trackIndex.getValue());
        }
    }
}

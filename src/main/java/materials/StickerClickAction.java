package materials;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.huawei.hms.videoeditor.ui.common.adapter.comment.RViewHolder;
import com.huawei.hms.videoeditor.ui.material.StickerAdapter;

import app.materials.listeners.DownloadClickListener;
import app.utils2.CommonUtils;
import material.MaterialItem;

/**
 * A sticker cell's row tap: a sticker not on the device yet is fetched as a tap on its download icon would; one on the
 * device becomes the selected cell and is passed to the listener.
 */
public final class StickerClickAction implements View.OnClickListener {
    public final StickerAdapter adapter;
    public final MaterialItem item;
    public final RViewHolder holder;
    public final int groupPosition;
    public final int itemPosition;
    public final ImageView downloadView;
    public final ProgressBar progressBar;
    public final ImageView progressCenterView;

    public StickerClickAction(StickerAdapter adapter, MaterialItem item, RViewHolder holder, int groupPosition,
            int itemPosition, ImageView downloadView, ProgressBar progressBar, ImageView progressCenterView) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
        this.groupPosition = groupPosition;
        this.itemPosition = itemPosition;
        this.downloadView = downloadView;
        this.progressBar = progressBar;
        this.progressCenterView = progressCenterView;
    }

    @Override
    public void onClick(View view) {
        if (adapter.listener == null) {
            return;
        }
        if (CommonUtils.isBlank(item.localPath)) {
            new DownloadClickListener(adapter, item, groupPosition, itemPosition, downloadView, progressBar,
                    progressCenterView).onClick(view);
            return;
        }
        int selected = adapter.selectedPosition;
        adapter.selectedPosition = groupPosition;
        if (selected != -1 && selected != groupPosition) {
            adapter.notifyItemChanged(selected);
        }
        adapter.notifyItemChanged(groupPosition);
        adapter.listener.onItemSelected(groupPosition, itemPosition);
    }
}

/*
 * Click handler for one sticker row, holding that row's material, its position and index, and the
 * three views it toggles. When a click passes the checks, it casts the adapter's listener to
 * DownloadHandler, passes position and index to onDownload, then hides the icon and shows the
 * progress bar and download icon.
 */
package app.materials.listeners;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.huawei.hms.videoeditor.ui.material.StickerAdapter;

import download.DownloadHandler;
import material.MaterialItem;

public final class DownloadClickListener implements View.OnClickListener {

    public final StickerAdapter holder;

    public final MaterialItem material;

    public final int position;

    public final int index;

    public final ImageView icon;

    public final ProgressBar progressBar;

    public final ImageView downloadIcon;

    public DownloadClickListener(StickerAdapter holder, MaterialItem material, int position, int index, ImageView icon, ProgressBar progressBar, ImageView downloadIcon) {
        this.holder = holder;
        this.material = material;
        this.position = position;
        this.index = index;
        this.icon = icon;
        this.progressBar = progressBar;
        this.downloadIcon = downloadIcon;
    }

    @Override
    public void onClick(View view) {
        // Nothing happens without a listener. A material whose id is already in selectedItems is not requested again.
        if (holder.listener != null) {
            if (!holder.selectedItems.containsKey(material.id)) {
                ((DownloadHandler) holder.listener).onDownload(position, index);
                // Nothing here adds the id to selectedItems, so a repeat click is skipped only if
                // onDownload or other code adds it.
                icon.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                downloadIcon.setVisibility(View.VISIBLE);
            }
        }
    }

}

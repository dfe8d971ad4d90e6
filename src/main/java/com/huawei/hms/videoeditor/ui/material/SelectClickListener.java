/*
 * Handles a tap on a media cell by reporting its position pair to the adapter's listener. Items
 * with a local path or content id "-1" are reported through onItemUnselected. Other items not yet
 * in selectedItems are reported through onItemSelected, and the cell switches from the download
 * icon to the progress bar.
 */
package com.huawei.hms.videoeditor.ui.material;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import app.utils2.CommonUtils;
import material.MaterialItem;

public final class SelectClickListener implements View.OnClickListener {
    public final MediaAdapter adapter;
    public final MaterialItem item;
    public final int groupPosition;
    public final int itemPosition;
    public final ImageView downloadView;
    public final ProgressBar progressBar;

    public SelectClickListener(MediaAdapter adapter,
                               MaterialItem item,
                               int groupPosition,
                               int itemPosition,
                               ImageView downloadView,
                               ProgressBar progressBar) {
        this.adapter = adapter;
        this.item = item;
        this.groupPosition = groupPosition;
        this.itemPosition = itemPosition;
        this.downloadView = downloadView;
        this.progressBar = progressBar;
    }

    @Override
    public void onClick(View view) {
        // Without a listener the tap does nothing, and the views stay as they are.
        if (adapter.listener != null) {
            // Items that are already available locally, or the "-1" entry, are selected directly
            if (!CommonUtils.isBlank(item.localPath) || item.contentId.equals("-1")) {
                adapter.listener.onItemUnselected(groupPosition, itemPosition);
                return;
            }
            // An item already keyed by its content id in selectedItems is ignored, so repeated
            // taps neither report it again nor touch the views.
            if (!adapter.selectedItems.containsKey(item.contentId)) {
                adapter.listener.onItemSelected(groupPosition, itemPosition);
                downloadView.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
            }
        }
    }
}

/*
 * Handles a tap on a template cell by asking the adapter's listener to download the item at
 * position, then swapping the download icon for the normal view. The tap is ignored when no
 * listener is set or contentViews already holds the item's content id.
 */
package com.huawei.hms.videoeditor.ui.material;

import android.view.View;
import android.widget.ImageView;

import com.huawei.hms.videoeditor.ui.mediaeditor.texts.texttemplate.fragment.TextTemplateItemFragment;

import material.MaterialItem;

public final class TemplateClickListener implements View.OnClickListener {
    public final MaterialAdapter adapter;
    public final MaterialItem item;
    public final int position;
    public final ImageView downloadView;
    public final View normalView;

    public TemplateClickListener(MaterialAdapter adapter,
                                  MaterialItem item,
                                  int position,
                                  ImageView downloadView,
                                  View normalView) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
        this.downloadView = downloadView;
        this.normalView = normalView;
    }

    @Override
    public void onClick(View view) {
        // A content id already present in contentViews stops a second tap from requesting the same
        // download again.
        if (adapter.listener == null ||
                adapter.contentViews.containsKey(item.contentId)) {
            return;
        }
        ((TextTemplateItemFragment.TemplateItemListener) adapter.listener).onDownload(position);
        // The cast before this line requires the listener to be a
        // TextTemplateItemFragment.TemplateItemListener; any other type throws ClassCastException
        // before the views change.
        downloadView.setVisibility(View.GONE);
        normalView.setVisibility(View.VISIBLE);
    }
}

/*
 * Handles a tap on one item of the c_2 audio adapter, choosing by whether the item has a local
 * file. With a non-blank localPath it calls x.b(position, subIndex). Otherwise, unless the item's
 * id is already a key in v, it calls x.a(position, subIndex) and sets which of container and icon
 * is visible according to y.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.huawei.hms.videoeditor.ui.mediaeditor.audio.adapter.c_2;

import material.MaterialItem;

import app.utils2.CommonUtils;

public final class AudioAdapterClickListener implements View.OnClickListener {

    public final c_2 adapter;

    public final MaterialItem item;

    public final int position;

    public final int subIndex;

    public final FrameLayout container;

    public final ImageView icon;

    public AudioAdapterClickListener(c_2 adapter, MaterialItem item, int position, int subIndex, FrameLayout container, ImageView icon) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
        this.subIndex = subIndex;
        this.container = container;
        this.icon = icon;
    }

    @Override
    public void onClick(View v) {
        // While x is null, a tap does nothing at all.
        if (adapter.x == null) {
            return;
        }
        boolean needsDownload = CommonUtils.isBlank(item.localPath);
        if (!needsDownload) {
            adapter.x.b(position, subIndex);
        } else if (!adapter.v.containsKey(item.id)) {
            adapter.x.a(position, subIndex);
            if (adapter.y) {
                container.setVisibility(View.VISIBLE);
                icon.setVisibility(View.GONE);
            } else {
                container.setVisibility(View.GONE);
                icon.setVisibility(View.VISIBLE);
            }
        }
    }
}

/*
 * Hands a media item to the adapter's a() on click. When the item's sourcePath is blank, it first
 * fills the item from its material: the source URL becomes the path, the title is copied, cover
 * becomes "material" and codecType is reset to 0.
 */
package talrolia;

import android.view.View;

import app.media.MediaInfo;

import app.utils2.CommonUtils;

import com.huawei.hms.videoeditor.ui.mediapick.adapter.MaterialItemAdapter;

import material.MaterialItem;

public final class MaterialItemClickListener implements View.OnClickListener {
    public final MaterialItemAdapter adapter;
    public final MediaInfo item;
    public final MaterialItem material;

    public MaterialItemClickListener(MaterialItemAdapter adapter, MediaInfo item, MaterialItem material, int position) {
        this.adapter = adapter;
        this.item = item;
        this.material = material;
    }

    @Override
    public void onClick(View v) {
        if (CommonUtils.isBlank(item.sourcePath)) {
            item.codecType = 0;
            item.sourcePath = material.sourceUrl;
            item.title = material.title;
            item.cover = "material";
            // The mime type is video/mp4 whenever fileName contains ".mp4" anywhere, as in
            // clip.mp4.bak; a null fileName gives image.
            item.mimeType = (material.fileName != null && material.fileName.contains(".mp4")) ? "video/mp4" : "image";
        }
        adapter.a(item);
    }
}

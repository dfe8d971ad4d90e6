package materials;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.GlideException;
import com.huawei.hms.videoeditor.ui.material.StickerAdapter;

import app.analytics.event.MaterialUseEvent;
import app.log.LogUtil;
import imageload.ImageLoadListener;
import material.MaterialItem;

/** A sticker cell's picture load, reported as MaterialDrawableListener does for the media grid. */
public final class StickerDrawableListener implements ImageLoadListener<Drawable> {
    public final StickerAdapter adapter;
    public final MaterialItem material;

    public StickerDrawableListener(StickerAdapter adapter, MaterialItem material) {
        this.adapter = adapter;
        this.material = material;
    }

    @Override
    public void onLoadSuccess(Drawable resource) {
        // Code 200 is reported once the last pending picture has loaded.
        if (material != null && adapter.downloadedItems.size() != 0) {
            adapter.downloadedItems.remove(material.id);
            if (adapter.downloadedItems.size() == 0) {
                MaterialUseEvent.reportUse(material, adapter.selectedCount, System.currentTimeMillis(), true, 200);
            }
        } else {
            LogUtil.logInfo("input materials is null");
        }
    }

    @Override
    public void onLoadFailed(@Nullable GlideException e) {
        MaterialUseEvent.reportUse(material, adapter.selectedCount, System.currentTimeMillis(), false, -1);
    }
}

package app.materials.listeners;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.GlideException;
import com.huawei.hms.videoeditor.ui.material.MediaAdapter;

import app.log.LogUtil;
import app.analytics.event.MaterialUseEvent;
import imageload.ImageLoadListener;
import material.MaterialItem;

/**
 * Glide图片数据加载回调
 */
public final class MaterialDrawableListener implements ImageLoadListener<Drawable> {

    public final MediaAdapter holder;

    public final MaterialItem material;

    public MaterialDrawableListener(MediaAdapter holder, MaterialItem material) {
        this.holder = holder;
        this.material = material;
    }

    @Override
    public void onLoadSuccess(Drawable resource) {
        // A success removes this material's id from downloadedItems. Code 200 is reported only once it becomes
        // empty after the removal.
        if (material != null && holder.downloadedItems.size() != 0) {
            holder.downloadedItems.remove(material.id);
            if (holder.downloadedItems.size() == 0) {
                LogUtil.logWarn("HianalyticsEvent10007 postEvent");
                MaterialUseEvent.reportUse(material, holder.selectedCount, System.currentTimeMillis(),
                        true, 200);
            }
        } else {
            // Reached for a null material and also when downloadedItems is already empty.
            LogUtil.logInfo("input materials is null");
        }
    }

    @Override
    public void onLoadFailed(@Nullable GlideException e) {
        // Each failure is reported with code -1, independent of downloadedItems.
        MaterialUseEvent.reportUse(material, holder.selectedCount, System.currentTimeMillis(),
                false, -1);
    }

}

package app.materials.listeners;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.GlideException;
import com.huawei.hms.videoeditor.ui.material.MaterialAdapter;

import app.log.LogUtil;
import app.analytics.event.MaterialUseEvent;
import imageload.ImageLoadListener;
import material.MaterialItem;

/**
 * Glide图片数据加载回调
 */
public final class PaDrawableListener implements ImageLoadListener<Drawable> {

    public final MaterialAdapter holder;

    public final MaterialItem material;

    public PaDrawableListener(MaterialAdapter holder, MaterialItem material) {
        this.holder = holder;
        this.material = material;
    }

    @Override
    public void onLoadSuccess(Drawable resource) {
        // The id is removed from downloadViews on success. The code 200 event is sent only when it ends up
        // empty, and no warning is logged first.
        if (material != null && holder.downloadViews.size() != 0) {
            holder.downloadViews.remove(material.id);
            if (holder.downloadViews.size() == 0) {
                MaterialUseEvent.reportUse(material, holder.cursorPosition, System.currentTimeMillis(),
                        true, 200);
            }
        } else {
            // Also reached when downloadViews is empty though the material is set.
            LogUtil.logInfo("input materials is null");
        }
    }

    @Override
    public void onLoadFailed(@Nullable GlideException e) {
        // Failures always report code -1, whatever downloadViews holds.
        MaterialUseEvent.reportUse(material, holder.cursorPosition, System.currentTimeMillis(),
                false, -1);
    }

}

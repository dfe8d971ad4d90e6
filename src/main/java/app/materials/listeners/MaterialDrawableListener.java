package app.materials.listeners;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.GlideException;
import com.huawei.hms.videoeditor.ui.material.ma_2;

import app.log.LogUtil;
import app.analytics.event.MaterialUseEvent;
import imageload.ImageLoadListener;
import material.MaterialItem;

/**
 * Glide图片数据加载回调
 */
public final class MaterialDrawableListener implements ImageLoadListener<Drawable> {

    public final ma_2 holder;

    public final MaterialItem material;

    public MaterialDrawableListener(ma_2 holder, MaterialItem material) {
        this.holder = holder;
        this.material = material;
    }

    @Override
    public void onLoadSuccess(Drawable resource) {
        // A success removes this material's id from w. Code 200 is reported only once w becomes
        // empty after the removal.
        if (material != null && holder.w.size() != 0) {
            holder.w.remove(material.id);
            if (holder.w.size() == 0) {
                LogUtil.logWarn("HianalyticsEvent10007 postEvent");
                MaterialUseEvent.reportUse(material, holder.x, System.currentTimeMillis(),
                        true, 200);
            }
        } else {
            // Reached for a null material and also when w is already empty.
            LogUtil.logInfo("input materials is null");
        }
    }

    @Override
    public void onLoadFailed(@Nullable GlideException e) {
        // Each failure is reported with code -1, independent of w.
        MaterialUseEvent.reportUse(material, holder.x, System.currentTimeMillis(),
                false, -1);
    }

}

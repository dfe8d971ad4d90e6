/*
 * Image load listener that reports material use. On success it removes the material's id from
 * holder.w and reports success with code 200 only when that removal leaves w empty. On failure it
 * reports code -1 every time. Both reports pass holder.x and the current time.
 */
package app.materials.listeners;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.GlideException;
import com.huawei.hms.videoeditor.ui.material.H;

import app.log.LogUtil;
import app.analytics.event.MaterialUseEvent;
import imageload.ImageLoadListener;
import material.MaterialItem;

/**
 * Glide图片数据加载回调
 */
public final class DrawableLoadListener implements ImageLoadListener<Drawable> {

    public final H holder;

    public final MaterialItem material;

    public DrawableLoadListener(H holder, MaterialItem material) {
        this.holder = holder;
        this.material = material;
    }

    @Override
    public void onLoadSuccess(Drawable resource) {
        // A null material and an already empty w both lead to the "input materials is null" log,
        // and nothing is reported.
        if (material != null && holder.w.size() != 0) {
            holder.w.remove(material.id);
            if (holder.w.size() == 0) {
                LogUtil.logWarn("HianalyticsEvent10007 postEvent");
                MaterialUseEvent.reportUse(material, holder.x, System.currentTimeMillis(),
                        true, 200);
            }
        } else {
            LogUtil.logInfo("input materials is null");
        }
    }

    @Override
    public void onLoadFailed(@Nullable GlideException e) {
        MaterialUseEvent.reportUse(material, holder.x, System.currentTimeMillis(),
                false, -1);
    }

}

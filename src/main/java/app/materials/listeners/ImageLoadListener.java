package app.materials.listeners;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import com.huawei.hms.videoeditor.ui.material.MediaSelectAdapter;

import app.log.LogUtil;
import material.MaterialItem;

/** A material cell's picture load: a failure is logged; Glide shows the result itself. */
public final class ImageLoadListener implements RequestListener<Drawable> {
    public final MediaSelectAdapter adapter;
    public final MaterialItem item;

    public ImageLoadListener(MediaSelectAdapter adapter, MaterialItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        LogUtil.logInfo("material picture failed: " + item.name);
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource,
            boolean isFirstResource) {
        return false;
    }
}

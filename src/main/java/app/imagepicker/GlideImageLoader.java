package app.imagepicker;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.utils.ActivityCompatHelper;
import com.rainy.launcher_select_image.R;

/** PictureSelector's image engine, through Glide. */
public final class GlideImageLoader implements ImageEngine {

    public static final class SingletonHolder {
        /**
         * Created on first access to SingletonHolder; class initialization makes this a single
         * shared instance.
         */
        public static final GlideImageLoader INSTANCE = new GlideImageLoader();
    }

    @Override
    public final void loadImage(Context context, ImageView photoView, String str, int width, int height) {
        // Nothing is loaded for a page that is finishing or gone.
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        Glide.with(context).load(str).override(width, height).into(photoView);
    }

    @Override
    public final void pauseRequests(Context context) {
        Glide.with(context).pauseRequests();
    }

    @Override
    public final void resumeRequests(Context context) {
        Glide.with(context).resumeRequests();
    }

    @Override
    public final void loadAlbumCover(Context context, String str, ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // Album covers are requested at 180x180 pixels, centre-cropped with rounded corners (8).
        Glide.with(context).asBitmap().load(str).override(180, 180).centerCrop()
                .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(8)))
                .placeholder(R.drawable.ps_ic_placeholder).into(imageView);
    }

    @Override
    public final void loadGridImage(Context context, String str, ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // Grid cells are requested at 200x200, centre-cropped, with the album cover's placeholder.
        Glide.with(context).load(str).override(200, 200).centerCrop()
                .placeholder(R.drawable.ps_ic_placeholder).into(imageView);
    }

    @Override
    public final void loadImage(Context context, String str, ImageView photoView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // No size is set here, unlike the thumbnail loads.
        Glide.with(context).load(str).into(photoView);
    }
}

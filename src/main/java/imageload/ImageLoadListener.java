package imageload;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/** A Glide request listener told only of the loaded resource or the failure; Glide still shows the result itself. */
public interface ImageLoadListener<T> extends RequestListener<T> {
    void onLoadSuccess(T resource);

    void onLoadFailed(@Nullable GlideException e);

    @Override
    default boolean onResourceReady(T resource, Object model, Target<T> target, DataSource dataSource, boolean isFirstResource) {
        onLoadSuccess(resource);
        return false;
    }

    @Override
    default boolean onLoadFailed(@Nullable GlideException e, Object model, Target<T> target, boolean isFirstResource) {
        onLoadFailed(e);
        return false;
    }
}

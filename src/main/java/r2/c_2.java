package r2;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/** Glide's CustomTarget under its shrunk name: a() takes the loaded resource, e() the clear. */
public abstract class c_2<T> extends CustomTarget<T> {
    public abstract void a(@NonNull Object resource);

    @Override
    public void onResourceReady(@NonNull T resource, @Nullable Transition<? super T> transition) {
        a(resource);
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
        e(placeholder);
    }

    public abstract void e(@Nullable Drawable placeholder);
}

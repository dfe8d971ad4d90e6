// Stand-in for the androidx data-binding runtime, which the Maven registry does not serve.
package androidx.databinding.adapters;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.Nullable;

/** The ImageView setters that generated bindings call. */
public class ImageViewBindingAdapter {

    private ImageViewBindingAdapter() {
    }

    public static void setImageDrawable(ImageView view, @Nullable Drawable drawable) {
        view.setImageDrawable(drawable);
    }
}

// Stand-in for the androidx data-binding runtime, which the Maven registry does not serve.
package androidx.databinding.adapters;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.Nullable;

/** The View setters that generated bindings call. */
public class ViewBindingAdapter {

    private ViewBindingAdapter() {
    }

    public static void setBackground(View view, @Nullable Drawable drawable) {
        view.setBackground(drawable);
    }
}

package image

import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide

/**
 * Shows an image in an ImageView: a resource id at once, a file path or URL through Glide.
 */
object ImageLoader {

    @JvmStatic
    fun load(imageView: ImageView, @DrawableRes res: Int) {
        imageView.setImageResource(res)
    }

    @JvmStatic
    fun load(imageView: ImageView, path: String?) {
        Glide.with(imageView).load(path).into(imageView)
    }

    // The same loads under the name the clock engine uses.
    @JvmStatic
    fun text(imageView: ImageView, @DrawableRes res: Int) = load(imageView, res)

    @JvmStatic
    fun text(imageView: ImageView, path: String?) = load(imageView, path)
}

package q2

import android.graphics.Bitmap
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.request.RequestOptions

/** Glide request options; [v] applies a transform, required or optional, through the public API. */
class f_2 : RequestOptions() {
    fun v(transformation: Transformation<Bitmap>, required: Boolean): RequestOptions =
        if (required) transform(transformation) else optionalTransform(transformation)
}

package y1

import android.graphics.Bitmap
import com.bumptech.glide.load.MultiTransformation

// Glide's public MultiTransformation for bitmaps: the transforms applied in order.
typealias c_2 = MultiTransformation<Bitmap>

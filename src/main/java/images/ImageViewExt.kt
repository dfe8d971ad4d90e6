package images

import android.widget.ImageView
import image.ImageLoader

/** Shows the image at path (a file or URL) in this ImageView. */
fun ImageView.loadImage(path: String?) = ImageLoader.load(this, path)

/*
 * Stores a chosen image path in the shared ref and loads it into the given ImageView.
 */
package com.welsalia.stop.watch.dialog

import android.widget.ImageView
import images.loadImage
import kotlin.jvm.internal.Ref

class ImageSelectedAction(
    private val selectImage: Ref.ObjectRef<String>,
    private val imgSelect: ImageView,
) : (String) -> Unit {
    override fun invoke(path: String) {
        selectImage.element = path
        imgSelect.loadImage(path)
    }
}

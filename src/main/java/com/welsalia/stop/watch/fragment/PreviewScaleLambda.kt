/*
 * Treats the emitted number as a percentage and scales llPreview on both axes by it, also storing
 * the scale in SkinState.styleData.
 */
package com.welsalia.stop.watch.fragment

import com.welsalia.stop.watch.vm.SkinState

class PreviewScaleLambda(private val fragment: ClockModelFragment) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        val scale = (it as Number).toInt()
        // A value of 150 becomes 1.5, so the preview is drawn at one and a half times its size.
        fragment.viewBinding().llPreview.scaleX = scale / 100.toFloat()
        fragment.viewBinding().llPreview.scaleY = scale / 100.toFloat()
        SkinState.styleData.postValue(
            SkinState.styleData.value?.copy(
                scale = scale / 100.toFloat()
            )
        )
    }
}

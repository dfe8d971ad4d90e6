/*
 * Treats the emitted number as a percentage, fades llPreview to it and copies the same alpha into
 * SkinState.styleData.
 */
package com.welsalia.stop.watch.fragment

import com.welsalia.stop.watch.vm.SkinState

class PreviewAlphaLambda(private val fragment: ClockModelFragment) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        val alpha = (it as Number).toInt()
        // Int divided by a Float is float division, so 40 gives 0.4; toInt first truncates 40.7 to
        // 40.
        fragment.viewBinding().llPreview.alpha = alpha / 100.toFloat()
        // The copy is posted only if styleData already holds a value; otherwise null is posted.
        SkinState.styleData.postValue(
            SkinState.styleData.value?.copy(
                alpha = alpha / 100.toFloat()
            )
        )
    }
}

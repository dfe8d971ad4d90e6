/*
 * Casts each emitted value to KillItemEntity and has SkinState bind its image into imgLogo; any
 * other value type throws.
 */
package com.welsalia.stop.watch.fragment

import app.entity.KillItemEntity
import com.welsalia.stop.watch.vm.SkinState

class ItemLogoLambda(private val fragment: ClockModelFragment) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        val itemDetail = it as KillItemEntity
        SkinState.bindItemImage(itemDetail, fragment.viewBinding().imgLogo)
    }
}

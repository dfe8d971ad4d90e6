package com.welsalia.stop.watch.fragment

import app.entity.SkinItemEntity
import com.welsalia.stop.watch.vm.WatchState
import logging.LogUtil

class SkinSelectedHandler(
    private val fragment: ClockModelFragment
) : (SkinItemEntity) -> Unit {

    override fun invoke(skin: SkinItemEntity) {
        LogUtil.log("选择的皮肤:$skin")

        WatchState.applyBackground(fragment.binding.llPreview, skin)

        // Touch stays off in the preview; the damping effect plays only when overlayMode is false.
        WatchState.applyTextStyle(fragment.binding.tvTimeDetail, skin, shouldTouch = false, shouldPlayDamping = !fragment.overlayMode)
    }
}

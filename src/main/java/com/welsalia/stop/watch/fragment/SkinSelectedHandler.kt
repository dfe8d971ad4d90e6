package com.welsalia.stop.watch.fragment

import app.entity.SkinItemEntity
import com.welsalia.stop.watch.vm.SkinState
import app.log.LogUtil

class SkinSelectedHandler(
    private val fragment: ClockModelFragment
) : (SkinItemEntity) -> Unit {

    override fun invoke(skin: SkinItemEntity) {
        LogUtil.log("选择的皮肤:$skin")

        SkinState.applyBackground(fragment.binding.llPreview, skin)

        // The preview keeps its live text; the countdown tab keeps the fixed 22 sp size.
        SkinState.applyTextStyle(fragment.binding.tvTimeDetail, skin, isText = false, isMainThread = !fragment.overlayMode)
    }
}

package com.welsalia.stop.watch.service

import android.widget.ImageView
import com.welsalia.stop.watch.vm.SkinState
import app.entity.KillItemEntity

/**
 * Redraws the logo from each new KillItemEntity through SkinState.bindItemImage.
 */
class LogoUpdater(private val imageView: ImageView) :
    (KillItemEntity) -> Unit {
    override fun invoke(value: KillItemEntity) {
        SkinState.bindItemImage(value, imageView)
    }
}

package com.welsalia.stop.watch.service

import android.widget.ImageView
import com.welsalia.stop.watch.vm.WatchState
import app.entity.KillItemEntity

/**
 * Redraws the logo from each new KillItemEntity through WatchState.bindItemImage.
 */
class LogoUpdater(private val imageView: ImageView) :
    (KillItemEntity) -> Unit {
    override fun invoke(value: KillItemEntity) {
        WatchState.bindItemImage(value, imageView)
    }
}

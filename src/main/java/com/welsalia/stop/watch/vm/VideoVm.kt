package com.welsalia.stop.watch.vm

import androidx.lifecycle.ViewModel

/**
 * Holds two fixed video URL strings as read-only properties; nothing here loads or plays them.
 */
class VideoVm : ViewModel() {

    val firstVideoUrl =
        "https://media.example/product-matrix/common/video/lv_0_20220715142201.mp4"

    val secondVideoUrl =
        "https://media.example/product-matrix/common/video/lv_0_20220715143350.mp4"
}

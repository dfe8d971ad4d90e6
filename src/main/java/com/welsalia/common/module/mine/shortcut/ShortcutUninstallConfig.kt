/*
 * Holds three optional ad position ids for splash, inter and native ads, all null by default.
 */
package com.welsalia.common.module.mine.shortcut

data class ShortcutUninstallConfig(
    val splashAdPositionId: String? = null, // splash
    val interAdPositionId: String? = null, // inter
    val nativeAdPositionId: String? = null, // nativ
)

package pickerconfig

import com.luck.picture.lib.config.SelectorConfig
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.engine.CropFileEngine
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.style.PictureSelectorStyle

/**
 * The picture selector's settings for the next selection, over the library's SelectorConfig:
 * getInstance() is the current one, resetDefaults() starts a fresh one that the selector screen
 * (PictureSelectorSupporterActivity) then reads. The engines, the result listener and the style
 * are reached through the class, as the picker's callers use them.
 */
class PictureSelectorConfig private constructor() {

    var config: SelectorConfig = newConfig()
        private set

    var chooseMode: Int
        get() = config.chooseMode
        set(value) { config.chooseMode = value }

    var selectionMode: Int
        get() = config.selectionMode
        set(value) { config.selectionMode = value }

    var maxSelectNum: Int
        get() = config.maxSelectNum
        set(value) { config.maxSelectNum = value }

    var maxVideoSelectNum: Int
        get() = config.maxVideoSelectNum
        set(value) { config.maxVideoSelectNum = value }

    /** The result goes to resultListener. */
    var resultByListener: Boolean
        get() = config.isResultListenerBack
        set(value) { config.isResultListenerBack = value }

    /** The result comes back through onActivityResult. */
    var resultByActivity: Boolean
        get() = config.isActivityResultBack
        set(value) { config.isActivityResultBack = value }

    /** Drops the settings of an earlier selection. */
    fun resetDefaults() {
        config = newConfig()
    }

    /** The selector's look; only its window animation is read. */
    class SelectorStyle(private val style: PictureSelectorStyle) {
        fun windowAnimation() = WindowAnimation(style.windowAnimationStyle.activityEnterAnimation)
    }

    class WindowAnimation(val enterAnimation: Int)

    companion object {

        private var current: PictureSelectorConfig? = null

        @JvmStatic
        fun getInstance(): PictureSelectorConfig = current ?: PictureSelectorConfig().also { current = it }

        private fun newConfig() = SelectorConfig().also { SelectorProviders.getInstance().addSelectorConfigQueue(it) }

        var imageEngine: ImageEngine?
            get() = getInstance().config.imageEngine
            set(value) { getInstance().config.imageEngine = value }

        var cropEngine: CropFileEngine?
            get() = getInstance().config.cropFileEngine
            set(value) { getInstance().config.cropFileEngine = value }

        var resultListener: OnResultCallbackListener<LocalMedia>?
            get() = getInstance().config.onResultCallListener
            set(value) { getInstance().config.onResultCallListener = value }

        val selectorStyle: SelectorStyle
            get() = SelectorStyle(getInstance().config.selectorStyle)
    }
}

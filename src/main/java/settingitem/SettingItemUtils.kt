package settingitem

import androidx.annotation.ColorInt
import com.rainy.ui.view.SettingItem

/**
 * Binding adapters of SettingItem: its background, icon, title and title colour.
 */
object SettingItemUtils {

    @JvmStatic
    fun setBackgroundColor(item: SettingItem, @ColorInt color: Int) {
        item.setBackgroundColor(color)
    }

    /** Sets the icon from a drawable or mipmap resource. */
    @JvmStatic
    fun setIcon(item: SettingItem, resId: Int) {
        item.iconView.setImageResource(resId)
    }

    @JvmStatic
    fun setTitle(item: SettingItem, title: String?) {
        item.titleView.text = title
    }

    @JvmStatic
    fun setTitleColor(item: SettingItem, @ColorInt color: Int) {
        item.titleView.setTextColor(color)
    }
}

/*
 * Provides Data Binding adapters for QMUI round-button fill and stroke colors, visibility, a
 * bottom compound drawable, image resources, Glide loading and debounced clicks built on
 * DebouncedClickListener. Every member is @JvmStatic so that generated binding code can call it as
 * a static method. The last four members forward to same-named functions in app.binding2.
 */
package app.binding3

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.BindingAdapter
import app.binding2.setDebouncedClick as bindDebouncedClick
import app.binding2.setGone as bindGone
import app.binding2.setRadius as bindRadius
import app.binding2.setRadiusColor as bindRadiusColor
import com.bumptech.glide.Glide
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable

object ViewBindingAdapters {

    /**
     * This adapter and the next one bind the same attribute, so the view and value types in the
     * layout decide which applies. Either way, the view's background must be a
     * QMUIRoundButtonDrawable, or the cast throws ClassCastException. A null color leaves the
     * background unchanged.
     */
    @BindingAdapter(value = ["bindQMUIDrawableBgColor"])
    @JvmStatic
    fun setViewBgColor(view: View, @ColorInt color: Int?) {
        if (null == color) return

        (view.background as QMUIRoundButtonDrawable).setColor(ColorStateList.valueOf(color))
    }

    @BindingAdapter(value = ["bindQMUIDrawableBgColor"])
    @JvmStatic
    fun setRoundButtonBgColor(
        view: QMUIRoundButton,
        colorStr: String?
    ) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, such as a
        // name it doesn't know or a bad hex length.
        if (null == colorStr) return

        (view.background as QMUIRoundButtonDrawable).setColor(ColorStateList.valueOf(Color.parseColor(colorStr)))
    }

    @BindingAdapter(value = ["bindQMUIDrawableStrokeColor"])
    @JvmStatic
    fun setRoundButtonStrokeColor(
        view: QMUIRoundButton,
        colorStr: String?
    ) {
        if (null == colorStr) return

        val drawable = view.background as QMUIRoundButtonDrawable
        val strokeColor = ColorStateList.valueOf(Color.parseColor(colorStr))
        // keep the current stroke width, only the stroke color changes
        val strokeWidth = drawable.strokeWidth
        // The width and color are stored on the QMUI drawable and also applied through setStroke,
        // so the outline is redrawn with the new color.
        drawable.setStrokeData(strokeWidth, strokeColor)
        drawable.setStroke(strokeWidth, strokeColor)
    }

    @BindingAdapter(
        value = ["isShow"],
        requireAll = false
    )
    @JvmStatic
    fun setViewVisibility(
        view: View, isShow: Boolean,
    ) {
        // False maps to GONE, not INVISIBLE, so the hidden view also gives up its layout space.
        view.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    @BindingAdapter(
        value = [
            "bindCompoundDrawableBottom",
        ],
        requireAll = false
    )
    @JvmStatic
    fun setCompoundDrawables(textView: TextView, bottom: Drawable?) {
        // Only the bottom slot is set; the start, top and end drawables are cleared to null on
        // every call.
        textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, bottom)
    }

    @BindingAdapter("bindDrawableToImageView")
    @JvmStatic
    fun setImageViewDrawable(
        imageView: ImageView,
        @DrawableRes resId: Int?
    ) {
        // A null resource id returns early and keeps whatever image is already shown.
        if (null == resId) return
        imageView.setImageDrawable(AppCompatResources.getDrawable(imageView.context, resId))
    }

    @BindingAdapter(
        value = ["bindSrcToImage", "bindSrcDefaultToImage", "bindSrcErrorToImage"],
        requireAll = false
    )
    @JvmStatic
    fun loadImageWithGlide(
        imageView: ImageView, src: String?,
        default: Drawable?, error: Drawable?,
    ) {
        // With a src, Glide shows default while loading and error if the load fails. A null src
        // skips Glide and shows default directly, or clears the image when default is also null.
        src?.let {
            Glide.with(imageView).load(src)
                .placeholder(default)
                .error(error)
                .into(imageView)
        } ?: run {
            imageView.setImageDrawable(default)
        }
    }

    @BindingAdapter(
        value = [
            "android:onBindClick"
        ],
        requireAll = false
    )
    @JvmStatic
    fun setRoundButtonClickAction(
        view: QMUIRoundButton,
        callBack: (() -> Unit)?
    ) {
        // A null callback passes null, which removes any listener. Otherwise clicks are debounced
        // at the 500 ms default.
        view.setOnClickListener(callBack?.let { DebouncedClickListener(callBack = it) })
    }

    @BindingAdapter(value = ["android:onClick"], requireAll = false)
    @JvmStatic
    fun setViewClickListener(
        view: View, clickListener: View.OnClickListener?,
    ) {
        // Overrides android:onClick so every bound listener is wrapped and debounced at 500 ms;
        // null clears the listener.
        view.setOnClickListener(
            clickListener?.let {
                DebouncedClickListener(it)
            }
        )
    }

    // The app/binding2 adapters, for callers that reach them through this object.
    @JvmStatic
    fun setGone(view: View, isGone: Boolean) = bindGone(view, isGone)

    @JvmStatic
    fun setRadius(view: View, radius: Float) = bindRadius(view, radius)

    @JvmStatic
    fun setRadiusColor(view: View, color: Any, tl: Float, bl: Float, br: Float) =
        bindRadiusColor(view, color, tl, bl, br)

    @JvmStatic
    fun setDebouncedClick(view: View, callback: View.OnClickListener?) = bindDebouncedClick(view, callback)
}

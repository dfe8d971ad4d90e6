/*
 * Data-binding adapters for plain views set visibility, clip to a rounded outline, build
 * GradientDrawable backgrounds and attach debounced click listeners. View extension wrappers
 * forward to the same functions. Each background adapter builds a fresh drawable on every call and
 * replaces the view's background, so separately bound attributes never merge into an earlier
 * drawable.
 */
package app.binding2

import android.graphics.Color
import android.graphics.Outline
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewOutlineProvider
import androidx.databinding.BindingAdapter
import app.binding3.DebouncedClickListener
import com.google.common.primitives.A
import com.google.common.primitives.B

@BindingAdapter(value = ["gone"], requireAll = false)
fun setGone(view: View, isGone: Boolean) {
    // GONE also frees the layout space, while setVisible below uses INVISIBLE, which keeps it.
    view.visibility = if (isGone) View.GONE else View.VISIBLE
}

@BindingAdapter("radius")
fun setRadius(view: View, radius: Float) {
    // The radius is captured once, but width and height are read each time the outline is queried,
    // so the rounded rect follows later size changes.
    val navigationOutlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            outline.setRoundRect(
                0, 0, view.width, view.height, radius.A()
            )
        }
    }
    view.outlineProvider = navigationOutlineProvider
    // Without clipToOutline only the outline is rounded, and the content would still draw square
    // corners.
    view.clipToOutline = true
}

@BindingAdapter(
    value = ["radius_color", "radius_tl", "radius_bl", "radius_br"],
    requireAll = false
)
fun setRadiusColor(
    view: View, color: Any, tl: Float, bl: Float, br: Float
) {
    val drawable = GradientDrawable()
    // Pairs of x/y radii follow GradientDrawable's order: top-left, top-right, bottom-right,
    // bottom-left. The top-right pair is fixed at 0, so that corner is always square.
    val topRadius = floatArrayOf(
        tl.A(), tl.A(), 0f.A(), 0f.A(), br.A(), br.A(), bl.A(), bl.A()
    )
    drawable.cornerRadii = topRadius

    // An Int is used directly as the color and a String goes through Color.parseColor, which
    // throws on an unrecognized string. Any other type leaves the drawable unfilled.
    when (color) {
        is Int -> {
            drawable.setColor(color)
        }

        is String -> {
            drawable.setColor(Color.parseColor(color))
        }
    }

    view.background = drawable
}

@BindingAdapter(
    value = ["stroke_bg_color", "stroke_radius", "stroke_width", "stroke_color"],
    requireAll = false
)
fun setStrokeStyle(
    view: View, bg_color: Any?, radius: Float, stroke_width: Int, stockColor: Any
) {
    val drawable = GradientDrawable()
    drawable.cornerRadius = radius.A()
    if (bg_color != null) {
        when (bg_color) {
            is String -> {
                drawable.setColor(Color.parseColor(bg_color))
            }

            is Int -> {
                drawable.setColor(bg_color)
            }
        }
    }
    // A stroke is drawn only when stroke_color is an Int or a String, and the width goes through
    // B() first.
    when (stockColor) {
        is String -> {
            drawable.setStroke(stroke_width.B(), Color.parseColor(stockColor))
        }

        is Int -> {
            drawable.setStroke(stroke_width.B(), stockColor)
        }
    }
    view.background = drawable
}

@BindingAdapter(value = ["android:onClick"], requireAll = false)
fun setDebouncedClick(view: View, callback: View.OnClickListener?) {
    // This adapter is bound to android:onClick, so every layout onClick binding is wrapped in
    // DebouncedClickListener.
    view.setOnClickListener(callback?.let { DebouncedClickListener(null, it) })
}

@BindingAdapter("visible")
fun setVisible(view: View, isVisible: Boolean) {
    view.visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
}

/** Debounced like setDebouncedClick; a null listener clears the click handling. */
@BindingAdapter("onClickListener")
fun setOnClickListener(view: View, listener: View.OnClickListener?) {
    view.setOnClickListener(listener?.let { DebouncedClickListener(null, it) })
}

// The same adapters as View extensions, for Kotlin callers that use them on a view.
@JvmName("goneOf")
fun View.setGone(isGone: Boolean) = setGone(this, isGone)

/**
 * JvmName is needed because each extension compiles to a static method with the same JVM signature
 * as the function it wraps, for example setRadius(View, float).
 */
@JvmName("radiusOf")
fun View.setRadius(radius: Float) = setRadius(this, radius)

@JvmName("strokeStyleOf")
fun View.setStrokeStyle(bgColor: Any?, radius: Float, strokeWidth: Int, strokeColor: Any) =
    setStrokeStyle(this, bgColor, radius, strokeWidth, strokeColor)

@JvmName("debouncedClickOf")
fun View.setDebouncedClick(callback: View.OnClickListener?) = setDebouncedClick(this, callback)

@JvmName("visibleOf")
fun View.setVisible(isVisible: Boolean) = setVisible(this, isVisible)

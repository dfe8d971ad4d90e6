package com.rainy.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Outline
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.view.Window
import android.view.WindowManager

/**
 * The window options that CommonDialog and CommonBindDialog share, under the library's short names:
 * D width ratio, p dim amount, l cancelable, k cancel on touch outside, x gravity, A(f) corner
 * radius in dp, A window animation style, y() full height, j() height that wraps the content.
 */
abstract class DialogOptions {

    /** The window animation style; 0 keeps the theme's. */
    @JvmField
    var A: Int = 0

    var widthRatio = 0.8f
        private set
    var dimAmount = 0.5f
        private set
    var cancelable = true
        private set
    var cancelOnTouchOutside = true
        private set
    var gravity = Gravity.CENTER
        private set
    var cornerRadiusDp = 0f
        private set
    var fullHeight = false
        private set

    /** The dialog last shown, until it is dismissed. */
    var dialog: Dialog? = null
        protected set

    fun D(ratio: Float) { widthRatio = ratio }

    fun p(amount: Float) { dimAmount = amount }

    fun l(value: Boolean) { cancelable = value }

    fun k(value: Boolean) { cancelOnTouchOutside = value }

    fun x(value: Int) { gravity = value }

    fun A(radiusDp: Float) { cornerRadiusDp = radiusDp }

    fun y() { fullHeight = true }

    fun j() { fullHeight = false }

    /** Builds the dialog around content, applies the options and shows it. */
    protected fun showContent(context: Context, content: View): Dialog {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(content)
        dialog.setCancelable(cancelable)
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside)
        if (cornerRadiusDp > 0f) {
            val radius = cornerRadiusDp * context.resources.displayMetrics.density
            content.outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View, outline: Outline) {
                    outline.setRoundRect(0, 0, view.width, view.height, radius)
                }
            }
            content.clipToOutline = true
        }
        dialog.window?.let { window ->
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val width = (context.resources.displayMetrics.widthPixels * widthRatio).toInt()
            window.setLayout(width, if (fullHeight) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT)
            window.setGravity(gravity)
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            window.setDimAmount(dimAmount)
            if (A != 0) window.setWindowAnimations(A)
        }
        dialog.setOnDismissListener { if (this.dialog === dialog) this.dialog = null }
        this.dialog = dialog
        dialog.show()
        return dialog
    }
}

// Stand-in for XPopup's BottomPopupView (served only by JitPack): shows the popup's layout in a
// dialog at the bottom of the screen. k() is the popup's onCreate, b() dismisses it.
package com.lxj.xpopup.core

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import hh.f_2

abstract class BottomPopupView(val context: Context) {

    var popupInfo: f_2? = null

    /** The popup's layout, once shown. */
    var contentView: View? = null
        private set

    /** The dialog while the popup shows. */
    var dialog: Dialog? = null
        private set

    protected abstract fun getImplLayoutId(): Int

    /** Called once the layout is in place; the popup finds its views here. */
    protected open fun k() {
    }

    fun <T : View> findViewById(id: Int): T = contentView!!.findViewById(id)!!

    fun show(): BottomPopupView {
        val view = contentView ?: LayoutInflater.from(context).inflate(getImplLayoutId(), null, false)
        val dialog = Dialog(context)
        dialog.setContentView(view)
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.window?.setGravity(Gravity.BOTTOM)
        dialog.setOnDismissListener { (view.parent as? ViewGroup)?.removeView(view) }
        if (contentView == null) {
            contentView = view
            k()
        }
        this.dialog = dialog
        dialog.show()
        return this
    }

    /** Dismisses the popup. */
    fun b() {
        dialog?.dismiss()
        dialog = null
    }
}

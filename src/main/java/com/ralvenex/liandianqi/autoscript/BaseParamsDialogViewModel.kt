package com.ralvenex.liandianqi.autoscript

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.ralvenex.liandianqi.data.bean.AutoEventParams

/**
 * The parameter dialogs of the floating window. Tab 0 picks one of three speeds (oSpeed 1 fast,
 * 2 middle, 3 slow; their parameters come from AutoEventParamsUtil), tab 1 edits customParams,
 * which start from the current values. Save applies the chosen speed's parameters, or the custom
 * ones, and closes the dialog.
 */
abstract class BaseParamsDialogViewModel<P : AutoEventParams>(
    val fastParams: P,
    val middleParams: P,
    val slowParams: P,
    val customParams: P,
) {
    val oTabIndex = MutableLiveData(1)

    val oSpeed = MutableLiveData<Int>()

    /** Closes the dialog; set by the window that shows it. */
    var dismiss: () -> Unit = {}

    /** Shows a help tip (title, message); set by the window that shows the dialog. */
    var helpTips: (String, String) -> Unit = { _, _ -> }

    /** Runs after the parameters were applied. */
    var onSaved: () -> Unit = {}

    /** Opens on the speed tab with that speed selected when the current values are one of them. */
    protected fun selectMatchingSpeed() {
        val speed = listOf(fastParams, middleParams, slowParams).indexOfFirst { sameAs(it, customParams) }
        if (speed >= 0) {
            oSpeed.value = speed + 1
            oTabIndex.value = 0
        }
    }

    protected open fun sameAs(a: P, b: P): Boolean =
        a.duration.get() == b.duration.get() && a.repeatGap.get() == b.repeatGap.get() &&
            a.repeatGapRandomMaxOffset.get() == b.repeatGapRandomMaxOffset.get() &&
            a.repeatCount.get() == b.repeatCount.get()

    fun clickChangeTab(index: Int) {
        oTabIndex.value = index
    }

    fun clickSpeed(speed: Int) {
        oSpeed.value = speed
    }

    fun showHelpTips(title: String, message: String) = helpTips(title, message)

    fun onClickClose(view: View?) = dismiss()

    fun onClickSave(view: View?) {
        val params = if (oTabIndex.value == 0) {
            when (oSpeed.value) {
                1 -> fastParams
                2 -> middleParams
                3 -> slowParams
                else -> null
            }
        } else customParams
        if (params != null) {
            apply(params)
            onSaved()
        }
        dismiss()
    }

    /** Writes params onto the event or script being edited. */
    protected abstract fun apply(params: P)
}

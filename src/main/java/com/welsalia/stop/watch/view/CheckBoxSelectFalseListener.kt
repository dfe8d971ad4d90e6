/*
 * On click, styles the right half of a CheckBoxView as selected and the left half as normal, then
 * passes false to action.
 */
package com.welsalia.stop.watch.view

import android.view.View

class CheckBoxSelectFalseListener(private val checkBoxView: CheckBoxView, private val action: (Boolean) -> Unit) : View.OnClickListener{
    override fun onClick(v: View?) {
        CheckBoxView.applySelected(checkBoxView.binding.tvRight, checkBoxView.binding.imgRight)
        CheckBoxView.applyNormal(checkBoxView.binding.tvLeft, checkBoxView.binding.imgLeft)
        action.invoke(false)
    }
}

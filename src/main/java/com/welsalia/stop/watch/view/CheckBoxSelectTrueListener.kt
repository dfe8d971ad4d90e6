/*
 * On click, styles the left half of a CheckBoxView as selected and the right half as normal, then
 * passes true to action.
 */
package com.welsalia.stop.watch.view

import android.view.View

class CheckBoxSelectTrueListener(private val checkBoxView: CheckBoxView, private val action: (Boolean) -> Unit) : View.OnClickListener{
    override fun onClick(v: View?) {
        CheckBoxView.applyNormal(checkBoxView.binding.tvRight, checkBoxView.binding.imgRight)
        CheckBoxView.applySelected(checkBoxView.binding.tvLeft, checkBoxView.binding.imgLeft)
        action.invoke(true)
    }
}

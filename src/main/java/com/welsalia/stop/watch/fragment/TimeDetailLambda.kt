/*
 * Puts the emitted String into tvTimeDetail, then runs SkinState.colorSeparators on that view once
 * the new text is set.
 */
package com.welsalia.stop.watch.fragment

import com.welsalia.stop.watch.vm.SkinState

class TimeDetailLambda(private val fragment: ClockModelFragment) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        val date = it as String
        fragment.viewBinding().tvTimeDetail.text = date
        SkinState.colorSeparators(fragment.viewBinding().tvTimeDetail)
    }
}

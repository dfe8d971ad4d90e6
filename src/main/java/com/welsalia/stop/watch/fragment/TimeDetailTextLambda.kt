/*
 * Writes the emitted String into tvTimeDetail unchanged, without calling colorSeparators.
 */
package com.welsalia.stop.watch.fragment

class TimeDetailTextLambda(private val fragment: ClockModelFragment) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        fragment.viewBinding().tvTimeDetail.text = it as String
    }
}

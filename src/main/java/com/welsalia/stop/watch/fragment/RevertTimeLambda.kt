/*
 * Turns an emitted hours:minutes:seconds String into a labelled countdown line in the tvRevertTime
 * view of the customInvert binding.
 */
package com.welsalia.stop.watch.fragment

class RevertTimeLambda(private val fragment: ClockModelFragment) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        val revertTiming = it as String
        val split = revertTiming.split(":")
        val tvRevertTime = fragment.viewBinding().customInvert.binding.tvRevertTime
        tvRevertTime.text = ""
        // For example, 01:30:05 shows 01 时 30 分 05 秒; a string with fewer than three
        // colon-separated parts throws an index error.
        tvRevertTime.append(split[0] + " 时 " + split[1] + " 分 " + split[2] + " 秒")
    }
}

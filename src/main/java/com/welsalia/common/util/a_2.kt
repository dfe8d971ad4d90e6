package com.welsalia.common.util

/** The ad switch: a(key) tells whether the ad under key shows; it shows for non-members when on. */
object a_2 {
    @JvmStatic
    fun a(key: String): Boolean = MembershipUtil.isAdEnabled(key)
}

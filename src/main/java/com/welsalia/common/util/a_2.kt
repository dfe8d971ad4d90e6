package com.welsalia.common.util

/** The ad switch under its name in the build (a_2.a): the ad shows for non-members when on. */
object a_2 {
    @JvmStatic
    fun a(key: String): Boolean = MembershipUtil.isAdEnabled(key)
}

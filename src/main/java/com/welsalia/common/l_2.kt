package com.welsalia.common

import android.content.Context

/** The VIP check under its name in the build (l_2.N). */
object l_2 {
    @JvmStatic
    fun N(context: Context): Boolean = PermissionChecker2.isVip(context)
}

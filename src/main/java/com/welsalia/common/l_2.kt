package com.welsalia.common

import android.content.Context

/** The VIP check: N tells whether the user is a member. */
object l_2 {
    @JvmStatic
    fun N(context: Context): Boolean = PermissionChecker2.isVip(context)
}

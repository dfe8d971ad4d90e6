package com.welsalia.common.util

import com.welsalia.common.remote.RemoteSwitches

/**
 * Remote switches and membership, as the pages ask for them.
 */
object MembershipUtil {

    @JvmStatic
    fun isSwitchOpen(key: String): Boolean = RemoteSwitches.isOpen(key)

    /** An ad shows when its switch is on and the user is not a member. */
    @JvmStatic
    fun isAdEnabled(key: String): Boolean = isSwitchOpen(key) && !isMember()

    @JvmStatic
    fun isMember(): Boolean = RemoteSwitches.isMember()
}

package com.welsalia.common.util

import com.welsalia.common.remote.RemoteSwitches

/**
 * Remote switches and membership, as the pages ask for them.
 */
object MembershipUtil {

    @JvmStatic
    fun isSwitchOpen(key: String): Boolean = RemoteSwitches.isOpen(key)

    /**
     * An ad shows, and the feature is open to non-members through it, when its switch is on and
     * the user is not a member.
     */
    @JvmStatic
    fun isFreeAll(key: String): Boolean = isSwitchOpen(key) && !isMember()

    @JvmStatic
    fun isMember(): Boolean = RemoteSwitches.isMember()

    /** Whether the VIP offers are hidden (a remote switch); the Mine pages then hide their VIP card. */
    @JvmStatic
    fun isVipHidden(): Boolean = isSwitchOpen("vip_hidden")
}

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

    /** The same answer under the name the clock's member skins ask by. */
    @JvmStatic
    fun hasMembership(): Boolean = isMember()

    /** The feature is open to non-members through an ad: its switch is on and the user is no member. */
    @JvmStatic
    fun isFreeAll(key: String): Boolean = isAdEnabled(key)

    /** Whether the VIP offers are hidden (a remote switch); the Mine page then hides its VIP card. */
    @JvmStatic
    fun isVipHidden(): Boolean = isSwitchOpen("vip_hidden")

    /** isVipHidden under the name fragment_vest_mine's binding calls. */
    @JvmStatic
    fun isVip(): Boolean = isVipHidden()
}

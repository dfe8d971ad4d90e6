// Stand-in for the maker's remote switch and membership service (not served): every switch is off
// and nobody is a member.
package com.welsalia.common.remote

object RemoteSwitches {

    fun isOpen(key: String): Boolean = false

    fun isMember(): Boolean = false
}

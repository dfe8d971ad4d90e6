// Stand-in for the maker's remote switch and membership service (not served): every switch is off
// and nobody is a member, unless a test turns a switch on for itself.
package com.welsalia.common.remote

object RemoteSwitches {

    /** Switches that a test turned on for itself; none otherwise. */
    val openForTest = mutableSetOf<String>()

    fun isOpen(key: String): Boolean = key in openForTest

    fun isMember(): Boolean = false
}

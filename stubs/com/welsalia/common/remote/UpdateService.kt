// Stand-in for the maker's app-update server (not served): it knows no newer version.
package com.welsalia.common.remote

object UpdateService {

    /** The newer version's download address, or null when the installed one is the latest. */
    fun newerVersionUrl(versionCode: Long): String? = null
}

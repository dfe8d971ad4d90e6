// Stand-in for the maker's sign-in server, which turns a WeChat authorisation code into the user
// (not served): it signs nobody in.
package com.welsalia.common.remote

import com.welsalia.common.data.bean.User

object AccountService {

    /** The user for a WeChat authorisation code, or null when sign-in fails (always, here). */
    fun loginByWechatCode(code: String): User? = null
}

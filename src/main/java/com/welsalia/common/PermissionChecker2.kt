package com.welsalia.common

import account.UserStore
import android.app.Activity
import android.content.Context
import com.welsalia.common.data.bean.User
import com.welsalia.wechatloginpay.WechatLoginHelper

/**
 * Login and VIP state of the signed-in user (UserStore), and the jump to customer service.
 */
object PermissionChecker2 {

    @JvmStatic
    fun getUser(context: Context): User? = UserStore.getCurrentUser(context)

    @JvmStatic
    fun isLoggedIn(context: Context): Boolean = getUser(context) != null

    @JvmStatic
    fun isVip(context: Context): Boolean = getUser(context)?.mStatus == true

    /** Opens the WeChat customer-service chat; onFailure runs when WeChat can't open it. */
    @JvmStatic
    fun jumpToCustomerService(activity: Activity, url: String, onSuccess: () -> Unit, onFailure: () -> Unit) {
        if (WechatLoginHelper.openCustomerService(activity, url)) onSuccess() else onFailure()
    }
}

/*
 * Receives WeChat's callback intent and hands this activity to WechatLoginHelper.handleIntent as
 * soon as it is created.
 */
package com.ralvenex.liandianqi.wxapi

import android.app.Activity
import android.os.Bundle
import com.welsalia.wechatloginpay.WechatLoginHelper

class WXEntryActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WechatLoginHelper.handleIntent(this)
    }
}

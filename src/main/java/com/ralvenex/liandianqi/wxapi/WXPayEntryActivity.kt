/*
 * Passes itself to WechatLoginHelper.handleIntent on creation, the same handling the
 * WXEntryActivity in this package uses.
 */
package com.ralvenex.liandianqi.wxapi

import android.app.Activity
import android.os.Bundle
import com.welsalia.wechatloginpay.WechatLoginHelper

class WXPayEntryActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WechatLoginHelper.handleIntent(this)
    }
}

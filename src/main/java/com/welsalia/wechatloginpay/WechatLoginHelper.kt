package com.welsalia.wechatloginpay

import android.app.Activity
import android.content.Context
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.modelpay.PayResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * WeChat login, payment and customer service through the WeChat SDK. Each request returns false
 * when WeChat is not installed; WeChat's answer comes back through the wxapi activities, which
 * hand their intent to handleIntent.
 */
object WechatLoginHelper {

    const val APP_ID = "YOUR_WECHAT_APP_ID"
    private const val CORP_ID = "YOUR_WECHAT_CORP_ID"

    /** Gets the authorisation code, or null when the user refused or cancelled. */
    private var loginCallback: ((code: String?) -> Unit)? = null

    private var payCallback: ((paid: Boolean) -> Unit)? = null

    private fun api(context: Context): IWXAPI =
        WXAPIFactory.createWXAPI(context.applicationContext, APP_ID, true).also { it.registerApp(APP_ID) }

    @JvmStatic
    fun isWechatInstalled(context: Context): Boolean = api(context).isWXAppInstalled

    /** Asks WeChat to authorise the login; false when WeChat is not installed. */
    @JvmStatic
    fun login(context: Context, callback: (code: String?) -> Unit): Boolean {
        val api = api(context)
        if (!api.isWXAppInstalled) return false
        loginCallback = callback
        return api.sendReq(SendAuth.Req().apply {
            scope = "snsapi_userinfo"
            state = "login"
        })
    }

    /** Pays an order with the server's WeChat Pay parameters; false when WeChat is not installed. */
    @JvmStatic
    fun pay(context: Context, params: Map<String, String>, callback: (paid: Boolean) -> Unit): Boolean {
        val api = api(context)
        if (!api.isWXAppInstalled) return false
        payCallback = callback
        return api.sendReq(PayReq().apply {
            appId = APP_ID
            partnerId = params["partnerId"]
            prepayId = params["prepayId"]
            packageValue = params["package"]
            nonceStr = params["nonceStr"]
            timeStamp = params["timeStamp"]
            sign = params["sign"]
        })
    }

    /** Opens the WeChat customer-service chat at url; false when WeChat is not installed. */
    @JvmStatic
    fun openCustomerService(context: Context, url: String): Boolean {
        val api = api(context)
        if (!api.isWXAppInstalled) return false
        return api.sendReq(WXOpenCustomerServiceChat.Req().apply {
            corpId = CORP_ID
            this.url = url
        })
    }

    /** Passes WeChat's answer in the activity's intent to the waiting request, then closes it. */
    @JvmStatic
    fun handleIntent(activity: Activity) {
        api(activity).handleIntent(activity.intent, object : IWXAPIEventHandler {
            override fun onReq(req: BaseReq?) {
            }

            override fun onResp(resp: BaseResp?) {
                val ok = resp?.errCode == BaseResp.ErrCode.ERR_OK
                when (resp) {
                    is SendAuth.Resp -> loginCallback?.invoke(if (ok) resp.code else null).also { loginCallback = null }
                    is PayResp -> payCallback?.invoke(ok).also { payCallback = null }
                }
            }
        })
        activity.finish()
    }
}

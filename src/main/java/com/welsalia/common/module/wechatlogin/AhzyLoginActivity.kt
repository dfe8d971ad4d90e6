package com.welsalia.common.module.wechatlogin

import account.UserStore
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.common.ToastUtils
import com.welsalia.base.util.ViewBindingUtil
import com.welsalia.common.remote.AccountService
import com.welsalia.wechatloginpay.WechatLoginHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The login page's base: WeChat login. The WeChat code is signed in on the server; the user it
 * gives is stored (UserStore) and the page closes with RESULT_OK.
 */
abstract class AhzyLoginActivity<VB : ViewDataBinding> : AppCompatActivity() {

    lateinit var binding: VB

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ViewBindingUtil.inflate(this, layoutInflater, null)
        binding.lifecycleOwner = this
        setContentView(binding.root)
    }

    fun onClickWechatLogin(view: View) {
        if (!WechatLoginHelper.login(this) { code -> onWechatCode(code) }) {
            ToastUtils.show(this, "未安装微信，无法使用微信登录")
        }
    }

    private fun onWechatCode(code: String?) {
        if (code == null) {
            ToastUtils.show(this, "微信授权已取消")
            return
        }
        lifecycleScope.launch {
            val user = withContext(Dispatchers.IO) { AccountService.loginByWechatCode(code) }
            if (user == null) {
                ToastUtils.show(this@AhzyLoginActivity, "登录失败，请稍后重试")
            } else {
                UserStore.setCurrentUser(this@AhzyLoginActivity, user)
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }

    /**
     * Registers, for a page's lifetime, the start of the login page for its result; onResult
     * gets whether the user signed in.
     */
    class LoginResultLauncherLifecycleObserver(private val registry: ActivityResultRegistry) : DefaultLifecycleObserver {

        var onResult: ((loggedIn: Boolean) -> Unit)? = null

        private var launcher: ActivityResultLauncher<Intent>? = null

        override fun onCreate(owner: LifecycleOwner) {
            launcher = registry.register("login_result_${System.identityHashCode(this)}", owner,
                ActivityResultContracts.StartActivityForResult()) { onResult?.invoke(it.resultCode == Activity.RESULT_OK) }
        }

        /** Starts the login page's intent (NewLoginActivity.LoginLauncher.intent). */
        fun launch(intent: Intent) {
            launcher?.launch(intent)
        }
    }
}

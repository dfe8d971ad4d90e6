package com.ralvenex.liandianqi.module.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.ralvenex.liandianqi.databinding.ActivityNewLoginBinding
import com.welsalia.base.util.FragmentLauncher
import com.welsalia.common.module.wechatlogin.AhzyLoginActivity

/**
 * The login page: WeChat login.
 */
class NewLoginActivity : AhzyLoginActivity<ActivityNewLoginBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.page = this
    }

    object LoginLauncher {

        @JvmStatic
        fun intent(context: Context): Intent = FragmentLauncher(context).intent(NewLoginActivity::class.java, null)

        @JvmStatic
        fun launch(context: Context) {
            context.startActivity(intent(context))
        }

        @JvmStatic
        fun launch(fragment: Fragment) = launch(fragment.requireContext())
    }
}

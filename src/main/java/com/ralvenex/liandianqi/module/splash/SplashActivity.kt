package com.ralvenex.liandianqi.module.splash

import android.content.Intent
import android.os.Bundle
import com.welsalia.base.util.FragmentLauncher
import com.welsalia.common.module.AhzySplashActivity
import com.welsalia.common.util.MembershipUtil
import com.welsalia.topon.TopOnGlobalCallBack
import com.ralvenex.liandianqi.module.main.MainActivity
import com.ralvenex.liandianqi.module.mine.vip.VipFragment
import preference.PreferenceUtil
import util.SystemBarUtil

class SplashActivity : AhzySplashActivity() {
    override fun getLayoutId(): Int = 2131558476
    override fun getSplashPlacementId(): String = "YOUR_SPLASH_PLACEMENT_ID"

    override fun getPreloadAdOptions(): List<AhzySplashActivity.AdOption> = listOf(
        AhzySplashActivity.AdOption("YOUR_INTERSTITIAL_PLACEMENT_ID", TopOnGlobalCallBack.AdType.INTERSTITIAL, "ad_splash_first"),// 全屏 开屏
        AhzySplashActivity.AdOption("YOUR_REWARD_PLACEMENT_ID", TopOnGlobalCallBack.AdType.REWARD, "dialog_ad"),
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SystemBarUtil.setTranslucentStatus(this)
        SystemBarUtil.setLightStatusBar(this)
    }

    /**
     * If navigation was intercepted, nothing is launched, but the splash still finishes.
     */
    override fun goNext() {
        if (!navigationIntercepted) {
            FragmentLauncher(this)
                .apply {
                    // Reuses an existing MainActivity and clears activities above it instead of
                    // stacking a second copy.
                    flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
                }.startActivity(MainActivity::class.java, null)

            // The flag is written only when the VIP page is shown, so with the switch closed this
            // check repeats on every launch.
            if (!PreferenceUtil.getBoolean(this, "IS_FIRST", false)) {
                // 首次启动时按开关决定是否展示会员页
                if (MembershipUtil.isSwitchOpen("first_vip")) {
                    // commit() writes synchronously, so the flag is stored before the VIP page
                    // opens.
                    PreferenceUtil.putValue(this, "IS_FIRST", true).commit()
                    VipFragment.VipLauncher.launch(this)
                }
            }
        }
        finish()
    }
}

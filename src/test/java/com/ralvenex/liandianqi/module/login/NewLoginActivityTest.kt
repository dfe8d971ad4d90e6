package com.ralvenex.liandianqi.module.login

import account.UserStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class NewLoginActivityTest {

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun wechatLoginWithoutWechatSaysSoAndSignsNobodyIn() {
        UserStore.setCurrentUser(app, null)
        val activity = Robolectric.buildActivity(NewLoginActivity::class.java, NewLoginActivity.LoginLauncher.intent(app)).setup().get()

        activity.binding.wechatLogin.performClick()

        assertEquals("未安装微信，无法使用微信登录", ShadowToast.getTextOfLatestToast())
        assertNull(UserStore.getCurrentUser(app))
        assertFalse(activity.isFinishing)
    }
}

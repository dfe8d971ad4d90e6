package com.ralvenex.liandianqi.module.mine

import account.UserStore
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ralvenex.liandianqi.module.login.NewLoginActivity
import com.welsalia.base.util.FragmentContainerActivity
import com.welsalia.base.util.FragmentLauncher
import com.welsalia.common.data.bean.User
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MineFragmentTest {

    private val app = RuntimeEnvironment.getApplication()

    private fun open(): FragmentContainerActivity {
        val intent = FragmentLauncher(app).fragmentIntent(MineFragment::class.java.name, null)
        val activity = Robolectric.buildActivity(FragmentContainerActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun find(view: View, text: String): TextView? {
        if (view is TextView && view.text.toString() == text) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), text)?.let { return it }
        return null
    }

    @Test
    fun signedOutUserIsAskedToLogInAndSentToLogin() {
        UserStore.setCurrentUser(app, null)
        val activity = open()
        val name = find(activity.window.decorView, "点击登录")!!

        (name.parent as View).performClick()

        assertEquals(NewLoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun memberSeesNameAndExpiryAndNoLoginPage() {
        UserStore.setCurrentUser(app, User("小明", null, true, "2099-01-31 12:00:00"))
        val activity = open()
        val root = activity.window.decorView

        assertNotNull(find(root, "到期时间：2099-01-31"))
        val name = find(root, "小明")!!
        (name.parent as View).performClick()

        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun customerServiceWithoutWechatSaysItFailed() {
        val activity = open()

        (find(activity.window.decorView, "联系客服")!!.parent as View).performClick()

        assertEquals("跳转微信客服失败!", ShadowToast.getTextOfLatestToast())
    }
}

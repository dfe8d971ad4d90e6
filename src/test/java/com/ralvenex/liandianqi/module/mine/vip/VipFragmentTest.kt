package com.ralvenex.liandianqi.module.mine.vip

import account.UserStore
import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ralvenex.liandianqi.module.login.NewLoginActivity
import com.welsalia.base.util.FragmentContainerActivity
import com.welsalia.common.PermissionChecker2
import com.welsalia.common.data.bean.User
import com.welsalia.common.remote.BillingService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class VipFragmentTest {

    private val app = RuntimeEnvironment.getApplication()

    /** Opens the VIP page the way the app does. */
    private fun open(): Pair<FragmentContainerActivity, VipFragment> {
        val intent = VipFragment.VipLauncher.intent(app)
        val activity = Robolectric.buildActivity(FragmentContainerActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity to activity.supportFragmentManager.fragments.single() as VipFragment
    }

    private fun click(view: View, text: String) {
        find(view, text)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun find(view: View, text: String): TextView? {
        if (view is TextView && view.text.toString() == text) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), text)?.let { return it }
        return null
    }

    @Test
    fun signedOutUserIsSentToLoginBeforeBuying() {
        UserStore.setCurrentUser(app, null)
        val (activity, fragment) = open()

        click(activity.window.decorView, "立即开通")

        assertEquals(NewLoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertEquals(null, fragment.provideViewModel().order)
    }

    @Test
    fun unpaidOrderLeavesTheGateShutUntilTheOrderIsPaid() {
        UserStore.setCurrentUser(app, User("小明", null, false, null))
        val (activity, fragment) = open()
        val root = activity.window.decorView
        assertEquals(3, fragment.binding.goodRecyclerView.adapter!!.itemCount)

        click(root, "立即开通")
        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast())
        click(root, "恢复购买")
        assertFalse(PermissionChecker2.isVip(app))
        assertFalse(activity.isFinishing)

        BillingService.markPaid(fragment.provideViewModel().order!!.id)
        click(root, "恢复购买")

        assertTrue(PermissionChecker2.isVip(app))
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }
}

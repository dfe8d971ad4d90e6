package com.welsalia.common.module.web

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import com.ralvenex.liandianqi.R
import com.ralvenex.liandianqi.module.mine.MineFragment
import com.welsalia.base.util.FragmentContainerActivity
import com.welsalia.base.util.FragmentLauncher
import com.welsalia.common.module.mine.feedback.FeedbackFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebPageFragmentTest {

    private val app = RuntimeEnvironment.getApplication()

    private fun find(view: View, text: String): TextView? {
        if (view is TextView && view.text.toString() == text) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), text)?.let { return it }
        return null
    }

    /** Taps a Mine row and opens the page it starts; returns the address its web view loaded. */
    private fun openFromMine(row: String): FragmentContainerActivity {
        val mine = Robolectric.buildActivity(FragmentContainerActivity::class.java,
            FragmentLauncher(app).fragmentIntent(MineFragment::class.java.name, null)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        (find(mine.window.decorView, row)!!.parent as View).performClick()
        val page = Robolectric.buildActivity(FragmentContainerActivity::class.java, shadowOf(mine).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return page
    }

    private fun loadedUrl(page: FragmentContainerActivity) =
        shadowOf(page.findViewById<WebView>(R.id.webview)).lastLoadedUrl

    @Test
    fun policyAgreementAndFeedbackRowsShowTheirAddresses() {
        val policy = openFromMine("隐私政策")
        assertEquals("https://app.example/privacy_policy.html", loadedUrl(policy))
        assertNotNull(find(policy.window.decorView, "隐私政策"))

        assertEquals("https://app.example/user_agreement.html", loadedUrl(openFromMine("用户协议")))
        assertEquals(FeedbackFragment.FEEDBACK_URL, loadedUrl(openFromMine("意见反馈")))
    }
}

package com.ralvenex.liandianqi.module.mine.about

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ralvenex.liandianqi.module.mine.MineFragment
import com.welsalia.base.util.FragmentContainerActivity
import com.welsalia.base.util.FragmentLauncher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AboutUsFragmentTest {

    private val app = RuntimeEnvironment.getApplication()

    private fun find(view: View, text: String): TextView? {
        if (view is TextView && view.text.toString() == text) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), text)?.let { return it }
        return null
    }

    @Test
    fun contactRowOfMineOpensAboutWithTheVersion() {
        val mine = Robolectric.buildActivity(FragmentContainerActivity::class.java,
            FragmentLauncher(app).fragmentIntent(MineFragment::class.java.name, null)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        (find(mine.window.decorView, "联系我们")!!.parent as View).performClick()
        val intent = shadowOf(mine).nextStartedActivity
        assertEquals(AboutUsFragment::class.java.name, intent.getStringExtra(FragmentContainerActivity.EXTRA_FRAGMENT))

        val about = Robolectric.buildActivity(FragmentContainerActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        assertNotNull(find(about.window.decorView, "关于我们"))
        assertNotNull(find(about.window.decorView, "版本 1.0"))
    }
}

package com.ralvenex.liandianqi.module.main.home.function

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.welsalia.base.util.FragmentContainerActivity
import com.welsalia.base.util.FragmentLauncher
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FunctionFragmentTest {

    private val app = RuntimeEnvironment.getApplication()

    private fun find(view: View, text: String): TextView? {
        if (view is TextView && view.text.toString() == text) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), text)?.let { return it }
        return null
    }

    @Test
    fun eachEntryOpensItsToolPage() {
        val activity = Robolectric.buildActivity(FragmentContainerActivity::class.java,
            FragmentLauncher(app).fragmentIntent(FunctionFragment::class.java.name, null)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val root = activity.window.decorView

        (find(root, "秒杀时钟")!!.parent as View).performClick()
        assertEquals("com.welsalia.stop.watch.fragment.KillFragment",
            shadowOf(activity).nextStartedActivity.getStringExtra(FragmentContainerActivity.EXTRA_FRAGMENT))
        (find(root, "我的音频")!!.parent as View).performClick()
        assertEquals("com.welsalia.kjzl.apis.module.myaudio.MyAudioListFragment",
            shadowOf(activity).nextStartedActivity.getStringExtra(FragmentContainerActivity.EXTRA_FRAGMENT))
    }
}

package com.welsalia.stop.watch.dialog

import android.graphics.Color
import android.view.View
import com.rainy.ktx.Prefs
import com.welsalia.stop.watch.R
import com.welsalia.stop.watch.WatchPages
import com.welsalia.stop.watch.view.CheckBoxView
import com.welsalia.stop.watch.vm.SkinState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TimeSettingsBinderTest {

    @Before
    fun setUp() = WatchPages.reset()

    private fun openSettings(): View {
        val (activity, _) = WatchPages.openSetup()
        activity.binding.viewpager.currentItem = 1
        WatchPages.idle()
        activity.findViewById<View>(R.id.img_setting).performClick()
        return WatchPages.latestDialog().window!!.decorView
    }

    @Test
    fun aChangedRowIsSavedAndTheUntouchedRowsKeepTheirValues() {
        SkinState.is24hData.value = false
        SkinState.isMillDoubleData.value = true
        SkinState.isHighData.value = true

        val root = openSettings()
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.view_3).visibility)
        // 12h, the right option, shows as chosen
        assertEquals(Color.parseColor("#5765FF"), root.findViewById<CheckBoxView>(R.id.view_1).binding.tvRight.currentTextColor)
        root.findViewById<CheckBoxView>(R.id.view_1).binding.tvLeft.performClick()
        root.findViewById<View>(R.id.commit).performClick()

        assertTrue(SkinState.is24hData.value!!)
        assertTrue(SkinState.isMillDoubleData.value!!)
        assertTrue(SkinState.isHighData.value!!)
        assertFalse(SkinState.isNetworkData.value!!)
        assertTrue(Prefs.get("is24h", false))
        assertTrue(Prefs.get("isMillDouble", false))
        assertTrue(Prefs.get("isHigh", false))
        assertFalse(WatchPages.latestDialog().isShowing)

        // Opened again, the dialog shows what was saved.
        val again = openSettings()
        assertEquals(Color.parseColor("#5765FF"), again.findViewById<CheckBoxView>(R.id.view_1).binding.tvLeft.currentTextColor)
        assertEquals(Color.parseColor("#5765FF"), again.findViewById<CheckBoxView>(R.id.view_4).binding.tvLeft.currentTextColor)
        // Two millisecond digits: "2位" is the right option, so the left one stays unselected.
        assertEquals(Color.parseColor("#ff8a8a8a"), again.findViewById<CheckBoxView>(R.id.view_3).binding.tvLeft.currentTextColor)
        assertEquals(Color.parseColor("#5765FF"), again.findViewById<CheckBoxView>(R.id.view_3).binding.tvRight.currentTextColor)
        assertEquals(Color.parseColor("#ff8a8a8a"), again.findViewById<CheckBoxView>(R.id.view_1).binding.tvRight.currentTextColor)
    }
}

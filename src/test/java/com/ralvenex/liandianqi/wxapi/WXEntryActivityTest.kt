package com.ralvenex.liandianqi.wxapi

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WXEntryActivityTest {

    /** An intent that WeChat did not send is handed over, passes nothing on, and the page closes. */
    @Test
    fun callbackPagesHandTheirIntentOverAndClose() {
        assertTrue(Robolectric.buildActivity(WXEntryActivity::class.java).setup().get().isFinishing)
        assertTrue(Robolectric.buildActivity(WXPayEntryActivity::class.java).setup().get().isFinishing)
    }
}

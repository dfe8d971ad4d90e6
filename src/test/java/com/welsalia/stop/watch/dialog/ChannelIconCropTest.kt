package com.welsalia.stop.watch.dialog

import android.net.Uri
import android.view.View
import android.widget.EditText
import com.luck.picture.lib.basic.PictureCommonFragment
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.luck.picture.lib.entity.LocalMedia
import com.welsalia.stop.watch.R
import com.welsalia.stop.watch.WatchPages
import database.AppDatabaseHolder
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pickerconfig.PictureSelectorConfig
import java.io.ByteArrayInputStream
import java.io.File

/** The new platform's icon goes through the picker's crop step and is kept as a file of the picked picture. */
@RunWith(RobolectricTestRunner::class)
class ChannelIconCropTest {

    @Before
    fun setUp() = WatchPages.reset()

    @Test
    fun onePickedPictureIsKeptAsAFile() {
        val picked = pickAndSave(byteArrayOf(1, 2, 3))

        val icon = File(AppDatabaseHolder.getDatabase().recordDao().getAll().single().path)
        assertArrayEquals(byteArrayOf(1, 2, 3), icon.readBytes())
        assertEquals(icon.path, picked[0].cutPath)
    }

    @Test
    fun withTwoPicturesPickedEachIsWrittenAndTheFirstIsKept() {
        val picked = pickAndSave(byteArrayOf(1, 2, 3), byteArrayOf(4, 5))

        val icon = File(AppDatabaseHolder.getDatabase().recordDao().getAll().single().path)
        assertArrayEquals(byteArrayOf(1, 2, 3), icon.readBytes())
        assertEquals(icon.path, picked[0].cutPath)
        assertArrayEquals(byteArrayOf(4, 5), File(picked[1].cutPath).readBytes())
    }

    /** Adds a platform whose icon is picked from the gallery's pictures (content addresses), confirmed in the picker. */
    private fun pickAndSave(vararg pictures: ByteArray): List<LocalMedia> {
        val activity = WatchPages.openKillPage()
        WatchPages.killFragment(activity).binding.tvAdd.performClick()
        val root = WatchPages.latestDialog().window!!.decorView
        root.findViewById<EditText>(R.id.et).setText("唯品会3")
        root.findViewById<View>(R.id.img_add).performClick()
        val picker = Robolectric.buildActivity(PictureSelectorSupporterActivity::class.java).setup().get()
        WatchPages.idle()
        val picked = ArrayList(pictures.mapIndexed { index, bytes ->
            val uri = "content://media/external/images/media/${index + 1}"
            shadowOf(activity.contentResolver).registerInputStream(Uri.parse(uri), ByteArrayInputStream(bytes))
            LocalMedia().apply { path = uri; mimeType = "image/jpeg" }
        })
        PictureSelectorConfig.getInstance().config.addAllSelectResult(picked)

        val selector = picker.supportFragmentManager.fragments.first { it is PictureCommonFragment } as PictureCommonFragment
        selector.requireView().findViewById<View>(com.luck.picture.lib.R.id.ps_complete_select).performClick()
        WatchPages.idle()
        root.findViewById<View>(R.id.tv_sure).performClick()
        WatchPages.idle()
        return picked
    }
}

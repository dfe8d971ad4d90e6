package com.welsalia.stop.watch.fragment

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.entity.KillItemEntity
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.luck.picture.lib.entity.LocalMedia
import com.welsalia.stop.watch.R
import com.welsalia.stop.watch.WatchPages
import com.welsalia.stop.watch.act.SettingAct
import com.welsalia.stop.watch.resp.KillAppRepository
import com.welsalia.stop.watch.service.SuspendWindowService
import com.welsalia.stop.watch.view.ClockTimeView
import com.welsalia.stop.watch.vm.ClockTicker
import com.welsalia.stop.watch.vm.CustomVM
import com.welsalia.stop.watch.vm.FloatingVm
import com.welsalia.stop.watch.vm.SkinState
import database.AppDatabaseHolder
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import pickerconfig.PictureSelectorConfig

@RunWith(RobolectricTestRunner::class)
class KillFragmentTest {

    @Before
    fun setUp() = WatchPages.reset()

    private fun dao() = AppDatabaseHolder.getDatabase().recordDao()

    private fun list(activity: android.app.Activity) =
        WatchPages.first(activity.window.decorView, RecyclerView::class.java)!!

    @Test
    fun listShowsOwnPlatformsNewestFirstThenTheFifteenBuiltIns() {
        dao().insert(KillItemEntity(1000L, "older", 0, "/sdcard/a.png"))
        dao().insert(KillItemEntity(2000L, "newer", 0, "/sdcard/b.png"))

        val activity = WatchPages.openKillPage()
        ClockTicker()

        val titles = WatchPages.titles(activity)
        assertEquals(listOf("newer", "older", "系统", "淘宝"), titles.take(4))
        assertEquals(17, titles.size)
        assertEquals("多点", titles.last())
        assertEquals(17, list(activity).adapter!!.itemCount)
        val header = WatchPages.first(activity.window.decorView, ClockTimeView::class.java)!!
        assertTrue(header.binding.tvTime.text.matches(Regex("\\d\\d:\\d\\d:\\d\\d:\\d+")))
    }

    @Test
    fun loadingTheListAgainGivesEachPlatformOnce() {
        dao().insert(KillItemEntity(1000L, "mine", 0, "/sdcard/a.png"))
        val repository = KillAppRepository()
        runBlocking { repository.loadAppList() }
        assertEquals(16, runBlocking { repository.loadAppList() }.size)
    }

    @Test
    fun addPlatformStoresTheNamedRowWithItsPickedIconAndShowsItFirst() {
        val activity = WatchPages.openKillPage()
        WatchPages.killFragment(activity).binding.tvAdd.performClick()
        val dialog = WatchPages.latestDialog()
        val root = dialog.window!!.decorView

        // Refused: no name, then no icon.
        root.findViewById<View>(R.id.tv_sure).performClick()
        assertEquals("请输入平台名称", ShadowToast.getTextOfLatestToast())
        root.findViewById<EditText>(R.id.et).setText("唯品会2")
        root.findViewById<View>(R.id.tv_sure).performClick()
        assertEquals("请选择平台图标", ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isShowing)

        // The icon comes from the picture selector.
        root.findViewById<View>(R.id.img_add).performClick()
        assertEquals(PictureSelectorSupporterActivity::class.java.name,
            shadowOf(activity).nextStartedActivity.component!!.className)
        val picked = LocalMedia().apply { path = "/sdcard/DCIM/icon.png" }
        PictureSelectorConfig.resultListener!!.onResult(arrayListOf(picked))
        root.findViewById<View>(R.id.tv_sure).performClick()
        WatchPages.idle()

        assertEquals("保存渠道成功", ShadowToast.getTextOfLatestToast())
        assertFalse(dialog.isShowing)
        assertEquals("唯品会2", WatchPages.titles(activity).first())
        val stored = dao().getAll().single()
        assertEquals("唯品会2", stored.title)
        assertEquals("/sdcard/DCIM/icon.png", stored.path)
    }

    @Test
    fun longPressThenDeleteIconRemovesTheRowFromListAndDatabase() {
        dao().insert(KillItemEntity(1000L, "mine", 0, "/sdcard/a.png"))
        val activity = WatchPages.openKillPage()
        val list = list(activity)

        // Built-in rows cannot be deleted.
        WatchPages.row(list, 1).performLongClick()
        assertFalse((WatchPages.killFragment(activity).viewModel.items.value!![1] as KillItemEntity).isShowDelete)

        WatchPages.row(list, 0).performLongClick()
        val row = WatchPages.row(list, 0)
        val delete = row.findViewById<ImageView>(R.id.img_delete)
        assertEquals(View.VISIBLE, delete.visibility)
        delete.performClick()
        WatchPages.idle()

        assertEquals(listOf("系统", "淘宝"), WatchPages.titles(activity).take(2))
        assertEquals(15, WatchPages.titles(activity).size)
        assertTrue(dao().getAll().isEmpty())
    }

    @Test
    fun tappingAPlatformOpensTheClockSetupForIt() {
        val activity = WatchPages.openKillPage()
        WatchPages.row(list(activity), 2).performClick()

        assertEquals("拼多多", SkinState.itemData.value!!.title)
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(SettingAct::class.java.name, started.component!!.className)
    }

    @Test
    fun theUnlockDialogsConfirmRunsTheClockTwoMoreHoursAndShowsItAgain() {
        val activity = WatchPages.openKillPage()
        WatchPages.killFragment(activity).viewModel.onDismissCallback!!()
        val dialog = WatchPages.latestDialog() as AlertDialog
        assertEquals("点击“确定”观看一段视频以解锁，解锁后将续航2小时", shadowOf(dialog).message.toString())

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        WatchPages.idle()

        assertEquals(120, SkinState.autoCloseTime.value)
        assertEquals(Pair("120", false), CustomVM.timeEvent.value)
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
        assertEquals(SuspendWindowService::class.java.name, started.component!!.className)
        assertTrue(FloatingVm.isFloatingShown.value!!)
        assertTrue(activity.isFinishing)
    }
}

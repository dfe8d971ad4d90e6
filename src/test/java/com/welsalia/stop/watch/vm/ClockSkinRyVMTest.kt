package com.welsalia.stop.watch.vm

import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.entity.SkinItemEntity
import com.welsalia.stop.watch.R
import com.welsalia.stop.watch.WatchPages
import database.AppDatabaseHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ClockSkinRyVMTest {

    @Before
    fun setUp() = WatchPages.reset()

    private fun dao() = AppDatabaseHolder.getDatabase().channelDao()

    private fun skins(vm: ClockSkinRyVM) = vm.items.value!!.map { it as SkinItemEntity }

    @Test
    fun pickingASkinMakesItTheCurrentStyleAndKeepsSizeAndOpacity() {
        SkinState.styleData.value = SkinState.styleData.value!!.copy(alpha = 0.5f, scale = 0.8f)
        val clock = WatchPages.openSetup().second[1]
        val list = clock.binding.root.findViewById<RecyclerView>(R.id.rv_skin)
        assertEquals(5, list.adapter!!.itemCount)

        WatchPages.row(list, 1).performClick()
        WatchPages.idle()

        val style = SkinState.styleData.value!!
        assertEquals(R.mipmap.ic_skin_2, style.bg)
        assertEquals(2, style.model)
        assertEquals(0.5f, style.alpha)
        assertEquals(0.8f, style.scale)
        assertEquals(listOf(false, true, false, false, false), skins(clock.skinVm).map { it.isCurrentSelect })
        assertTrue(WatchPages.row(list, 1).isSelected)
    }

    @Test
    fun aCustomSkinFromTheSheetIsUnlockedStoredAndShownFirst() {
        val clock = WatchPages.openSetup().second[1]
        clock.binding.tvCustomSkin.performClick()
        val root = WatchPages.latestDialog().window!!.decorView
        val backgrounds = root.findViewById<LinearLayout>(R.id.ll_color)
        assertEquals(10, backgrounds.childCount)
        (backgrounds.getChildAt(2) as LinearLayout).getChildAt(0).performClick()
        (root.findViewById<LinearLayout>(R.id.ll_tv_color).getChildAt(0) as LinearLayout).getChildAt(0).performClick()
        root.findViewById<View>(R.id.tv_sure).performClick()
        WatchPages.idle()

        assertEquals("恭喜解锁！已获得 #6B9D9B 样式属性", ShadowToast.getTextOfLatestToast())
        val added = skins(clock.skinVm).first()
        assertTrue(skins(clock.skinVm).none { it.isCurrentSelect })
        assertEquals(Color.parseColor("#6B9D9B"), added.bgColor)
        assertEquals(Color.parseColor("#FFFFFF"), added.tvColor)
        assertTrue(added.isCanDelete)
        assertEquals(6, skins(clock.skinVm).size)
        assertEquals(listOf(added.id), dao().getAll().map { it.id })
    }

    @Test
    fun aUserSkinIsDeletedFromListAndDatabaseAndBuiltInsCannotBe() {
        dao().insert(SkinItemEntity(id = 5000L, bgColor = Color.BLACK, model = 2, isCanDelete = true))
        val clock = WatchPages.openSetup().second[1]
        val list = clock.binding.root.findViewById<RecyclerView>(R.id.rv_skin)
        assertEquals(5000L, skins(clock.skinVm).first().id)

        WatchPages.row(list, 2).performLongClick()
        assertFalse(clock.skinVm.pendingRestore)

        WatchPages.row(list, 0).performLongClick()
        val delete = WatchPages.row(list, 0).findViewById<View>(R.id.image_delete)
        assertEquals(View.VISIBLE, delete.visibility)
        delete.performClick()
        WatchPages.idle()

        assertEquals(5, skins(clock.skinVm).size)
        assertTrue(dao().getAll().isEmpty())
        // Delete mode is over: the next tap picks the skin now first.
        WatchPages.row(list, 0).performClick()
        WatchPages.idle()
        assertEquals(R.mipmap.ic_skin_1, SkinState.styleData.value!!.bg)
        assertEquals(5, skins(clock.skinVm).size)
    }

    @Test
    fun aSecondLongPressTakesTheFirstRowOutOfDeleteMode() {
        dao().insert(SkinItemEntity(id = 5000L, bgColor = Color.BLACK, model = 2, isCanDelete = true))
        dao().insert(SkinItemEntity(id = 5001L, bgColor = Color.BLACK, model = 2, isCanDelete = true))
        val clock = WatchPages.openSetup().second[1]
        val list = clock.binding.root.findViewById<RecyclerView>(R.id.rv_skin)

        WatchPages.row(list, 0).performLongClick()
        WatchPages.row(list, 1).performLongClick()

        assertEquals(listOf(false, true), skins(clock.skinVm).take(2).map { it.isShowDelete })
    }
}

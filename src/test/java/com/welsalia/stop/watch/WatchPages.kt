package com.welsalia.stop.watch

import android.app.Dialog
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.entity.KillItemEntity
import app.entity.SkinItemEntity
import com.welsalia.base.util.FragmentContainerActivity
import com.welsalia.base.util.FragmentLauncher
import com.welsalia.stop.watch.db.WatchRoomDatabase
import com.welsalia.stop.watch.act.SettingAct
import com.welsalia.stop.watch.fragment.ClockModelFragment
import com.welsalia.stop.watch.fragment.KillFragment
import com.welsalia.stop.watch.vm.CustomVM
import com.welsalia.stop.watch.vm.FloatingVm
import com.welsalia.stop.watch.vm.SkinState
import database.AppDatabaseHolder
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import com.welsalia.stop.watch.service.SuspendWindowService
import android.content.Intent
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Opens the clock pages the way the app does, and resets the clock's process-wide state. */
object WatchPages {

    private val opened = mutableListOf<ActivityController<*>>()
    private val services = mutableListOf<ServiceController<*>>()

    /**
     * A fresh database and clock state for each test (they outlive one test in the sandbox); the
     * pages an earlier test opened are closed, which ends their observers.
     */
    fun reset() {
        opened.forEach { runCatching { it.pause().stop().destroy() } }
        opened.clear()
        services.forEach { runCatching { it.destroy() } }
        services.clear()
        val field = AppDatabaseHolder::class.java.getDeclaredField("instance").apply { isAccessible = true }
        (field.get(null) as WatchRoomDatabase?)?.close()
        field.set(null, null)
        SkinState.baseTime = 0
        SkinState.itemData.value = KillItemEntity(null, "淘宝", R.mipmap.kill_2)
        SkinState.isNetworkData.value = false
        SkinState.isRunningData.value = false
        SkinState.styleData.value = SkinItemEntity(bg = R.mipmap.ic_skin_1, model = 1)
        FloatingVm.isFloatingShown.value = false
        SkinState.autoCloseTime.value = null
        CustomVM.timeEvent.value = null
        // The double-tap guard's last tap is from an earlier test's clock.
        com.google.common.primitives.a_2::class.java.getDeclaredField("lastClickTime")
            .apply { isAccessible = true }.setLong(null, 0L)
    }

    /** The platform list, as the Function page's entry opens it: KillFragment in FragmentContainerActivity. */
    fun openKillPage(): FragmentActivity {
        val intent = FragmentLauncher(RuntimeEnvironment.getApplication())
            .fragmentIntent(KillFragment::class.java.name, null)
        val activity = Robolectric.buildActivity(FragmentContainerActivity::class.java, intent).also { opened += it }.setup().get()
        idle()
        return activity
    }

    fun killFragment(activity: FragmentActivity) =
        activity.supportFragmentManager.fragments.first { it is KillFragment } as KillFragment

    fun titles(activity: FragmentActivity): List<String> =
        killFragment(activity).viewModel.items.value!!.map { (it as KillItemEntity).title }

    /** The clock setup for a platform, as a tap on the list opens it; returns it and its two tabs. */
    fun openSetup(): Pair<SettingAct, List<ClockModelFragment>> {
        val activity = Robolectric.buildActivity(SettingAct::class.java).also { opened += it }.setup().get()
        idle()
        val tabs = activity.supportFragmentManager.fragments.filterIsInstance<ClockModelFragment>()
            .sortedBy { it.overlayMode }
        return activity to tabs
    }

    /** Runs the floating clock service for intent as the system would start it. */
    fun startService(intent: Intent): SuspendWindowService =
        Robolectric.buildService(SuspendWindowService::class.java, intent).also { services += it }.create().startCommand(0, 1).get()

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    fun idleFor(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Lays the list out and returns the row view at position. */
    fun row(list: RecyclerView, position: Int): View {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    fun latestDialog(): Dialog = ShadowDialog.getLatestDialog()

    fun <T : View> find(root: View, id: Int): T = root.findViewById(id)

    /** The first view under root whose class is type. */
    fun <T : View> first(root: View, type: Class<T>): T? {
        if (type.isInstance(root)) return type.cast(root)
        if (root is ViewGroup) for (i in 0 until root.childCount) first(root.getChildAt(i), type)?.let { return it }
        return null
    }
}

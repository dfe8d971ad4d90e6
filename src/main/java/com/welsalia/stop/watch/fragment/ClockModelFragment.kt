package com.welsalia.stop.watch.fragment

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.util.Log
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import app.entity.SkinItemEntity
import app.helper.ActivityUtils
import com.welsalia.stop.watch.dialog.SkinColorPicker
import com.welsalia.stop.watch.dialog.SkinDialogConfig
import com.welsalia.topon.module.interstitial.InterstitialAdHelper
import java.util.Calendar
import com.welsalia.stop.watch.R
import com.welsalia.stop.watch.base.MyBaseMvvmFragment
import com.welsalia.stop.watch.databinding.FragmentClockModelBinding
import com.welsalia.stop.watch.service.SuspendWindowService
import com.welsalia.stop.watch.vm.ClockSkinRyVM
import com.welsalia.stop.watch.vm.ClockVm
import com.welsalia.stop.watch.vm.FloatingVm
import com.welsalia.stop.watch.vm.SkinState

/**
 * overlayMode picks the preview's time source: clockText when true, countdownText when false. It
 * is also the initial isRunning value.
 */
class ClockModelFragment(val overlayMode: Boolean = false) :
    MyBaseMvvmFragment<FragmentClockModelBinding, ClockVm>() {
    val skinVm by lazy {
        ClockSkinRyVM()
    }

    override fun getLayoutId(): Int = R.layout.fragment_clock_model

    override fun bindViewModel() {
        binding.viewModel = viewModel
        binding.skinVM = skinVm
    }

    override fun createViewModel() = ClockVm()

    override fun bindListeners() {
        viewModel.run {
            isRunning.value = overlayMode
            binding.run {
                SkinState.itemData.observe(viewLifecycleOwner) {
                    ItemLogoLambda(this@ClockModelFragment)(it)
                }

                // Progress is the size in percent, from 33; the default 100 is the normal size.
                progressSize.setProgressInfo("悬浮尺寸", 100, 33) { progress ->
                    PreviewScaleLambda(this@ClockModelFragment)(progress)
                }
                // Progress is the opacity in percent; the default 100 keeps the preview opaque.
                progressAlpha.setProgressInfo("悬浮透明度", 100, 0) { progress ->
                    PreviewAlphaLambda(this@ClockModelFragment)(progress)
                }
                // 监听正计时或倒计时文本变化
                if (overlayMode) {
                    SkinState.clockText.observe(viewLifecycleOwner) {
                        TimeDetailLambda(this@ClockModelFragment)(it)
                    }
                } else {
                    SkinState.countdownText.observe(viewLifecycleOwner) {
                        TimeDetailTextLambda(this@ClockModelFragment)(it)
                    }
                }

                SkinState.styleData.observe(viewLifecycleOwner) {
                    // Throws if a null style is ever posted.
                    SkinSelectedHandler(this@ClockModelFragment)(it!!)
                }
                onConfirmCallback = {
                    ScreenSlideDialog(
                        skinVm,
                        stylePreviewVm
                    ) {
                        showToastDialog("恭喜解锁！已获得 ${it.name} 样式属性")
                        customVM.addCustomSkinItem(it)
                        // 清空选中状态
                        skinVm.clearSelected()
                    }
                }
                // 根据悬浮窗状态切换按钮文字
                FloatingVm.isFloatingShown.observe(viewLifecycleOwner) { consumeEvent ->
                    // Null values are skipped.
                    consumeEvent?.let(ToggleButtonTextUpdater(this@ClockModelFragment))
                }

                onCancelCallback = StartClickAction(this@ClockModelFragment)

                // 停止后台 Service
                onDismissCallback = StopFloatingServiceAction(this@ClockModelFragment)

                // Second observer on countdownText, separate from the preview one above: the time
                // left in the countdown view. The end of a countdown ("00:00:00" while one is set)
                // is acted on once: the countdown is cleared (baseTime 0), so the ticks stop.
                SkinState.countdownText.observe(viewLifecycleOwner) {
                    RevertTimeLambda(this@ClockModelFragment)(it)
                    if (it.contains("00:00:00") && SkinState.baseTime != 0L) {
                        SkinState.baseTime = 0L
                        // 重置
                        // 倒计时回到两小时
                        "120".let { value ->
                            SkinState.autoCloseTime.value = value.toInt()
                            // false marks a reset.
                            customVM.timeEvent.value = Pair(value, false)
                        }

                        // 停止后台 Service
                        requireContext().startService(
                            Intent(
                                requireContext(),
                                SuspendWindowService::class.java
                            ).apply {
                                action = SuspendWindowService.ACTION_TOGGLE_CLOCK_FLOAT
                            })
                        // 直接显示
                        showInsertAdDialog()
                    }
                }

                customEditView.action = TimeSwitchLambda(this@ClockModelFragment)
                customKill.setOnClickListener {
                    showCancelDialog()
                }
            }
        }
    }

    /** The style the preview shows (skin, size, opacity). */
    val stylePreviewVm get() = SkinState.styleData

    fun showToastDialog(msg: String) = ActivityUtils.showToast(msg)

    /** The interstitial shown when the countdown ends. */
    fun showInsertAdDialog() = InterstitialAdHelper(requireActivity(), this).show()

    /**
     * Opens the custom seckill moment's pickers: a date, then a time of day (24 h). The chosen moment
     * goes to SelectedTimeLambda, which keeps it only if it is far enough ahead.
     */
    fun showCancelDialog() {
        val context = requireContext()
        val now = Calendar.getInstance()
        DatePickerDialog(context, { _, year, month, day ->
            TimePickerDialog(context, { _, hour, minute ->
                val chosen = Calendar.getInstance().apply {
                    clear()
                    set(year, month, day, hour, minute, 0)
                }
                SelectedTimeLambda(this)(chosen.timeInMillis)
            }, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), true).show()
        }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)).show()
    }

    /**
     * The custom skin's bottom sheet (background and text colours, opacity) over the page. Its confirm
     * makes the skin at the preview's size, puts it first in the skin list and hands it to onUnlocked.
     */
    inner class ScreenSlideDialog(
        skinVm: ClockSkinRyVM,
        stylePreviewVm: MutableLiveData<SkinItemEntity>,
        onUnlocked: (SkinItemEntity) -> Unit
    ) {
        init {
            com.rainy.dialog.b.a(SkinDialogConfig(SkinColorPicker()) { made ->
                val skin = made.copy(scale = stylePreviewVm.value?.scale ?: 1f)
                skinVm.items.value?.let { skinVm.setItems(listOf(skin) + it) }
                onUnlocked(skin)
            }).F(requireActivity())
        }
    }

    companion object {
        const val requestCode = 0
        /**
         * Every call starts the service with no action, whichever branch runs below.
         */
        fun toggleFloatWindow(fragment: ClockModelFragment) {
            // Running state is set to the opposite of overlayMode, not toggled from its current
            // value.
            SkinState.isRunningData.value = !fragment.overlayMode
            // 点击后启动后台 Service
            fragment.requireContext().startService(
                Intent(
                    fragment.requireContext(),
                    SuspendWindowService::class.java
                )
            )

            val showFloatingAction = {
                FloatingVm.isFloatingShown.value = true
            }
            // A shown window is simply hidden, so the permission check only guards showing it.
            if (FloatingVm.isFloatingShown.value == true) {
                FloatingVm.isFloatingShown.value = false
            } else {
                fragment.requireActivity().apply {
                    // 判断是否有悬浮窗权限，反射失败时按已授权处理
                    val hasPermission = try {
                        Settings::class.java.getDeclaredMethod(
                            "canDrawOverlays",
                            Context::class.java
                        )
                            .invoke(null, this) as Boolean
                    } catch (e: Exception) {
                        Log.getStackTraceString(e)
                        true
                    }
                    if (hasPermission) {
                        showFloatingAction()
                    } else {
                        Toast.makeText(this, "请开启悬浮窗权限", Toast.LENGTH_SHORT).show()
                        Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION).apply {
                            // The package: URI opens this app's own overlay setting. The result
                            // comes back under requestCode 0.
                            data = Uri.parse("package:$packageName")
                            startActivityForResult(this, requestCode)
                        }
                    }
                }
            }
        }
    }
}

/** A skin's name as the unlock toast gives it: its background colour (#RRGGBB). */
private val SkinItemEntity.name: String
    get() = String.format("#%06X", bgColor and 0xFFFFFF)

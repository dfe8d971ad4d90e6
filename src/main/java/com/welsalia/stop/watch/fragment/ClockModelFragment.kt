package com.welsalia.stop.watch.fragment

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.util.Log
import android.widget.Toast
import com.welsalia.stop.watch.R
import com.welsalia.stop.watch.base.MyBaseMvvmFragment
import com.welsalia.stop.watch.databinding.FragmentClockModelBinding
import com.welsalia.stop.watch.service.SuspendWindowService
import com.welsalia.stop.watch.vm.ClockSkinRyVM
import com.welsalia.stop.watch.vm.ClockVm
import com.welsalia.stop.watch.vm.FloatingVm
import com.welsalia.stop.watch.vm.WatchState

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
                WatchState.itemData.observe(requireActivity()) {
                    stylePreviewVm.tvStyle = it
                }

                // Default progress 33 gives scale 1.0. Progress 100 gives about 3.03.
                progressSize.setProgressInfo("悬浮尺寸", 100, 33) { progress ->
                    stylePreviewVm.scale = progress.toFloat() / 33f
                }
                // Progress 0 keeps the preview fully opaque, and 100 makes it fully transparent.
                progressAlpha.setProgressInfo("悬浮透明度", 100, 0) { progress ->
                    stylePreviewVm.alpha = 1 - progress.toFloat() / 100f
                }
                // 监听正计时或倒计时文本变化
                if (overlayMode) {
                    WatchState.clockText.observe(requireActivity()) {
                        val data = getTimeData(it)
                        stylePreviewVm.tvTime = data
                    }
                } else {
                    WatchState.countdownText.observe(requireActivity()) {
                        val data = getTimeData(it)
                        stylePreviewVm.tvTime = data
                    }
                }

                WatchState.styleData.observe(requireActivity()) {
                    // Throws if a null style is ever posted.
                    mStylePreview.setStyle(it!!)
                    stylePreviewVm.rvVisible = !it.isText
                    skinVm.setSelected(it!!)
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
                FloatingVm.isFloatingShown.observe(requireActivity()) { consumeEvent ->
                    consumeEvent?.let {
                        // Null values are skipped. The label reads "change" while the window is
                        // shown and "start" otherwise.
                        if (it) {
                            btnConfirm.text = "—  更改  —"
                        } else {
                            btnConfirm.text = "—  开始  —"
                        }
                    }
                }

                onCancelCallback = {
                    toggleFloatWindow(this@ClockModelFragment)
                }

                // Sends ACTION_TOGGLE_CLOCK_FLOAT to the service after marking the watch stopped.
                onDismissCallback = {
                    // 如果隐藏了悬浮窗，这里自动停止
                    WatchState.isRunningData.value = false
                    // 停止后台 Service
                    requireContext().startService(
                        Intent(
                            requireContext(),
                            SuspendWindowService::class.java
                        ).apply {
                            action = SuspendWindowService.ACTION_TOGGLE_CLOCK_FLOAT
                        })
                }

                // Second observer on countdownText, separate from the preview one above. It runs
                // every time a value containing "00:00:00" is posted.
                WatchState.countdownText.observe(requireActivity()) {
                    if (it.contains("00:00:00")) {
                        // 重置
                        // 倒计时回到两小时
                        "120".let { value ->
                            WatchState.autoCloseTime.value = value.toInt()
                            // false marks a reset, while edits from customEditView post true.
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

                customEditView.setAction {
                    customVM.timeEvent.value = Pair(it, true)
                }
                customKill.setOnClickListener {
                    showCancelDialog()
                }
            }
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
            WatchState.isRunningData.value = !fragment.overlayMode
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

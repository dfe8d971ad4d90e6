/*
 * Shows the seckill platform page and answers its taps. The view model's onDismissCallback opens a
 * confirm dialog. Confirming sets auto-close to 120, sends ("120", false) as the time event,
 * starts the floating-clock service, shows the floating window and closes the page.
 */
package com.welsalia.stop.watch.fragment

import com.welsalia.stop.watch.R
import com.welsalia.stop.watch.base.MyBaseMvvmFragment
import com.welsalia.stop.watch.databinding.FragmentKillBinding
import com.welsalia.stop.watch.vm.KillVm
import com.welsalia.stop.watch.vm.SkinState
import android.content.Intent
import com.welsalia.stop.watch.service.SuspendWindowService
import com.welsalia.stop.watch.act.VideoAct
import com.welsalia.topon.module.interstitial.InterstitialAdHelper
import com.rainy.viewmodel.ViewModelProvider

/**
 * The seckill platforms: a tap opens the clock setup, "add" opens the new-platform dialog and the
 * tutorial entry opens the video tutorials. Confirming the dialog extends auto-close to 120 and shows
 * the floating window again.
 */
class KillFragment : MyBaseMvvmFragment<FragmentKillBinding, KillVm>() {
    /**
     * Lazy, so it is only made on first use, and it is null if the fragment has no activity at
     * that point.
     */
    private val interstitialHelper by lazy {
        activity?.let { InterstitialAdHelper(it, this) }
    }

    override fun getLayoutId(): Int = R.layout.fragment_kill

    override fun createViewModel(): KillVm {
        return ViewModelProvider().run {
            b(this@KillFragment)
            a(KillVm::class.java)
        }
    }

    override fun bindViewModel() {
        binding.viewModel = viewModel
    }

    override fun bindListeners() {
        viewModel.apply {
            // When there is no context, as after the fragment detaches, no dialog is shown.
            onDismissCallback = {
                context?.showBaseConfirmDialogWithNeg(
                    CommonDialogFactory.CommonDialogData(
                        content = "点击“确定”观看一段视频以解锁，解锁后将续航2小时",
                        sureClick = {
                            SkinState.autoCloseTime.value = 120
                            customVM.timeEvent.value = Pair("120", false)
                            startFloatingService()
                            showFloatingWindow()
                            finish()
                        }
                    ),
                    negBtnText = "再用用"
                )
            }
        }
        binding.run {
            back.setOnClickListener {
                finish()
            }
            // Each tap makes a new ShowKillDialogAction and invokes it.
            tvAdd.setOnClickListener { ShowKillDialogAction(this@KillFragment)() }
            llTutorial.setOnClickListener { startActivity(Intent(requireContext(), VideoAct::class.java)) }
        }
    }

    /** Starts the floating clock's service. */
    private fun startFloatingService() {
        // If the service is already running, it is not started a second time; it gets this Intent
        // again through onStartCommand.
        requireContext().startService(Intent(requireContext(), SuspendWindowService::class.java))
    }

    private fun showFloatingWindow() = ShowFloatingAction()

    companion object {
        const val requestCode = 0
    }
}

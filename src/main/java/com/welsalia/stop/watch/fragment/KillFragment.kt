package com.welsalia.stop.watch.fragment

import com.welsalia.stop.watch.R
import com.welsalia.stop.watch.base.MyBaseMvvmFragment
import com.welsalia.stop.watch.databinding.FragmentKillBinding
import com.welsalia.stop.watch.vm.KillVm
import android.content.Intent
import com.welsalia.stop.watch.act.VideoAct
import com.welsalia.topon.module.interstitial.InterstitialAdHelper
import com.rainy.viewmodel.ViewModelProvider

/**
 * The seckill platforms: a tap opens the clock setup, "add" opens the new-platform dialog and the
 * tutorial entry opens the video tutorials.
 */
class KillFragment : MyBaseMvvmFragment<FragmentKillBinding, KillVm>() {
    /**
     * Null if the fragment has no activity when first read, and stays null after that.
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
        binding.run {
            back.setOnClickListener {
                finish()
            }
            tvAdd.setOnClickListener { ShowKillDialogAction(this@KillFragment)() }
            llTutorial.setOnClickListener { startActivity(Intent(requireContext(), VideoAct::class.java)) }
        }
    }

    companion object {
        /**
         * Same value as ClockModelFragment.requestCode.
         */
        const val requestCode = 0
    }
}

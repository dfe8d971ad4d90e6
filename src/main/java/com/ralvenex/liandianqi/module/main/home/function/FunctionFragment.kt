package com.ralvenex.liandianqi.module.main.home.function

import android.os.Bundle
import android.view.View
import com.welsalia.base.util.FragmentLauncher
import com.welsalia.common.util.MembershipUtil
import com.ralvenex.liandianqi.module.base.MYBaseFragment
import com.welsalia.topon.module.interstitial.g_2
import com.ralvenex.liandianqi.databinding.FragmentFunctionBinding
import org.koin.android.viewmodel.ext.android.viewModel

class FunctionFragment : MYBaseFragment<FragmentFunctionBinding, FunctionViewModel>() {
    val functionViewModel by viewModel<FunctionViewModel>()
    /**
     * This is null when the fragment has no activity at first access, and lazy keeps that null
     * from then on.
     */
    val interstitialAd: g_2? by lazy {
        activity?.let {
            g_2(
                it, this
            )
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        j().viewModel = functionViewModel
        j().page= this
        // The lifecycle owner lets LiveData in the layout bindings update the views.
        j().lifecycleOwner = this
        // top bar gets an empty text
        n?.m("")
        // 广告加载
        if (MembershipUtil.isFreeAll("ad_function")) {
            interstitialAd?.a()
        }
    }

    override fun D(): FunctionViewModel {
        return functionViewModel
    }

    /** Opens the seckill clock's platform list. */
    fun onClickKill(view: View) {
        FragmentLauncher.launch(FragmentLauncher(this), KILL_PAGE)
    }

    /** Opens the audio list in its default mode (intent_type 0), which loads the next page at the list's end. */
    fun onClickAudioList(view: View) {
        FragmentLauncher.launch(FragmentLauncher(this), AUDIO_LIST_PAGE, Bundle().apply { putInt("intent_type", 0) })
    }

    companion object {
        // The tool pages, by class name: their modules build on their own.
        const val KILL_PAGE = "com.welsalia.stop.watch.fragment.KillFragment"
        const val AUDIO_LIST_PAGE = "com.welsalia.kjzl.apis.module.myaudio.MyAudioListFragment"
    }

}

package com.ralvenex.liandianqi.module.main.home

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import com.ralvenex.liandianqi.databinding.FragmentHomeBinding
import com.ralvenex.liandianqi.module.base.MYBaseFragment
import org.koin.android.viewmodel.ext.android.viewModel

/**
 * The home tab: the button that starts or stops the floating clicker.
 */
class HomeFragment : MYBaseFragment<FragmentHomeBinding, HomeViewModel>() {

    val viewModel by viewModel<HomeViewModel>()

    /** Set by a watched reward video: the next start passes the membership check once. */
    var isVipPending = false

    override fun D(): HomeViewModel = viewModel

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        j().page = this
        j().viewModel = viewModel
        viewModel.refresh()
    }

    /** Starts or stops the floating clicker; without the accessibility service it asks for it. */
    fun handleSuspendSwitch() {
        startActivity(Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS))
    }

    fun onClickStart(view: View) = handleSuspendSwitch()
}

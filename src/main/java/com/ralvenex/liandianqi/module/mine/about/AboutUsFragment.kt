package com.ralvenex.liandianqi.module.mine.about

import android.os.Bundle
import com.ralvenex.liandianqi.databinding.FragmentAboutUsBinding
import com.ralvenex.liandianqi.module.base.MYBaseFragment
import org.koin.android.viewmodel.ext.android.viewModel

/**
 * The About page: the app, its version and how to reach the maker.
 */
class AboutUsFragment : MYBaseFragment<FragmentAboutUsBinding, AboutUsViewModel>() {

    private val aboutUsViewModel by viewModel<AboutUsViewModel>()

    override fun D(): AboutUsViewModel = aboutUsViewModel

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        j().viewModel = aboutUsViewModel
        topBar?.m("关于我们")
    }
}

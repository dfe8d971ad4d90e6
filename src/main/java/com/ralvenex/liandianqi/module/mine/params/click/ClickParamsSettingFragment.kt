package com.ralvenex.liandianqi.module.mine.params.click

import android.os.Bundle
import com.welsalia.base.arch.BaseViewModel
import com.ralvenex.liandianqi.module.base.MYBaseFragment
import com.ralvenex.liandianqi.R
import com.ralvenex.liandianqi.databinding.DialogHelpTipsBinding
import com.ralvenex.liandianqi.databinding.FragmentClickParamsSettingBinding
import com.rainy.dialog.bindDialog
import org.koin.android.viewmodel.ext.android.viewModel

/**
 * The click page of the parameter settings: the speed tabs and the click parameters of the chosen
 * speed, with a help tip for each.
 */
class ClickParamsSettingFragment : MYBaseFragment<FragmentClickParamsSettingBinding, ClickParamsSettingViewModel>() {

    val viewModel by viewModel<ClickParamsSettingViewModel>()

    override fun provideViewModel(): BaseViewModel {
        return viewModel
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewBinding.setPage(this)
        viewBinding.setViewModel(viewModel)
        viewBinding.lifecycleOwner = this@ClickParamsSettingFragment
    }

    /** Shows a help dialog with the given title and message, text size 16. */
    fun showTipsDialog(title: String, msg: String) {
        bindDialog<DialogHelpTipsBinding> {
            setTextSize(16f)
            layoutRes = R.layout.dialog_help_tips
            onBind { dialogHelpTipsBinding, dialog ->
                dialogHelpTipsBinding.setTitle(title)
                dialogHelpTipsBinding.setMsg(msg)
                dialogHelpTipsBinding.setOnClickClose { dialog?.dismiss() }
            }
        }.show(this)
    }
}

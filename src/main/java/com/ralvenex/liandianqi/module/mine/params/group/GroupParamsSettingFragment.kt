/*
 * Hosts the group parameter settings screen. It binds itself and its Koin-supplied
 * GroupParamsSettingViewModel into the data-binding layout, so the layout can reach both. It also
 * offers a help-tip dialog that takes a title and a message.
 */
package com.ralvenex.liandianqi.module.mine.params.group

import android.os.Bundle
import com.welsalia.base.arch.BaseViewModel
import com.ralvenex.liandianqi.module.base.MYBaseFragment
import com.ralvenex.liandianqi.R
import com.ralvenex.liandianqi.databinding.DialogHelpTipsBinding
import com.ralvenex.liandianqi.databinding.FragmentGroupParamsSettingBinding
import com.rainy.dialog.bindDialog
import org.koin.android.viewmodel.ext.android.viewModel

class GroupParamsSettingFragment : MYBaseFragment<FragmentGroupParamsSettingBinding, GroupParamsSettingViewModel>() {

    companion object {
        const val DEFAULT_POSITION = 0
    }

    val viewModel by viewModel<GroupParamsSettingViewModel>()

    override fun provideViewModel(): BaseViewModel {
        return viewModel
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Setting lifecycleOwner lets the layout's bindings observe the view model's LiveData and
        // stop observing with this fragment.
        viewBinding.setPage(this)
        viewBinding.setViewModel(viewModel)
        viewBinding.lifecycleOwner = this@GroupParamsSettingFragment
    }

    /**
     * Inflates dialog_help_tips, fills in the title and message when it binds, and wires the close
     * action to dismiss that same dialog. The dialog argument can be null, so the dismiss uses a
     * safe call.
     */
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

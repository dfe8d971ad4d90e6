package com.ralvenex.liandianqi.module.main.home

import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.ralvenex.liandianqi.R
import app.autotask.AutoScript

class AutoScriptAdapter : CommonAdapter<AutoScript>() {

    /**
     * This adapter only supplies the row layout, the same for every view type.
     */
    override fun getLayoutId(viewType: Int) = R.layout.rv_item_auto_script

}

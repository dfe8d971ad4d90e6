package com.ralvenex.liandianqi.module.mine.params.click

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.ralvenex.liandianqi.module.base.MYBaseViewModel
import com.ralvenex.liandianqi.autoscript.AutoEventParamsUtil

class ClickParamsSettingViewModel(
    app: Application
) : MYBaseViewModel(app) {

    /**
     * Starts at index 1, and eventParams below is built from it at construction.
     */
    val selectedIndex = MutableLiveData<Int>(1)

    val eventParams = MutableLiveData(AutoEventParamsUtil.getAutoClickEventParams(selectedIndex.value!!))

    fun selectIndex(index: Int) {
        // Set the index first so the reload reads the new value.
        selectedIndex.value = index
        eventParams.value = AutoEventParamsUtil.getAutoClickEventParams(selectedIndex.value!!)
    }
}

/*
 * Tracks the chosen move index together with the event parameters for it. selectIndex keeps the
 * two in step for observing views.
 */
package com.ralvenex.liandianqi.module.mine.params.move

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.ralvenex.liandianqi.module.base.MYBaseViewModel
import com.ralvenex.liandianqi.autoscript.AutoEventParamsUtil

class MoveParamsSettingViewModel(
    app: Application
) : MYBaseViewModel(app) {

    /**
     * eventParams reads this value at construction, so this field must stay above it. Its default
     * is 1.
     */
    val selectedIndex = MutableLiveData<Int>(1)

    val eventParams = MutableLiveData(AutoEventParamsUtil.getAutoMoveEventParams(selectedIndex.value!!))

    fun selectIndex(index: Int) {
        // Writes through setValue, so this must be called on the main thread.
        selectedIndex.value = index
        eventParams.value = AutoEventParamsUtil.getAutoMoveEventParams(selectedIndex.value!!)
    }
}

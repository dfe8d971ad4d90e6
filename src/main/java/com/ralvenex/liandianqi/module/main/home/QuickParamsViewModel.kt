package com.ralvenex.liandianqi.module.main.home

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.ralvenex.liandianqi.module.base.MYBaseViewModel

/**
 * Every value is a string. Starting values equal the fallbacks the fragment reads, so unset fields
 * look the same before and after loading.
 */
class QuickParamsViewModel(app: Application) : MYBaseViewModel(app) {


    /**
     * Speed fields hold "0", "1" or "2", the selected tab index.
     */
    val clickSpeed = MutableLiveData<String>("0")

    val slidingSpeed = MutableLiveData<String>("0")

    val groupSpeed = MutableLiveData<String>("0")

    //快捷参数
    val clickPressTime = MutableLiveData<String>("500")
    val clickTimeInterval = MutableLiveData<String>("500")
    val clickIntervalOffset = MutableLiveData<String>("500")
    val clickOffset = MutableLiveData<String>("500")
    val clickCycleNums = MutableLiveData<String>("1")
    val slidingTimeInterval = MutableLiveData<String>("500")
    val slidingTime = MutableLiveData<String>("500")
    val slidingDelay = MutableLiveData<String>("500")
    val slidingCycleNums = MutableLiveData<String>("1")
    ///【组合功能】
    val groupTimeInterval = MutableLiveData<String>("500")
    val groupCycleTimeInterval = MutableLiveData<String>("500")
    val groupDelayTimeInterval1 = MutableLiveData<String>("500")
    val groupDelayTimeInterval2 = MutableLiveData<String>("500")
    val groupCycleNums = MutableLiveData<String>("1")

}

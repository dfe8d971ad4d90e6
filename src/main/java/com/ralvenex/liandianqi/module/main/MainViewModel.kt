package com.ralvenex.liandianqi.module.main

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.ralvenex.liandianqi.module.base.MYBaseViewModel

/**
 * The main page's state: which tab is shown.
 */
class MainViewModel(app: Application) : MYBaseViewModel(app) {
    val selectedTab = MutableLiveData(0)
}

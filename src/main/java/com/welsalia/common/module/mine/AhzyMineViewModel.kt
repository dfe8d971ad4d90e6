package com.welsalia.common.module.mine

import account.UserStore
import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.welsalia.common.data.bean.User
import com.welsalia.base.arch.BaseViewModel

/**
 * The Mine page's state: the signed-in user, null when nobody is.
 */
open class AhzyMineViewModel(app: Application) : BaseViewModel(app) {
    val userLiveData = MutableLiveData<User?>(UserStore.getCurrentUser(app))
}

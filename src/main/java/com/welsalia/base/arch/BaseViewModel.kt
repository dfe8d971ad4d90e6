package com.welsalia.base.arch

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welsalia.base.coroutine.Coroutine
import kotlinx.coroutines.CoroutineScope
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * The view model base: coroutines tied to the view model's scope, a loading flag, and EventBus
 * registration for subclasses that declare @Subscribe methods.
 */
open class BaseViewModel(app: Application) : AndroidViewModel(app) {

    val loadingState = MutableLiveData(false)

    init {
        if (javaClass.methods.any { it.isAnnotationPresent(Subscribe::class.java) }) {
            EventBus.getDefault().register(this)
        }
    }

    fun <T> launch(block: suspend CoroutineScope.() -> T): Coroutine<T> = Coroutine(viewModelScope, block)

    fun <T> launchWithLoading(block: suspend CoroutineScope.() -> T): Coroutine<T> {
        loadingState.value = true
        return Coroutine(viewModelScope, block).onFinally { loadingState.value = false }
    }

    override fun onCleared() {
        super.onCleared()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    companion object {
        @JvmStatic
        fun <T> launch(viewModel: BaseViewModel, block: suspend (CoroutineScope) -> T): Coroutine<T> =
            viewModel.launch { block(this) }
    }
}

package com.rainy.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner

/**
 * The rainy library's view model lookup: b(owner) picks the owner, a(type) returns that owner's
 * view model of the type, made on first use (androidx ViewModelProvider(owner).get(type)).
 */
class ViewModelProvider {

    private var owner: ViewModelStoreOwner? = null

    fun b(owner: ViewModelStoreOwner): ViewModelProvider {
        this.owner = owner
        return this
    }

    fun <T : ViewModel> a(type: Class<T>): T =
        androidx.lifecycle.ViewModelProvider(checkNotNull(owner) { "b(owner) was not called" }).get(type)
}

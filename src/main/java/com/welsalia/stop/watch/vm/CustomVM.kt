package com.welsalia.stop.watch.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.entity.SkinItemEntity
import kotlinx.coroutines.launch

/**
 * The clock pages' shared view model, one for the process: the time event (the auto-close time as text,
 * false for a reset), which is written and read by nothing, and the store for the skins the pages add.
 */
object CustomVM : ViewModel() {
    val timeEvent = MutableLiveData<Pair<String, Boolean>>()

    /** Stores the skin with the saved ones; the list on screen is not changed here. */
    fun addCustomSkinItem(skin: SkinItemEntity) {
        viewModelScope.launch { InsertSkinLambda(skin)() }
    }
}

package com.welsalia.stop.watch.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.entity.SkinItemEntity
import kotlinx.coroutines.launch

/**
 * The clock pages' shared custom settings, one for the process: the auto-close time as text with whether
 * the user set it (true) or a reset did (false), and the custom skins the pages add.
 */
object CustomVM : ViewModel() {
    val timeEvent = MutableLiveData<Pair<String, Boolean>>()

    /** Stores the skin with the saved ones; the list on screen is not changed here. */
    fun addCustomSkinItem(skin: SkinItemEntity) {
        viewModelScope.launch { InsertSkinLambda(skin)() }
    }
}

/*
 * Builds a KillItemEntity from the given path and name, with the current time in milliseconds as
 * its first field and 0 as its third, logs it, then saves it in the fragment view model's
 * viewModelScope.
 */
package com.welsalia.stop.watch.fragment

import androidx.lifecycle.viewModelScope
import com.welsalia.stop.watch.vm.saveItemCoroutine
import app.entity.KillItemEntity
import kotlinx.coroutines.launch
import app.log.LogUtil

class AddChannelAction(private val fragment: KillFragment) :
    (String, String) -> Unit {
    override fun invoke(path: String, name: String) {
        val vm = fragment.vm
        val time = System.currentTimeMillis()
        val channel = KillItemEntity(time, name, 0, path)
        LogUtil.instance.debug("add channel:$channel")
        vm.viewModelScope.launch { vm.saveItemCoroutine(channel) }
    }
}

/*
 * Copies the network-time option's checked state into the shared ref unchanged.
 */
package com.welsalia.stop.watch.dialog

import kotlin.jvm.internal.Ref

class SetNetworkTimeAction(private val isNetWorkTime: Ref.BooleanRef) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        isNetWorkTime.element = checked
    }
}

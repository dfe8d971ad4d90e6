/*
 * Copies the 24h option's checked state into the shared ref.
 */
package com.welsalia.stop.watch.dialog

import kotlin.jvm.internal.Ref

class Set24HAction(private val is24H: Ref.BooleanRef) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        is24H.element = checked
    }
}

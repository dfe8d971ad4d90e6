/*
 * Stores the inverse of checked, so a checked first option records false.
 */
package com.welsalia.stop.watch.dialog

import kotlin.jvm.internal.Ref

class SetMullDoubleAction(private val isMullDouble: Ref.BooleanRef) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        isMullDouble.element = !checked
    }
}

/*
 * Copies the millisecond-highlight option's checked state into the shared ref.
 */
package com.welsalia.stop.watch.dialog

import kotlin.jvm.internal.Ref

class SetHighLightAction(private val isHighLight: Ref.BooleanRef) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        isHighLight.element = checked
    }
}

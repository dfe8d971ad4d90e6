/*
 * Singleton no-op callback whose invoke does nothing.
 */
package com.ralvenex.liandianqi.module.main.home.other_permission

object EmptyCallback : () -> Unit {
    override fun invoke() {
    }
}

/*
 * No-op callback passed as the customer-service jump's success handler.
 */
package com.ralvenex.liandianqi.module.mine

object SuccessCallback : () -> Unit {
    override fun invoke() {
    }
}

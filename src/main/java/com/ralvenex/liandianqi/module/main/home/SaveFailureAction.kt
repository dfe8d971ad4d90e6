/*
 * A suspending error callback that ignores both the scope and the throwable and shows one fixed
 * toast asking the user to retry later.
 */
package com.ralvenex.liandianqi.module.main.home

import kotlinx.coroutines.CoroutineScope
import app.common.ToastUtils

class SaveFailureAction(private val fragment: QuickParamsFragment) : suspend (CoroutineScope, Throwable) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, error: Throwable) {
        ToastUtils.show(fragment,"失败啦，请稍后重试吧")
    }
}

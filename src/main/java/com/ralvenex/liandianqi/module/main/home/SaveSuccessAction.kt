/*
 * A suspending success callback: it ignores the scope and the Unit result, shows a "saved
 * successfully" toast, and then calls the fragment's y().
 */
package com.ralvenex.liandianqi.module.main.home

import kotlinx.coroutines.CoroutineScope
import app.common.ToastUtils

class SaveSuccessAction(private val fragment: QuickParamsFragment) : suspend (CoroutineScope, Unit) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, result: Unit) {
        ToastUtils.show(fragment,"保存成功！")
        fragment.y()
    }
}

/*
 * Callback for a permission request that logs and then sets the given fragment's permissionGranted
 * to true.
 */
package com.ralvenex.liandianqi.module.main.home.other_permission

import app.log.LogUtil

class PermissionGrantedCallback(private val fragment: OtherPermissionFragment) : () -> Unit {
    override fun invoke() {
        LogUtil.d("权限已开启")
        fragment.permissionGranted.value = true
    }
}

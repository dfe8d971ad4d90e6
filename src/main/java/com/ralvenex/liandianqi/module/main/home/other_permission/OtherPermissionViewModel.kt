/*
 * View model for the permission screen; it adds nothing to MYBaseViewModel.
 */
package com.ralvenex.liandianqi.module.main.home.other_permission

import android.app.Application
import com.ralvenex.liandianqi.module.base.MYBaseViewModel

class OtherPermissionViewModel(app: Application): MYBaseViewModel(app) {
}

/*
 * View model for the profile tab; it adds nothing to AhzyMineViewModel.
 */
package com.ralvenex.liandianqi.module.mine

import android.app.Application
import com.welsalia.common.module.mine.AhzyMineViewModel

class MineViewModel(app: Application) : AhzyMineViewModel(app) {
}

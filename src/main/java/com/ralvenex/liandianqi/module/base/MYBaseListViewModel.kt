package com.ralvenex.liandianqi.module.base

import android.app.Application
import com.welsalia.common.module.base.AhzyListViewModel

/**
 * Adds nothing to AhzyListViewModel; T is the item type of the list.
 */
abstract class MYBaseListViewModel<T>(app: Application): AhzyListViewModel<T>(app) {

}

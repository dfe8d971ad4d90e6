package com.ralvenex.liandianqi.module.base

import android.app.Application
import com.welsalia.base.arch.list.BaseListViewModel

/**
 * Adds nothing to BaseListViewModel; T is the item type of the list.
 */
abstract class MYBaseListViewModel<T>(app: Application): BaseListViewModel<T>(app) {

}

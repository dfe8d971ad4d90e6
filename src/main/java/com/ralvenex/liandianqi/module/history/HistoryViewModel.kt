/*
 * Holds no state of its own; it only gives the history binding a view model.
 */
package com.ralvenex.liandianqi.module.history

import android.app.Application
import com.ralvenex.liandianqi.module.base.MYBaseViewModel

class HistoryViewModel(app: Application) : MYBaseViewModel(app) {
}

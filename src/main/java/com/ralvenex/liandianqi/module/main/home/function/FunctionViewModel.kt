/*
 * FunctionFragment binds this view model, which adds nothing to MYBaseViewModel beyond passing the
 * application through.
 */
package com.ralvenex.liandianqi.module.main.home.function

import android.app.Application
import com.ralvenex.liandianqi.module.base.MYBaseViewModel

class FunctionViewModel(app: Application) : MYBaseViewModel(app) {

}

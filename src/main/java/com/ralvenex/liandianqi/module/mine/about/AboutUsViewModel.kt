package com.ralvenex.liandianqi.module.mine.about

import android.app.Application
import com.ralvenex.liandianqi.module.base.MYBaseViewModel

class AboutUsViewModel(app: Application) : MYBaseViewModel(app) {

    /** The installed version, as the About page shows it. */
    val versionText: String = "版本 " + app.packageManager.getPackageInfo(app.packageName, 0).versionName
}

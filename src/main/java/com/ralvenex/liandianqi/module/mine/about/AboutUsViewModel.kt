package com.ralvenex.liandianqi.module.mine.about

import android.app.Application
import com.welsalia.stop.watch.base.MYBaseViewModel

class AboutUsViewModel(app: Application) : MYBaseViewModel(app)

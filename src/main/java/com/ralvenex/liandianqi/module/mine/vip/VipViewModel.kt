package com.ralvenex.liandianqi.module.mine.vip

import android.app.Application
import com.welsalia.stop.watch.base.MYBaseViewModel

class VipViewModel(app: Application) : MYBaseViewModel(app)

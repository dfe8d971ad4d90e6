package com.ralvenex.liandianqi.module.mine.params.setting

import android.app.Application
import com.welsalia.stop.watch.base.MYBaseViewModel

class ParamsSettingViewModel(app: Application) : MYBaseViewModel(app)

package com.ralvenex.liandianqi.module.mine.params.setting

import android.app.Application
import com.ralvenex.liandianqi.module.base.MYBaseViewModel

class ParamsSettingViewModel(app: Application) : MYBaseViewModel(app)

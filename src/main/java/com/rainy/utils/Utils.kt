package com.rainy.utils

import android.content.Context
import app.common.ApplicationProvider

object Utils {

    /** The Application, as registered with Koin when the app starts. */
    @JvmStatic
    val context: Context
        get() = ApplicationProvider()
}

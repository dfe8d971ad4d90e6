/*
 * Adds an observable position offset, default 5, to the shared event defaults.
 */
package com.ralvenex.liandianqi.data.bean

import androidx.databinding.ObservableInt

data class AutoClickEventParams(
    val repeatClickPositionRandomMaxOffset: ObservableInt = ObservableInt(5)
) : AutoEventParams()

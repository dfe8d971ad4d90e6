/*
 * Adds an observable event gap (1000) and its random max offset (500) to the shared defaults.
 */
package com.ralvenex.liandianqi.data.bean

import androidx.databinding.ObservableLong

data class AutoGroupEventParams(
    val eventGap: ObservableLong = ObservableLong(1000),
    val eventGapRandomMaxOffset: ObservableLong = ObservableLong(500),

    ) : AutoEventParams()

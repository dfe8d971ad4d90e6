/*
 * Holds the timing and repeat settings shared by every event kind. They are observable fields, so
 * data-bound views can read and update them.
 */
package com.ralvenex.liandianqi.data.bean

import androidx.databinding.ObservableInt
import androidx.databinding.ObservableLong

open class AutoEventParams {
    var duration: ObservableLong = ObservableLong(1000)
    var repeatGap: ObservableLong = ObservableLong(1000)
    var repeatGapRandomMaxOffset: ObservableLong = ObservableLong(500)
    var repeatCount: ObservableInt = ObservableInt(1)
    var speed: Int = 1
}

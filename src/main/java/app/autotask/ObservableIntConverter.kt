package app.autotask

import androidx.databinding.ObservableInt
import androidx.room.TypeConverter

/**
 * Unwraps an ObservableInt, such as repeatCount, to its current value for storage, and wraps the
 * stored value again on load.
 */
object ObservableIntConverter {
    @TypeConverter
    @JvmStatic
    fun toInt(observableInt: ObservableInt): Int {
        return observableInt.get()
    }

    @TypeConverter
    @JvmStatic
    fun toObservableInt(value: Int): ObservableInt {
        return ObservableInt(value)
    }
}

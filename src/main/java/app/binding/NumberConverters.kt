package app.binding

import androidx.databinding.InverseMethod

/**
 * Both converters return 0 for empty, non-numeric or out-of-range text instead of throwing.
 */
object NumberConverters {
  @JvmStatic
  @InverseMethod("convertIntToString")
  fun stringToInt(value: String): Int {
    var result = 0
    try {
      result = Integer.parseInt(value)
    } catch (e: NumberFormatException) {
    }
    return result
  }

  @JvmStatic
  @InverseMethod("convertLongToString")
  fun stringToLong(value: String): Long {
    var result: Long = 0
    try {
      result = value.toLong()
    } catch (e: NumberFormatException) {
    }
    return result
  }

  /** Inverse of stringToInt, for two-way bindings. */
  @JvmStatic
  fun convertIntToString(value: Int): String = value.toString()

  /** Inverse of stringToLong, for two-way bindings. */
  @JvmStatic
  fun convertLongToString(value: Long): String = value.toString()

  /** The names the binding classes call stringToInt and stringToLong by. */
  @JvmStatic
  fun parseInt(value: String): Int = stringToInt(value)

  @JvmStatic
  fun stringToIntSafe(value: String): Int = stringToInt(value)

  @JvmStatic
  fun parseNumber(value: String): Long = stringToLong(value)
}

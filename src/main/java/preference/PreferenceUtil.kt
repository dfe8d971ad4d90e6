package preference

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's plain settings, in one SharedPreferences file.
 */
object PreferenceUtil {

    private const val NAME = "app_preferences"

    @JvmStatic
    fun preferences(context: Context): SharedPreferences =
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE)

    @JvmStatic
    fun getBoolean(context: Context, key: String, def: Boolean): Boolean = preferences(context).getBoolean(key, def)

    /** Puts the value into an editor and returns it, so the caller chooses commit or apply. */
    @JvmStatic
    fun putValue(context: Context, key: String, value: Any): SharedPreferences.Editor {
        val editor = preferences(context).edit()
        when (value) {
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            else -> editor.putString(key, value.toString())
        }
        return editor
    }

    // The names app.common.PreferenceDelegate reads and writes by (as PreferenceUtils).
    @JvmStatic
    fun getPreferences(context: Context): SharedPreferences = preferences(context)

    @JvmStatic
    fun getLong(context: Context, key: String, def: Long): Long = preferences(context).getLong(key, def)

    /** Stores the value at once (apply); a Set is stored as a string set. */
    @JvmStatic
    fun put(context: Context, key: String, value: Any?) {
        if (value is Set<*>) {
            preferences(context).edit().putStringSet(key, value.map { it.toString() }.toSet()).apply()
        } else if (value != null) {
            putValue(context, key, value).apply()
        }
    }
}

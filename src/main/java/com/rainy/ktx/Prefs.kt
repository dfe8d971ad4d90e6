package com.rainy.ktx

import com.rainy.utils.Utils
import preference.PreferenceUtil

/**
 * Typed access to the app's plain settings (preference.PreferenceUtil): get returns the stored
 * value of the default's type, or the default when nothing is stored.
 */
object Prefs {

    @Suppress("UNCHECKED_CAST")
    fun <T> get(key: String, default: T): T {
        val sp = PreferenceUtil.preferences(Utils.context)
        return when (default) {
            is Boolean -> sp.getBoolean(key, default)
            is Int -> sp.getInt(key, default)
            is Long -> sp.getLong(key, default)
            is Float -> sp.getFloat(key, default)
            is String -> sp.getString(key, default)
            else -> throw IllegalArgumentException("Prefs stores no ${(default as Any?)?.javaClass} ($key)")
        } as T
    }

    fun <T> put(key: String, value: T) {
        PreferenceUtil.put(Utils.context, key, value)
    }
}

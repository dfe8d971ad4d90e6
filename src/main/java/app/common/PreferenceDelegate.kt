/*
 * Backs a property with a preference entry keyed by the property name, because key is never set.
 * The first read loads the stored value or the default and caches it, and each write stores the
 * value and then refreshes the cache.
 */
package app.common

import preference.PreferenceUtil

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class PreferenceDelegate<T>(defaultValue: Long?) : ReadWriteProperty<Any, T> {

    var cachedValue: T? = null
    /**
     * The read branch follows the runtime class of this value, so a Long default always reads
     * through getLong, and the cast to T is unchecked.
     */
    val defaultValue: T = defaultValue as T
    val key: String? = null

    val applicationLazy = lazy {
        ApplicationProvider.invoke()
    }

    val application get() = applicationLazy.value

    override fun getValue(thisRef: Any, property: KProperty<*>): T {
        // A null default matches no branch and throws. A null stored result leaves the cache
        // empty, so the next read queries the preferences again.
        if (cachedValue == null) {
            val keyName = key ?: property.name
            cachedValue = when (defaultValue) {
                is Int -> PreferenceUtil.getPreferences(application).getInt(keyName, defaultValue)
                is String -> PreferenceUtil.getPreferences(application).getString(keyName, defaultValue)
                is Long -> PreferenceUtil.getLong(application, keyName, defaultValue)
                is Boolean -> PreferenceUtil.getBoolean(application, keyName, defaultValue)
                is Float -> PreferenceUtil.getPreferences(application).getFloat(keyName, defaultValue)
                is Set<*> -> PreferenceUtil.getPreferences(application)
                    .getStringSet(keyName, defaultValue.map { it.toString() }.toSet())

                else -> throw IllegalStateException("Unsupported type")
            } as T
        }
        return cachedValue!!
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
        val keyName = key ?: property.name
        // An unsupported value throws before anything is written, which leaves the cache
        // unchanged.
        if (value is Int || value is String || value is Long || value is Boolean || value is Float || value is Set<*>) {
            PreferenceUtil.put(application, keyName, value)
            cachedValue = value
        } else throw IllegalStateException("Unsupported type")
    }
}

package prefs

import android.content.Context
import preference.PreferenceUtil

/**
 * The app's settings, read and written by key. It is the same SharedPreferences file as
 * preference.PreferenceUtil, so what one writes the other reads.
 */
object PreferenceStore {

    /** The stored value of key, with the type it was put with, or def when the key is absent. */
    @JvmStatic
    fun get(context: Context, key: String, def: Any?): Any? =
        PreferenceUtil.preferences(context).all[key] ?: def

    /** Stores value under key and writes the file; a null value removes the key. */
    @JvmStatic
    fun put(context: Context, key: String, value: Any?) {
        val editor = if (value == null) {
            PreferenceUtil.preferences(context).edit().remove(key)
        } else {
            PreferenceUtil.putValue(context, key, value)
        }
        editor.commit()
    }

    /** This store, for Java callers. */
    @JvmStatic
    fun getInstance(): PreferenceStore = this

    /** Records that a text was sent to speech synthesis (the audio editor's flag; nothing reads it). */
    @JvmStatic
    fun putFlag(context: Context, value: Boolean) = put(context, "text_to_speech_used", value)
}

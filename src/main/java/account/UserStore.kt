package account

import android.content.Context
import com.google.gson.Gson
import com.welsalia.common.data.bean.User
import preference.PreferenceUtil

/**
 * The signed-in user, kept as JSON in the app's preferences; null when nobody is signed in.
 */
object UserStore {

    private const val KEY = "current_user"

    @JvmStatic
    fun getCurrentUser(context: Context): User? =
        PreferenceUtil.preferences(context).getString(KEY, null)?.let { Gson().fromJson(it, User::class.java) }

    @JvmStatic
    fun setCurrentUser(context: Context, user: User?) {
        PreferenceUtil.preferences(context).edit().putString(KEY, user?.let { Gson().toJson(it) }).apply()
    }
}

package app.prefs

import android.content.Context
import android.content.SharedPreferences
import flows.SourceFlow
import kotlinx.coroutines.flow.callbackFlow

/**
 * The app's two preference files: the main store and the face store (face vectors), with the
 * reads, writes and change flows that AppPreferences builds on.
 */
class PrefsStore(context: Context) {

    @JvmField
    val sharedPreferences: SharedPreferences = context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE)

    @JvmField
    val sharePreferencesFace: SharedPreferences = context.getSharedPreferences("face_preferences", Context.MODE_PRIVATE)

    @JvmField
    val sharedPrefs: SharedPreferences = sharedPreferences

    fun get(key: String): String? = sharedPreferences.getString(key, null)

    fun getString(key: String): String = sharedPreferences.getString(key, "").orEmpty()

    fun putString(key: String, value: String?) = sharedPreferences.edit().putString(key, value).apply()

    fun putLong(key: String, value: Long) = sharedPreferences.edit().putLong(key, value).apply()

    fun putBoolean(key: String, value: Boolean) = sharedPreferences.edit().putBoolean(key, value).apply()

    fun remove(key: String) = sharedPreferences.edit().remove(key).apply()

    /** Ticks once at once and again on each change of [key] in the main store. */
    fun observe(key: String): SourceFlow<Long> = observe(sharedPreferences, key)

    companion object {
        @JvmStatic
        fun observe(preferences: SharedPreferences, key: String): SourceFlow<Long> =
            SourceFlow(callbackFlow { with(PrefsListenerFlow(preferences, key)) { listen() } })
    }
}

/*
 * Turns changes of one SharedPreferences key into a producer of timestamps, unregistering the
 * listener when the channel closes.
 */
package app.prefs

import android.content.SharedPreferences
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class PrefsListenerFlow(
    private val preferences: SharedPreferences,
    private val key: String,
) {
    suspend fun ProducerScope<Long>.listen() {
        val listener = PrefsChangeListener(key, this)
        preferences.registerOnSharedPreferenceChangeListener(listener)
        // An immediate emission gives collectors a value before any change happens.
        trySend(System.currentTimeMillis())
        awaitClose { preferences.unregisterOnSharedPreferenceChangeListener(listener) }
    }
}

package app.prefs

import android.content.SharedPreferences
import kotlinx.coroutines.channels.ProducerScope

/** Sends the time of each change of [key] into the flow that registered it. */
class PrefsChangeListener(
    private val key: String,
    private val scope: ProducerScope<Long>,
) : SharedPreferences.OnSharedPreferenceChangeListener {
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, changedKey: String?) {
        if (changedKey == key) scope.trySend(System.currentTimeMillis())
    }
}

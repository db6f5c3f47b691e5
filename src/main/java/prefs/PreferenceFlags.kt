package prefs

import app.bus.EventBus

/**
 * One-shot flags a screen raises for another that waits on them, e.g. "net.zallerel.driver.appis_from_save_address"
 * after a favourite address was saved (the setting screen collects it). Raised through the app's event bus.
 */
object PreferenceFlags {

    @JvmStatic
    fun mark(action: String) {
        EventBus.post(action)
    }
}

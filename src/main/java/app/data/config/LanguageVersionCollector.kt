/*
 * Answers each incoming number by forwarding the LANGUAGE_VERSION setting from the store's
 * preferences in its place; the branches shown read it as an Int.
 */
package app.data.config

import kotlinx.coroutines.flow.FlowCollector

/**
 * Replaces every emission with the stored language version.
 */
class LanguageVersionCollector<T>(
    private val upstream: FlowCollector<Any?>,
    private val dataSource: LanguageVersionStore
) : FlowCollector<Number> {

    override suspend fun emit(value: Number) {
        value.toLong()
        // The setting is read again on every emission, so later changes to it are forwarded.
        val prefs = dataSource.prefs
        val version: Any? = if (Int::class.javaObjectType.equals(String::class.java)) {
            prefs.getString("LANGUAGE_VERSION")
        } else if (Int::class.javaObjectType.equals(Boolean::class.java)) {
            prefs.sharedPreferences.getBoolean("LANGUAGE_VERSION", false)
        } else if (Int::class.javaObjectType.equals(Long::class.java)) {
            prefs.sharedPreferences.getInt("LANGUAGE_VERSION", -1)
        } else {
            // When no version is stored, -1 is forwarded downstream.
            prefs.sharedPreferences.getInt("LANGUAGE_VERSION", -1)
        }
        upstream.emit(version)
    }
}

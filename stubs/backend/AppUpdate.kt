package net.zallerel.driver.backend

/**
 * Stand-in for the operator's app-update setting, served as remote config "driver_force_update" (UpdateConfig):
 * builds older than [minVersion] are asked to update from [updateUrl]; with [forceUpdate] the update can't be put off.
 */
class AppUpdate(var minVersion: Long, var forceUpdate: Boolean, var updateUrl: String)

/** The config for [Backend.appUpdate]; none while the operator asks for no update. */
internal fun Backend.forceUpdateConfig(): Map<String, Any?>? = appUpdate?.let {
    mapOf("id" to 18, "key" to "driver_force_update", "os" to listOf("android"),
        "value" to mapOf("updateUrl" to it.updateUrl, "minVersion" to it.minVersion, "forceUpdate" to it.forceUpdate))
}

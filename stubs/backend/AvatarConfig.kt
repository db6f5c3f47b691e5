package net.zallerel.driver.backend

/**
 * Remote config "require_update_avatar" (UpdateAvatarConfig): the operator asks drivers for a profile photo; a
 * signed-in driver without an approved one sees the home screen's documents banner.
 */
internal fun updateAvatarConfig(driver: Backend.Driver?): Map<String, Any?>? = driver?.let {
    mapOf("id" to 17, "key" to "require_update_avatar", "user_ids" to listOf(it.id), "value" to mapOf("enableProfileAvatar" to true))
}

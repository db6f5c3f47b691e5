package net.zallerel.driver.backend

/**
 * Remote config "face_id_config" (FaceIDConfig) for [driver]: the check-in's match threshold and remote face id,
 * which is on for a driver who has enrolled a face (the home switch then asks for a check-in before going online).
 */
internal fun faceIdConfig(driver: Backend.Driver?): Map<String, Any?>? = driver?.takeIf { it.face["enrollment_status"] != null }?.let {
    mapOf("id" to 5, "key" to "face_id_config", "user_ids" to listOf(it.id), "value" to mapOf("match_rate" to 0.65, "remote_faceId" to true))
}

package net.zallerel.driver.backend

/**
 * Stand-in for the operator's safety contacts, served as remote config "safety_feature_config" (ConfigContact):
 * the emergency number and the support hotline of the backend's country, which the trip's safety warning sheet dials.
 */
internal val safetyContacts = mapOf("VN" to ("113" to "19001000"), "LA" to ("1191" to "1555"))

/** The config for [Backend.country]; none for a country without contacts. */
internal fun Backend.safetyFeatureConfig(): Map<String, Any?>? = safetyContacts[country]?.let { (sos, support) ->
    mapOf("id" to 21, "key" to "safety_feature_config", "os" to listOf("android"),
        "value" to mapOf("sos_phone" to sos, "cs_phone" to support))
}

package app.map.model

/**
 * Key of a drawn map object: the id of the object and the screen (or group) that drew it.
 */
data class MarkerKey(val ownerId: String, val screenId: String)

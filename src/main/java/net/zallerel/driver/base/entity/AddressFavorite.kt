/*
 * A saved place with the time it was added and a usage counter.
 */
package net.zallerel.driver.base.entity

data class AddressFavorite(
    val placeId: String,
    val latLng: String,
    val address: String,
    val timeAdd: Long,
    var usageCount: Int
)

/*
 * Moshi model of a surge heat map from PriceApi.getHeatMap: a list of hex cells plus an Int
 * updated_at.
 */
package net.zallerel.driver.base.api.price

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class HeatMap(
	@Json(name = "hex_value")
	val hexValue: List<HeatMapItem>? = ArrayList(),
	@Json(name = "updated_at")
	val updatedAt: Int? = null
) {
	/**
	 * One cell keyed by hex_id; Serializable, unlike the outer HeatMap.
	 */
	@JsonClass(generateAdapter = true)
	data class HeatMapItem(
		@Json(name = "hex_id")
		val hexId: String? = null,
		@Json(name = "display_value")
		val displayValue: Double? = null,
		@Json(name = "demand_on_supply")
		val demandOnSupply: Double? = null
	): Serializable
}

/*
 * Models card details from JSON. When the "card" key is absent a Card with all-null fields is
 * used, but an explicit null keeps card null; the other fields default to null.
 */
package net.zallerel.driver.base.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BusinessCardInfo(
	@Json(name = "card")
	val card: Card? = Card(),
	@Json(name = "limit")
	val limit: String? = null,
	@Json(name = "credit")
	val credit: String? = null,
	@Json(name = "is_required_pin")
	val isRequiredPin: Boolean? = null,
) {
	
	@JsonClass(generateAdapter = true)
	data class Card(
		@Json(name = "code")
		val code: String? = null,
		@Json(name = "expiryDate")
		val expiryDate: Long? = null,
		@Json(name = "creditCardType")
		val creditCardType: String? = null,
	)
}

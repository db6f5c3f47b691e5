/*
 * Holds one configuration entry read from JSON: a key with a value of any JSON type, a version
 * range kept as raw strings, seven string lists and audit fields. ConfigJsonAdapter converts it to
 * and from JSON.
 */
package net.zallerel.driver.base.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Absent JSON fields take these defaults: each of the seven lists becomes an empty ArrayList and
 * every other property null. A field sent as an explicit JSON null still yields null.
 */
@JsonClass(generateAdapter = true)
data class Config
(

	@Json(name = "id")
	val id: Int? = null,

	@Json(name = "key")
	val key: String? = null,

	@Json(name = "value")
	val value: Any? = null,

	@Json(name = "source")
	val source: String? = null,

	@Json(name = "from_version")
	val fromVersionStr: String? = null,

	@Json(name = "to_version")
	val toVersionStr: String? = null,

	@Json(name = "os")
	val os: List<String>? = arrayListOf(),

	@Json(name = "user_ids")
	val userIds: List<String>? = arrayListOf(),

	@Json(name = "city_ids")
	val cityIds: List<String>? = arrayListOf(),

	@Json(name = "partner_ids")
	val partnerIds: List<String>? = arrayListOf(),

	@Json(name = "vehicle_type")
	val vehicleType: List<String>? = arrayListOf(),

	@Json(name = "country_code")
	val countryCode: List<String>? = arrayListOf(),

	@Json(name = "sap_contract_types")
	val sapContractTypes: List<String>? = arrayListOf(),

	@Json(name = "is_public")
	val isPublic: Boolean? = null,

	@Json(name = "created_by")
	val createdBy: String? = null,

	@Json(name = "updated_by")
	val updatedBy: String? = null,

	@Json(name = "created_at")
	val createdAt: String? = null,

	@Json(name = "updated_at")
	val updatedAt: String? = null


)

/*
 * Holds a bank account record read from JSON, with snake_case keys mapped by @Json. The generated
 * adapter uses these defaults only for keys missing from the input, and an explicit JSON null
 * overrides them with null.
 */
package net.zallerel.driver.base.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class BankAccountResponse(
	@Json(name = "id")
	val id: String? = null,
	@Json(name = "account_name")
	val accountName: String? = null,
	@Json(name = "account_number")
	val accountNumber: String? = null,
	@Json(name = "payment_code_id")
	val paymentCodeId: String? = "",
	@Json(name = "supplier_id")
	val supplierId: String? = "",
	@Json(name = "created_at")
	val createdAt: String? = "",
	@Json(name = "updated_at")
	val updatedAt: String? = "",
	@Json(name = "payment_code")
	val paymentCode: PaymentCode? = null,
) : Serializable

/*
 * Reads and writes BankAccountResponse as a JSON object with eight snake_case keys. fromJson walks
 * the object once, matches each name against options by index, stores the value and clears the
 * matching bit in _mask, skipping unknown keys. After endObject the mask picks how to build the
 * result: if all eight keys were seen the primary constructor runs, otherwise a cached synthetic
 * default-argument constructor fills in the missing properties. toJson writes all eight names in
 * the same order as options.
 */
package net.zallerel.driver.base.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * @see BankAccountResponse
 */
class BankAccountResponseJsonAdapter(moshi: Moshi)
	: JsonAdapter<BankAccountResponse>()
{
	/**
	 * Order matters: selectName returns the position in this list, and that position must match
	 * the when branch and the bit it clears.
	 */
	private val options: JsonReader.Options
		= JsonReader.Options.of(
			"id",
			"account_name",
			"account_number",
			"payment_code_id",
			"supplier_id",
			"created_at",
			"updated_at",
			"payment_code"
		)
	
	/**
	 * This one adapter serves all seven String properties, though it is requested under the name
	 * id.
	 */
	private val nullableStringAdapter: JsonAdapter<String?>
		= moshi.adapter<String?>(String::class.java, emptySet(), "id");
	
	private val nullablePaymentCodeAdapter: JsonAdapter<PaymentCode?>
		= moshi.adapter<PaymentCode?>(PaymentCode::class.java, emptySet(), "paymentCode");
	
	override fun fromJson(reader: JsonReader): BankAccountResponse
	{
		reader.beginObject()
		
		// Bit n set means option n has not been read yet; only bits 0 to 7 are used.
		var `_mask`: Int = -1
		var accountIdValue: String? = null
		var accountNameValue: String? = null
		var accountNumberValue: String? = null
		var paymentCodeIdValue: String? = null
		var supplierIdValue: String? = null
		var createdAtValue: String? = null
		var updatedAtValue: String? = null
		var paymentCodeValue: PaymentCode? = null
		
		// A repeated key is read again and the last value wins, because its bit is already clear.
		LOOP@ while (reader.hasNext())
		{
			when (reader.selectName(options))
			{
				-1 ->
				{
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
				
				0 ->
				{
					accountIdValue = nullableStringAdapter.fromJson(reader)
					`_mask` = `_mask` and 1.inv()
				}
				
				1 ->
				{
					accountNameValue = nullableStringAdapter.fromJson(reader)
					`_mask` = `_mask` and 2.inv()
				}
				
				2 ->
				{
					accountNumberValue = nullableStringAdapter.fromJson(reader)
					`_mask` = `_mask` and 4.inv()
				}
				
				3 ->
				{
					paymentCodeIdValue = nullableStringAdapter.fromJson(reader)
					`_mask` = `_mask` and 8.inv()
				}
				
				4 ->
				{
					supplierIdValue = nullableStringAdapter.fromJson(reader)
					`_mask` = `_mask` and 16.inv()
				}
				
				5 ->
				{
					createdAtValue = nullableStringAdapter.fromJson(reader)
					`_mask` = `_mask` and 32.inv()
				}
				
				6 ->
				{
					updatedAtValue = nullableStringAdapter.fromJson(reader)
					`_mask` = `_mask` and 64.inv()
				}
				
				7 ->
				{
					paymentCodeValue = nullablePaymentCodeAdapter.fromJson(reader)
					`_mask` = `_mask` and 128.inv()
				}
			}
		}
		
		reader.endObject()
		
		// All eight bits cleared gives -1 and not 255 = -256. For example, if only "id" and
		// "account_name" arrive, the mask is -4, so bits 2 to 7 stay set and those six properties
		// take their declared defaults.
		return when (`_mask`)
		{
			-256 ->
			{
				BankAccountResponse(
					id = accountIdValue,
					accountName = accountNameValue,
					accountNumber = accountNumberValue,
					paymentCodeId = paymentCodeIdValue,
					supplierId = supplierIdValue,
					createdAt = createdAtValue,
					updatedAt = updatedAtValue,
					paymentCode = paymentCodeValue
				)
			}
			else ->
			{
				@Suppress("UNCHECKED_CAST")
				var constructorRef: Constructor<BankAccountResponse>? = this.constructorRef
				
				if (constructorRef == null)
				{
					// Looked up on the first incomplete object and kept in constructorRef. The
					// types mirror the eight properties, then the mask int and the marker class.
					constructorRef = BankAccountResponse::class.java.getDeclaredConstructor(
						String::class.java,
						String::class.java,
						String::class.java,
						String::class.java,
						String::class.java,
						String::class.java,
						String::class.java,
						PaymentCode::class.java,
						Int::class.javaPrimitiveType!!,
						Util.DEFAULT_CONSTRUCTOR_MARKER
					)
					
					this.constructorRef = constructorRef
				}
				
				// The trailing null fills the DefaultConstructorMarker slot.
				constructorRef.newInstance(
					accountIdValue,
					accountNameValue,
					accountNumberValue,
					paymentCodeIdValue,
					supplierIdValue,
					createdAtValue,
					updatedAtValue,
					paymentCodeValue,
					`_mask`,
					null
				)
			}
		}
	}
	
	override fun toJson(writer: JsonWriter, value_: BankAccountResponse?)
	{
		// Throws instead of writing null; callers that need null output wrap this adapter with
		// nullSafe().
		if (value_ == null)
		{
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		
		writer.beginObject()
		
		writer.name("id")
		nullableStringAdapter.toJson(writer, value_.id)
		
		writer.name("account_name")
		nullableStringAdapter.toJson(writer, value_.accountName)
		
		writer.name("account_number")
		nullableStringAdapter.toJson(writer, value_.accountNumber)
		
		writer.name("payment_code_id")
		nullableStringAdapter.toJson(writer, value_.paymentCodeId)
		
		writer.name("supplier_id")
		nullableStringAdapter.toJson(writer, value_.supplierId)
		
		writer.name("created_at")
		nullableStringAdapter.toJson(writer, value_.createdAt)
		
		writer.name("updated_at")
		nullableStringAdapter.toJson(writer, value_.updatedAt)
		
		writer.name("payment_code")
		nullablePaymentCodeAdapter.toJson(writer, value_.paymentCode)
		
		writer.endObject()
	}
	
	//<editor-fold desc="MAGICAL CONSTRUCTOR">
	
	@Volatile
	private var constructorRef: Constructor<BankAccountResponse>? = null
	
	//</editor-fold>
	
	override fun toString(): String
	{
		// 41 = 21 + 19 + 1 characters, the exact length of the result.
		return buildString(41) {
			append("GeneratedJsonAdapter(")
			append("BankAccountResponse")
			append(")")
		}
	}
}

/*
 * Converts BusinessCardInfo to and from a JSON object with the keys card, limit, credit and
 * is_required_pin. The nested card object goes to whatever Card adapter Moshi supplies, while
 * strings and booleans use their own shared adapters. fromJson clears one mask bit per key it
 * reads. The mask then decides between the primary constructor and the reflective default-argument
 * constructor, which matters most for card, whose default is a new Card rather than null.
 */
package net.zallerel.driver.base.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * @see BusinessCardInfo
 */
class BusinessCardInfoJsonAdapter(moshi: Moshi)
	: JsonAdapter<BusinessCardInfo>()
{
	/**
	 * Indices 0 to 3 match the when branches and the mask bits 1, 2, 4 and 8.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of(
		"card",
		"limit",
		"credit",
		"is_required_pin"
	)
	
	private val nullableCardAdapter: JsonAdapter<BusinessCardInfo.Card?> = moshi.adapter<BusinessCardInfo.Card?>(
		BusinessCardInfo.Card::class.java,
		emptySet(),
		"card"
	);
	
	private val nullableStringAdapter: JsonAdapter<String?>
		= moshi.adapter<String?>(String::class.java, emptySet(), "limit");
	
	/**
	 * javaObjectType asks for the boxed Boolean because the property is Boolean?, so JSON null can
	 * be read.
	 */
	private val nullableBooleanAdapter: JsonAdapter<Boolean?>
		= moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "isRequiredPin");
	
	override fun fromJson(reader: JsonReader): BusinessCardInfo
	{
		reader.beginObject()
		
		var `_mask`: Int = -1
		var cardValue: BusinessCardInfo.Card? = null
		var limitValue: String? = null
		var creditValue: String? = null
		var isRequiredPinValue: Boolean? = null
		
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
					cardValue = nullableCardAdapter.fromJson(reader)
					`_mask` = `_mask` and 1.inv()
				}
				
				1 ->
				{
					limitValue = nullableStringAdapter.fromJson(reader)
					`_mask` = `_mask` and 2.inv()
				}
				
				2 ->
				{
					creditValue = nullableStringAdapter.fromJson(reader)
					`_mask` = `_mask` and 4.inv()
				}
				
				3 ->
				{
					isRequiredPinValue = nullableBooleanAdapter.fromJson(reader)
					`_mask` = `_mask` and 8.inv()
				}
			}
		}
		
		reader.endObject()
		
		// Reading all four keys gives -1 and not 15 = -16. For example, {"limit":"5"} leaves -3,
		// so card, credit and isRequiredPin fall back to their defaults.
		return when (`_mask`)
		{
			-16 ->
			{
				BusinessCardInfo(
					card = cardValue,
					limit = limitValue,
					credit = creditValue,
					isRequiredPin = isRequiredPinValue
				)
			}
			else ->
			{
				@Suppress("UNCHECKED_CAST")
				var constructorRef: Constructor<BusinessCardInfo>? = this.constructorRef
				
				if (constructorRef == null)
				{
					// The Boolean parameter uses the boxed class because a Boolean? constructor
					// parameter is java.lang.Boolean, and a primitive class would not match it.
					constructorRef = BusinessCardInfo::class.java.getDeclaredConstructor(
						BusinessCardInfo.Card::class.java,
						String::class.java,
						String::class.java,
						Boolean::class.javaObjectType,
						Int::class.javaPrimitiveType!!,
						Util.DEFAULT_CONSTRUCTOR_MARKER
					)
					
					this.constructorRef = constructorRef
				}
				
				constructorRef.newInstance(
					cardValue,
					limitValue,
					creditValue,
					isRequiredPinValue,
					`_mask`,
					null
				)
			}
		}
	}
	
	override fun toJson(writer: JsonWriter, value_: BusinessCardInfo?)
	{
		if (value_ == null)
		{
			// Null input is rejected; wrap the adapter with nullSafe() to accept it.
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		
		writer.beginObject()
		
		writer.name("card")
		nullableCardAdapter.toJson(writer, value_.card)
		
		writer.name("limit")
		nullableStringAdapter.toJson(writer, value_.limit)
		
		writer.name("credit")
		nullableStringAdapter.toJson(writer, value_.credit)
		
		writer.name("is_required_pin")
		nullableBooleanAdapter.toJson(writer, value_.isRequiredPin)
		
		writer.endObject()
	}
	
	//<editor-fold desc="MAGICAL CONSTRUCTOR">
	
	@Volatile
	private var constructorRef: Constructor<BusinessCardInfo>? = null
	
	//</editor-fold>
	
	override fun toString(): String
	{
		// 38 = 21 + 16 + 1 characters.
		return buildString(38) {
			append("GeneratedJsonAdapter(")
			append("BusinessCardInfo")
			append(")")
		}
	}
}

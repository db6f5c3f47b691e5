/*
 * Converts BusinessCardInfo.Card to and from a JSON object whose keys code, expiryDate and
 * creditCardType keep their camelCase spelling. fromJson reads keys in any order, skips unknown
 * ones and tracks in _mask which keys were present, while toJson writes all three in a fixed
 * order. When any key is missing, the synthetic default-argument constructor is used; it is
 * located once and then cached.
 */
package net.zallerel.driver.base.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * @see BusinessCardInfo.Card
 */
class BusinessCardInfo_CardJsonAdapter(moshi: Moshi)
	: JsonAdapter<BusinessCardInfo.Card>()
{
	private val options: JsonReader.Options
		= JsonReader.Options.of("code", "expiryDate", "creditCardType")
	
	private val nullableStringAdapter: JsonAdapter<String?>
		= moshi.adapter<String?>(String::class.java, emptySet(), "code");
	
	private val nullableLongAdapter: JsonAdapter<Long?>
		= moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(), "expiryDate");
	
	override fun fromJson(reader: JsonReader): BusinessCardInfo.Card
	{
		reader.beginObject()
		
		var `_mask`: Int = -1
		var codeValue: String? = null
		var expiryDateValue: Long? = null
		var creditCardTypeValue: String? = null
		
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
					codeValue = nullableStringAdapter.fromJson(reader)
					`_mask` = `_mask` and 1.inv()
				}
				
				1 ->
				{
					expiryDateValue = nullableLongAdapter.fromJson(reader)
					`_mask` = `_mask` and 2.inv()
				}
				
				2 ->
				{
					creditCardTypeValue = nullableStringAdapter.fromJson(reader)
					`_mask` = `_mask` and 4.inv()
				}
			}
		}
		
		reader.endObject()
		
		// Reading all three keys gives -1 and not 7 = -8. If only code and creditCardType arrive
		// the mask is -6, with bit 1 set, so the default constructor supplies expiryDate's default
		// of null.
		return when (`_mask`)
		{
			-8 ->
			{
				BusinessCardInfo.Card(
					code = codeValue,
					expiryDate = expiryDateValue,
					creditCardType = creditCardTypeValue
				)
			}
			else ->
			{
				@Suppress("UNCHECKED_CAST")
				var constructorRef: Constructor<BusinessCardInfo.Card>? = this.constructorRef
				
				if (constructorRef == null)
				{
					// Long::class.javaObjectType matches the boxed Long parameter, while the mask
					// uses the primitive int type.
					constructorRef = BusinessCardInfo.Card::class.java.getDeclaredConstructor(
						String::class.java,
						Long::class.javaObjectType,
						String::class.java,
						Int::class.javaPrimitiveType!!,
						Util.DEFAULT_CONSTRUCTOR_MARKER
					)
					
					this.constructorRef = constructorRef
				}
				
				// The trailing null fills the DefaultConstructorMarker slot.
				constructorRef.newInstance(
					codeValue,
					expiryDateValue,
					creditCardTypeValue,
					`_mask`,
					null
				)
			}
		}
	}
	
	override fun toJson(writer: JsonWriter, value_: BusinessCardInfo.Card?)
	{
		if (value_ == null)
		{
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		
		writer.beginObject()
		
		writer.name("code")
		nullableStringAdapter.toJson(writer, value_.code)
		
		writer.name("expiryDate")
		nullableLongAdapter.toJson(writer, value_.expiryDate)
		
		writer.name("creditCardType")
		nullableStringAdapter.toJson(writer, value_.creditCardType)
		
		writer.endObject()
	}
	
	//<editor-fold desc="MAGICAL CONSTRUCTOR">
	
	@Volatile
	private var constructorRef: Constructor<BusinessCardInfo.Card>? = null
	
	//</editor-fold>
	
	override fun toString(): String
	{
		// 43 = 21 + 21 + 1 characters.
		return buildString(43) {
			append("GeneratedJsonAdapter(")
			append("BusinessCardInfo.Card")
			append(")")
		}
	}
}

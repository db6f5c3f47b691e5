/*
 * Converts a MapIcon3d to and from a JSON object whose only known key is "url". fromJson records
 * in a bit mask whether "url" appeared. If it did, the plain constructor is called; if not,
 * Kotlin's synthetic default-argument constructor is found by reflection, cached in constructorRef
 * and given the mask so the declared default applies. toJson throws on a null value and otherwise
 * always writes the "url" name.
 */
package net.zallerel.driver.base.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * @see AvailableService.Service.MapIcon3d
 */
class AvailableService_Service_MapIcon3dJsonAdapter(moshi: Moshi)
	: JsonAdapter<AvailableService.Service.MapIcon3d>()
{
	private val options: JsonReader.Options
		= JsonReader.Options.of("url")
	
	private val nullableStringAdapter: JsonAdapter<String?>
		= moshi.adapter<String?>(String::class.java, emptySet(), "url");
	
	override fun fromJson(reader: JsonReader): AvailableService.Service.MapIcon3d
	{
		reader.beginObject()
		
		// Starts with every bit set, where a set bit means the property was not seen; bit 0 stands
		// for url.
		var `_mask`: Int = -1
		var urlValue: String? = null
		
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
					urlValue = nullableStringAdapter.fromJson(reader)
					// Clearing the bit here means an explicit JSON null still counts as present,
					// so it gives url = null instead of the declared default.
					`_mask` = `_mask` and 1.inv()
				}
			}
		}
		
		reader.endObject()
		
		// Once url is read the mask is -1 and not 1 = -2, so the direct constructor is enough.
		return when (`_mask`)
		{
			-2 ->
			{
				AvailableService.Service.MapIcon3d(
					url = urlValue
				)
			}
			else ->
			{
				@Suppress("UNCHECKED_CAST")
				var constructorRef: Constructor<AvailableService.Service.MapIcon3d>? = this.constructorRef
				
				if (constructorRef == null)
				{
					// The parameters are url, the int mask and the marker class that Kotlin
					// appends to default-argument constructors.
					constructorRef = AvailableService.Service.MapIcon3d::class.java.getDeclaredConstructor(
						String::class.java,
						Int::class.javaPrimitiveType!!,
						Util.DEFAULT_CONSTRUCTOR_MARKER
					)
					
					this.constructorRef = constructorRef
				}
				
				constructorRef.newInstance(
					urlValue,
					`_mask`,
					null
				)
			}
		}
	}
	
	override fun toJson(writer: JsonWriter, value_: AvailableService.Service.MapIcon3d?)
	{
		if (value_ == null)
		{
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		
		writer.beginObject()
		
		writer.name("url")
		nullableStringAdapter.toJson(writer, value_.url)
		
		writer.endObject()
	}
	
	//<editor-fold desc="MAGICAL CONSTRUCTOR">
	
	@Volatile
	private var constructorRef: Constructor<AvailableService.Service.MapIcon3d>? = null
	
	//</editor-fold>
	
	override fun toString(): String
	{
		// 56 is the exact result length: 21 for "GeneratedJsonAdapter(", 34 for the class name and
		// 1 for ")".
		return buildString(56) {
			append("GeneratedJsonAdapter(")
			append("AvailableService.Service.MapIcon3d")
			append(")")
		}
	}
}

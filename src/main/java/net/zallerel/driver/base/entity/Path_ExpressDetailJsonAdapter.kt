/*
 * Converts Path.ExpressDetail to and from a JSON object with the keys package_weight,
 * package_weight_unit, package_types and package_size_info. fromJson reads each key into a local
 * variable and clears one bit of a mask for every key it sees. It then builds the object in one of
 * two ways. If every key appeared, it calls the primary constructor. Otherwise it calls the Kotlin
 * default-argument constructor, which it finds by reflection and caches in constructorRef. The
 * list value and the size-info value are handled by adapters that the Moshi instance supplies for
 * those types.
 */
package net.zallerel.driver.base.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class Path_ExpressDetailJsonAdapter(moshi: Moshi) : JsonAdapter<Path.ExpressDetail>() {
    /**
     * The order of these keys fixes the index that selectName returns, and index i matches bit 1
     * shl i of mask0 in fromJson. If the keys are reordered, the when branches and bit masks must
     * be renumbered with them.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "package_weight",
            "package_weight_unit",
            "package_types",
            "package_size_info")

    /**
     * Both string keys use this one adapter, even though the name passed here is packageWeight.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(),
            "packageWeight"
        )

    private val nullableListOfPackageTypeAdapter:
            JsonAdapter<List<Path.ExpressDetail.PackageType>?>
    = moshi.adapter(
            Types.newParameterizedType(List::class.java, Path.ExpressDetail.PackageType::class.java),
            emptySet(),
            "packageTypes")

    private val nullablePackageSizeInfoAdapter: JsonAdapter<Path.ExpressDetail.PackageSizeInfo?>
    = moshi.adapter(
            Path.ExpressDetail.PackageSizeInfo::class.java,
            emptySet(),
            "packageSizeInfo")

    override fun toString(): String =
        "GeneratedJsonAdapter(Path.ExpressDetail)"

    override fun fromJson(reader: JsonReader): Path.ExpressDetail {
        var packageWeight: String? = null
        var packageWeightUnit: String? = null
        var packageTypes: List<Path.ExpressDetail.PackageType>? = null
        var packageSizeInfo: Path.ExpressDetail.PackageSizeInfo? = null
        // A value of -1 has all 32 bits set. Reading a key clears its bit, even when the value is
        // JSON null, so a bit that is still set afterwards marks a key that was absent.
        var mask0 = -1
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys have both their name and their value skipped, so extra fields
                    // in the input do not fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // If a key appears twice, the later value overwrites the earlier one, and
                    // clearing a bit that is already cleared changes nothing.
                    packageWeight = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    packageWeightUnit = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    packageTypes = nullableListOfPackageTypeAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    packageSizeInfo = nullablePackageSizeInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
            }
        }
        reader.endObject()
        // Every field was read: the primary constructor can be used directly.
        return if (mask0 == 0xfffffff0.toInt()) {
            // This branch runs only when mask0 equals 0xfffffff0, meaning all four low bits were
            // cleared because every key appeared, whatever its value.
            Path.ExpressDetail(
                    packageWeight = packageWeight,
                    packageWeightUnit = packageWeightUnit,
                    packageTypes = packageTypes,
                    packageSizeInfo = packageSizeInfo
            )
        } else {
            // Missing fields take their defaults through the synthetic constructor.
            val localConstructor: Constructor<Path.ExpressDetail> = this.constructorRef
                    ?: Path.ExpressDetail::class.java.getDeclaredConstructor(
                            String::class.java, String::class.java, List::class.java,
                            Path.ExpressDetail.PackageSizeInfo::class.java,
                            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorRef = it }
            // Example: JSON holding only package_weight leaves mask0 at 0xfffffffe. Bits 1 to 3
            // stay set, so the constructor uses the class defaults for the other three properties.
            // The trailing null fills the marker parameter.
            localConstructor.newInstance(
                    packageWeight,
                    packageWeightUnit,
                    packageTypes,
                    packageSizeInfo,
                    mask0,
                    null
            )
        }
    }

    /**
     * A null value is rejected with an exception rather than written as JSON null, so nullable
     * values need the nullSafe wrapper. Otherwise all four keys are written in a fixed order, and
     * null properties are passed to the delegate adapters as null.
     */
    override fun toJson(writer: JsonWriter, value_: Path.ExpressDetail?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("package_weight")
        nullableStringAdapter.toJson(writer, value_.packageWeight)
        writer.name("package_weight_unit")
        nullableStringAdapter.toJson(writer, value_.packageWeightUnit)
        writer.name("package_types")
        nullableListOfPackageTypeAdapter.toJson(writer, value_.packageTypes)
        writer.name("package_size_info")
        nullablePackageSizeInfoAdapter.toJson(writer, value_.packageSizeInfo)
        writer.endObject()
    }

    /**
     * Holds the reflected default-argument constructor after its first use. The volatile modifier
     * makes a stored value visible to other threads. Calls that arrive together before it is set
     * may each look the constructor up, and the last write is the one kept.
     */
    @Volatile
    private var constructorRef: Constructor<Path.ExpressDetail>? = null
}

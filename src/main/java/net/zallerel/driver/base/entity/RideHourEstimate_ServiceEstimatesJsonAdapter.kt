/*
 * Converts JSON objects with the keys fee_unavailable, service and estimate_infos into
 * ServiceEstimates, and back, using Moshi. fromJson matches each key against the options table and
 * hands its value to a nested adapter taken from the Moshi instance. It also clears one bit of a
 * mask for each key it sees. The mask then decides between the plain constructor and a reflective
 * call that lets absent properties take their Kotlin defaults. toJson writes the three keys in a
 * fixed order.
 */
package net.zallerel.driver.base.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import net.zallerel.driver.base.entity.RideHourEstimate.ServiceEstimates
import net.zallerel.driver.base.entity.RideHourEstimate.ServiceEstimates.Service
import com.squareup.moshi.internal.Util

class RideHourEstimate_ServiceEstimatesJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ServiceEstimates>() {
    /**
     * The position of each name is the index selectName returns and picks the mask bit it clears:
     * index 0 clears 1, index 1 clears 2, index 2 clears 4. Reordering these names means
     * renumbering the when branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "fee_unavailable",
            "service",
            "estimate_infos",
        )

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "feeUnavailable")

    private val nullableServiceAdapter: JsonAdapter<Service?> = moshi.adapter(Service::class.java, emptySet(), "service")

    /**
     * The field is typed MutableList, but the lookup type is List<EstimateInfo>. Each element is
     * read and written by whatever EstimateInfo adapter the same Moshi instance resolves.
     */
    private val nullableListOfEstimateInfoAdapter: JsonAdapter<MutableList<ServiceEstimates.EstimateInfo>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ServiceEstimates.EstimateInfo::class.java), emptySet(), "estimateInfos")

    /**
     * Caches the defaults constructor, which is looked up on the first read that misses a key. It
     * is volatile so other threads see the stored reference, but two threads may still both
     * perform the lookup.
     */
    @Volatile private var constructorRef: Constructor<ServiceEstimates>? = null

    override fun toString(): String =
        buildString(55) { append("GeneratedJsonAdapter(RideHourEstimate.ServiceEstimates)") }

    override fun fromJson(reader: JsonReader): ServiceEstimates {
        reader.beginObject()

        var feeUnavailable: Boolean? = null
        var service: Service? = null
        var estimateInfos: MutableList<ServiceEstimates.EstimateInfo>? = null
        // Every bit starts set. A bit is cleared whenever its key is read, even if the value is
        // JSON null, so an explicit null overrides a default while a missing key keeps it. A
        // repeated key overwrites the earlier value.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown name is dropped together with its value, whatever that value's
                    // shape.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    feeUnavailable = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    service = nullableServiceAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    estimateInfos = nullableListOfEstimateInfoAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
            }
        }
        reader.endObject()
        // A mask of -8 means bits 0 to 2 are cleared, so all three keys were seen. For example, a
        // body without service gives -1 and ~1 and ~4 = -6. The else branch then runs with bit 2
        // still set, and the constructor uses the default for service.
        if (mask == -8) {
            return ServiceEstimates(feeUnavailable, service, estimateInfos)
        } else {
            val localConstructor: Constructor<ServiceEstimates>? =
                this.constructorRef
            if (localConstructor == null) {
                // The parameter types must match the declared properties exactly, followed by the
                // Int mask and the marker type. If a property type or order in ServiceEstimates
                // changes without this list, getDeclaredConstructor throws NoSuchMethodException.
                this.constructorRef =
                    ServiceEstimates::class.java.getDeclaredConstructor(
                        Boolean::class.javaObjectType,
                        Service::class.java,
                        List::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    )
            }
            val instance: ServiceEstimates = this.constructorRef!!.newInstance(feeUnavailable, service, estimateInfos, mask, null)

            return instance
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ServiceEstimates?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // All three names are always written. Whether a null value keeps its name in the output
        // depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("fee_unavailable")
        nullableBooleanAdapter.toJson(writer, value_.feeUnavailable)
        writer.name("service")
        nullableServiceAdapter.toJson(writer, value_.service)
        writer.name("estimate_infos")
        nullableListOfEstimateInfoAdapter.toJson(writer, value_.estimateInfos)
        writer.endObject()
    }
}

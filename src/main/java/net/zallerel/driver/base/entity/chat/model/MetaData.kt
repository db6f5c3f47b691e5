/*
 * Holds a list of coordinates, a model string and a timestamp read from JSON keys, and passes them
 * through an Android Parcel. writeToParcel and createFromParcel must use the same field order and
 * presence flags, since a Parcel carries no field names.
 */
package net.zallerel.driver.base.entity.chat.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class MetaData(
    @Json(name = "gps_coordinates")
    val location: List<Double>?,

    @Json(name = "camera_model")
    val model: String?,

    @Json(name = "timestamp")
    val timestamp: Long?,
) : Parcelable {

    override fun describeContents() = 0

    /**
     * Each nullable field except model is preceded by an Int flag, 1 for present and 0 for null.
     * The list also writes its size before its values, so null and empty lists stay distinct.
     */
    override fun writeToParcel(p: Parcel, flag: Int) {
        location?.let {
            p.writeInt(1)
            p.writeInt(it.size)
            it.forEach {
                p.writeDouble(it)
            }
        } ?: p.writeInt(0)

        p.writeString(model)
        timestamp?.let {
            p.writeInt(1)
            p.writeLong(it)
        } ?: p.writeInt(0)
    }

    companion object CREATOR : Parcelable.Creator<MetaData> {
        override fun createFromParcel(parcel: Parcel): MetaData {
            // Reads fields in the order writeToParcel wrote them, since any mismatch would shift
            // every later read. For example, a list written as [12.5, 40.1] arrives as flag 1,
            // size 2, then the two doubles.
            val location = if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                buildList<Double>(size) {
                    repeat(size) {
                        this += parcel.readDouble()
                    }
                }
            } else null

            val model = parcel.readString()
            val timestamp = if (parcel.readInt() != 0) {
                parcel.readLong()
            } else null

            return MetaData(location, model, timestamp)
        }

        override fun newArray(size: Int) = arrayOfNulls<MetaData>(size)
    }
}

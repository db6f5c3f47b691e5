/*
 * Holds the settings for one TFLite model: asset path, feature file, variant, flags and an enabled
 * switch. Subclasses preset these fields in init. The class is Parcelable so it can travel in an
 * Intent or Bundle, and writeToParcel and CREATOR must handle the fields in the same order.
 */
package com.dorbetec.sdk.tflite

import android.os.Parcel
import android.os.Parcelable

open class ModelConfig() : Parcelable {
    /**
     * An empty path is the default until a subclass or caller sets one.
     */
    var modelPath: String = ""
    var featureFile: String? = "mobile_feature.txt"
    var variant: String? = null
    var enabled: Boolean = false
    var flags: Int = 0

    /**
     * Zero means the parcel holds no file descriptors.
     */
    final override fun describeContents(): Int = 0

    /**
     * Writes path, feature file, variant and flags in that order. CREATOR reads them back in the
     * same order.
     */
    final override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(modelPath)
        dest.writeString(featureFile)
        dest.writeString(variant)
        // Uses this.flags because the parameter named flags would otherwise shadow the field.
        dest.writeInt(this.flags)
    }

    final override fun toString(): String {
        // Example output: "a.tflite, null, mobile_feature.txt, 0".
        return "$modelPath, $variant, $featureFile, $flags"
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ModelConfig> {
            // Always builds a plain ModelConfig, not a subclass.
            override fun createFromParcel(source: Parcel): ModelConfig {
                return ModelConfig().apply {
                    // A null path from the parcel becomes "" to keep the field non-null.
                    modelPath = source.readString() ?: ""
                    featureFile = source.readString()
                    variant = source.readString()
                    flags = source.readInt()
                }
            }

            override fun newArray(size: Int): Array<ModelConfig?> {
                return arrayOfNulls(size)
            }
        }
    }
}

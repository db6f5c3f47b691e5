package hashing

/** The data-class hash step: adds [value]'s hash to [hash], then multiplies by [multiplier]. */
object HashUtils {
    @JvmStatic
    fun combine(hash: Int, multiplier: Int, value: Any?): Int = (hash + (value?.hashCode() ?: 0)) * multiplier
}

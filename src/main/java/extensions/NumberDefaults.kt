package extensions

/** This, or 0.0 when null. */
val Double?.doubleOrZero: Double get() = this ?: 0.0

/** This, or 0.0 when null. */
fun Double?.doubleOrZero(): Double = this ?: 0.0

/** This, or [default] when null. */
fun Long?.longOrDefault(default: Long = 0L): Long = this ?: default

/** This, or [default] when null. */
fun Boolean?.isOrDefault(default: Boolean = false): Boolean = this ?: default

/** This, or [default] when null. */
fun Boolean?.booleanOrDefault(default: Boolean = false): Boolean = this ?: default

/** This, or [default] when null. */
fun Int?.orDefault(default: Int = 0): Int = this ?: default

/** This, or [default] when null. */
fun Long?.orDefault(default: Long = 0L): Long = this ?: default

/** [value], or [default] when null. */
fun <T> orDefault(default: T, value: T?): T = value ?: default

/** [value], or [default] when null. */
fun longOrDefault(default: Long, value: Long?): Long = value ?: default

package app.ui4

/** This, or [default] when null. */
fun Int?.orZero(default: Int = 0): Int = this ?: default

/** This, or [default] when null. */
fun Double?.orZero(default: Double = 0.0): Double = this ?: default

/** This, or [default] when null. */
fun Float?.orZero(default: Float = 0f): Float = this ?: default

/** This, or [default] when null. */
fun Long?.orZero(default: Long = 0L): Long = this ?: default

/** [value], or [default] when null. */
fun <T> valueOrDefault(default: T, value: T?): T = value ?: default

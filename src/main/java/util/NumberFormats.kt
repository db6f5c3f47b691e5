package util

import app.ui4.JsonHelpers

/** This, or [default] when null or NaN. */
fun Float?.floatOrDefault(default: Float): Float = JsonHelpers.floatOrDefault(this, default)

/** One decimal at most ("###.#"); null counts as 0. */
fun Number?.formatDecimal(): String = JsonHelpers.formatDecimal(this?.toDouble())

package app.ui4

/** Extension form of [JsonHelpers.intOrDefault] for Kotlin callers: this, or [default] when null. */
fun Int?.intOrDefault(default: Int = 0): Int = JsonHelpers.intOrDefault(this, default)

package app.ui4

/** This JSON text as a T through the app's Moshi (JsonHelpers.fromJson2); null when it doesn't parse to one. */
inline fun <reified T> String.json2(): T? = JsonHelpers.fromJson2(T::class.java, this)

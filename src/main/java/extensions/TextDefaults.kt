package extensions

/** Null when this is null or blank, else this. */
fun String?.nullIfBlank(): String? = if (isNullOrBlank()) null else this

/** Null when this list is null or empty, else this. */
fun <T> List<T>?.nullIfEmpty(): List<T>? = if (isNullOrEmpty()) null else this

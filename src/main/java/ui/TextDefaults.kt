package ui

/** Null when this is null or blank, else this. */
val String?.nullIfBlank: String? get() = if (isNullOrBlank()) null else this

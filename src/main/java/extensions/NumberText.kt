package extensions

/** The number typed in a form field, its thousands separators ignored; null when it is no number. */
fun String?.toDoubleValue(): Double? = this?.replace(",", "")?.trim()?.toDoubleOrNull()

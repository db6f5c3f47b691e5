package app.trip.items

/** True when this holds at least one character. */
fun String?.isNotNullOrEmpty(): Boolean = !isNullOrEmpty()

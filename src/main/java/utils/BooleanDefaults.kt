package utils

/** This, or false when null. */
fun Boolean?.orFalse(): Boolean = this ?: false

package app.util

/** A short tag naming this very object (its identity hash in hex), e.g. as the id of a map shape it owns. */
fun tagOf(any: Any): String = Integer.toHexString(System.identityHashCode(any))

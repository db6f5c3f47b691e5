package app.request

/** NetworkUtils.unwrapError as the extension the EV charging continuations import from here. */
fun Throwable.unwrapError(): Throwable = NetworkUtils.unwrapError(this)

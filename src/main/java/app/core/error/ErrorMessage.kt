package app.core.error

import errors.unwrapError

/** The error a screen shows for this failure: the backend's own error when the call carried one. */
fun Throwable.toErrorMessage(): Throwable = unwrapError()

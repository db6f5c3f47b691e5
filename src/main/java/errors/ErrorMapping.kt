package errors

import app.request.NetworkUtils

/** The error a screen shows for [throwable]: the backend's own error when the response carries one. */
fun parseError(throwable: Throwable): Throwable = NetworkUtils.unwrapError(throwable)

/** Extension form of [parseError]. */
fun Throwable.unwrapError(): Throwable = NetworkUtils.unwrapError(this)

package errors

import app.request.NetworkUtils

/** The app's error for a failed call (AppException for a backend error), as NetworkUtils.unwrapError gives it. */
fun Throwable.toDomainError(): Throwable = NetworkUtils.unwrapError(this)

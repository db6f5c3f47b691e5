package throwables

import app.common.AppException
import app.request.NetworkUtils

/** This failure as the app's AppException: a backend error as it came, anything else wrapped with its message. */
fun Throwable.toAppException(): AppException =
    NetworkUtils.unwrapError(this) as? AppException ?: AppException("", message.orEmpty(), this)

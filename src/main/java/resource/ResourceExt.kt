package resource

import app.core.queue.Resource

/** The error, or null when this is not one. */
fun Resource<*>?.errorOrNull(): Resource.Error? = this as? Resource.Error

/** Same as [errorOrNull]. */
fun Resource<*>?.failureOrNull(): Resource.Error? = this as? Resource.Error

/** The success, or null when this is not one. */
fun <T> Resource<T>?.getOrNull(): Resource.Success<T>? = this as? Resource.Success<T>

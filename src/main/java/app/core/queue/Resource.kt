/*
 * Models a load's state as a sealed class with three cases, so a when over a Resource needs no
 * else branch. All the extensions and ApiResultUtils reduce to one as? cast: a Success comes back
 * as itself, while Loading, Error or null give null.
 */
package app.core.queue

/**
 * The state of a load: still running, done with its data, or failed.
 */
sealed class Resource<out T> {

    /**
     * A single object typed Resource<Nothing>. Because of the out variance, it fits any
     * Resource<T>.
     */
    object Loading : Resource<Nothing>()

    data class Success<out T>(@JvmField val data: T) : Resource<T>() {
        val value: T get() = data
    }

    /**
     * exception, error and throwable all return the same object. message is null when the
     * throwable has none.
     */
    data class Error(@JvmField val throwable: Throwable) : Resource<Nothing>() {
        val exception: Throwable get() = throwable
        val error: Throwable get() = throwable
        val message: String? get() = throwable.message
    }
}

/**
 * For example, Success(5) comes back as that same Success, and Error(e) gives null.
 */
fun <T> Resource<T>?.successOrNull(): Resource.Success<T>? = this as? Resource.Success<T>

fun <T> Resource<T>?.asSuccess(): Resource.Success<T>? = successOrNull()

val <T> Resource<T>?.asSuccess: Resource.Success<T>? get() = successOrNull()

fun <T> Resource<T>?.toSuccess(): Resource.Success<T>? = successOrNull()

fun <T> Resource<T>?.getSuccess(): Resource.Success<T>? = successOrNull()

fun <T> Resource<T>?.toSuccessData(): Resource.Success<T>? = successOrNull()

fun <T> Resource<T>?.unwrapSuccess(): Resource.Success<T>? = successOrNull()

/** Java callers and `ApiResultUtils.x(resource)` callers reach the same reads. */
object ApiResultUtils {
    @JvmStatic fun <T> successOrNull(resource: Resource<T>?): Resource.Success<T>? = resource.successOrNull()
    @JvmStatic fun <T> asSuccess(resource: Resource<T>?): Resource.Success<T>? = resource.successOrNull()
    @JvmStatic fun <T> toSuccess(resource: Resource<T>?): Resource.Success<T>? = resource.successOrNull()
    @JvmStatic fun <T> getSuccess(resource: Resource<T>?): Resource.Success<T>? = resource.successOrNull()
    @JvmStatic fun <T> unwrap(resource: Resource<T>?): Resource.Success<T>? = resource.successOrNull()
    // The Error-side counterparts: they return null for a Success, Loading or null.
    @JvmStatic fun asError(resource: Resource<*>?): Resource.Error? = resource as? Resource.Error
    @JvmStatic fun toError(resource: Resource<*>?): Resource.Error? = resource as? Resource.Error
}

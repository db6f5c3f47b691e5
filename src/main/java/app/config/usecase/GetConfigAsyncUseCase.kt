package app.config.usecase

import app.core.queue.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import repository.ConfigRepository

/**
 * A remote config value by key, parsed as the given type: the kept value first, then again every
 * [Params.interval] milliseconds from the backend, for as long as it is collected.
 */
class GetConfigAsyncUseCase(val configRepository: ConfigRepository) {

    /** [query]: the driver's own configs rather than the global ones; [refresh]: skip the kept value. */
    data class Params(
        val key: String,
        val query: Boolean = false,
        val refresh: Boolean = false,
        val interval: Long = 259200000L,
    )

    @Suppress("UNCHECKED_CAST")
    fun <T> execute(params: Params, type: Class<T>): Flow<Resource<T>> =
        channelFlow { executeCoroutine(this@GetConfigAsyncUseCase, params, type as Class<Any>) } as Flow<Resource<T>>
}

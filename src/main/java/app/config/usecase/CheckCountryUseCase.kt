package app.config.usecase

import app.core.queue.Resource
import kotlinx.coroutines.flow.Flow
import repository.ConfigRepository

/**
 * A remote config value of the driver's own configs by key, parsed as the given class. [execute]
 * loads the driver's configs from the backend first; [invoke] does so only when [Params.force]
 * asks for it and otherwise reads the kept value.
 */
class CheckCountryUseCase(private val configRepository: ConfigRepository) {

    /** [ignoreCache]: fetch the list again (executeRequest). */
    data class CheckCountryParam(val key: String, val ignoreCache: Boolean = false)

    /** [force]: skip the kept value; [ttl]: how long, in ms, the caller keeps the value it gets. */
    data class Params(val key: String, val force: Boolean = false, val ttl: Long = 0L)

    @Suppress("UNCHECKED_CAST")
    fun <T> execute(param: CheckCountryParam, valueClass: Class<T>): Flow<Resource<T>> =
        configRepository.getConfig(param.key, true, true, valueClass) as Flow<Resource<T>>

    /** A public config, not scoped to the driver (readable before login). */
    @Suppress("UNCHECKED_CAST")
    fun <T> executeRequest(param: CheckCountryParam, valueClass: Class<T>): Flow<Resource<T>> =
        configRepository.getConfig(param.key, param.ignoreCache, false, valueClass) as Flow<Resource<T>>

    @Suppress("UNCHECKED_CAST")
    operator fun <T> invoke(params: Params, valueClass: Class<T>): Flow<Resource<T>> =
        configRepository.getConfig(params.key, params.force, true, valueClass) as Flow<Resource<T>>
}

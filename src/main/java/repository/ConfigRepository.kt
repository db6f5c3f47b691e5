package repository

import app.core.queue.Resource
import kotlinx.coroutines.flow.Flow

/**
 * Remote config values by key, parsed into the given class.
 */
interface ConfigRepository {
    fun getConfig(
        key: String,
        ignoreCache: Boolean,
        isSuppliersQuery: Boolean,
        classOfT: Class<*>
    ): Flow<Resource<*>>
}

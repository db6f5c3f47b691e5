/*
 * Backs a producer of one config value. Under the repository lock it reloads configs when forced
 * or when no cached key contains the prefix. It then sends every cache change through
 * ConfigEmitter until the channel closes.
 */
package app.data.config

import androidx.lifecycle.asFlow
import app.core.queue.Resource
import app.request.NetworkUtils
import app.ui4.launchCollect
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.sync.withLock
import net.zallerel.driver.app.data.repositories.ConfigRepositoryImpl

suspend fun <T> ProducerScope<Resource<T?>>.loadConfig(
    global: Boolean,
    repository: ConfigRepositoryImpl,
    key: String,
    forceRefresh: Boolean,
    type: Class<T>,
){
    val prefix = if (global) "GLOBAL" else repository.authSharedPrefs.userId()
    // For example, a global lookup of key x reads the cache entry GLOBAL_x.
    val fullKey = "${prefix}_${key}"
    repository.scope.withLock {
        val cache = repository.configCache.value
        // Configs are reloaded unless the cache already holds entries for this prefix.
        val isLoadingConfig = cache.isNullOrEmpty() || !cache.any { it.key.contains(prefix) }
        if(forceRefresh || isLoadingConfig) runCatching {
            repository.loadConfigs(global) }.onFailure {
            // A failed load sends the repository match or the unwrapped error, but the cache is
            // still collected below.
            trySend(repository.findMatchingConfig(key, type)
                ?: Resource.Error(NetworkUtils.unwrapError(it)))
        }
    }
    repository.configCache.asFlow().launchCollect(this, collector = ConfigEmitter<T>(fullKey,
        type,
        this,
        repository,
        key))

    awaitClose {  }

}

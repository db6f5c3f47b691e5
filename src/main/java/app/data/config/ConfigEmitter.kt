/*
 * Turns each snapshot of the config map into one Resource on the producer channel. The JSON stored
 * under fullKey is parsed into type; if that gives nothing, the repository's match for the short
 * key is sent, and failing that a success holding null. trySend does not suspend.
 */
package app.data.config

import app.core.queue.Resource
import app.ui4.JsonHelpers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector
import net.zallerel.driver.app.data.repositories.ConfigRepositoryImpl
import java.util.concurrent.ConcurrentHashMap

class ConfigEmitter<T>(
    private val fullKey: String,
    private val type: Class<T>,
    private val channel: ProducerScope<Resource<T?>>,
    private val repository: ConfigRepositoryImpl,
    private val key: String,
) : FlowCollector<ConcurrentHashMap<String, String>> {
    override suspend fun emit(value: ConcurrentHashMap<String, String>) {
        val result = value[fullKey]?.let {
            JsonHelpers.fromJson2(type, it)
        }
        if (result != null) channel.trySend(Resource.Success(result))
        else {
            repository.findMatchingConfig(key, type)?.let {
                channel.trySend(it)
                // Returning here skips the null success below once a repository match has been
                // sent.
                return
            }
            channel.trySend(Resource.Success(null))
        }

    }

}

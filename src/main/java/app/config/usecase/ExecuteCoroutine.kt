/*
 * Streams a config into a producer channel while refreshing it on a timer. executeCoroutine first
 * launches a child loop that waits params.interval and then fetches again with refresh forced on.
 * It then collects the repository flow into the channel and stays suspended until the channel
 * closes. The loop's own results are only awaited and never sent.
 */
package app.config.usecase

import app.core.queue.Resource
import repository.ConfigRepository
import extensions.collectIn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import app.support.FlowAwait

internal suspend fun ProducerScope<Resource<Any>>.executeCoroutine(
    useCase: GetConfigAsyncUseCase,
    params: GetConfigAsyncUseCase.Params,
    type: Class<Any>,
) {
    // Launched before the collection starts, so polling runs alongside it as a child of the
    // producer scope and stops when that scope is cancelled.
    launch {
        executeInnerCoroutine(useCase.configRepository, params, type)
    }
    useCase.configRepository.getConfig(params.key, params.refresh, params.query, type)
        .collectIn(this) { @Suppress("UNCHECKED_CAST") trySend(it as Resource<Any>) }
    awaitClose()
}

// Re-fetches the config after every interval while the scope is active
private suspend fun CoroutineScope.executeInnerCoroutine(
    configRepository: ConfigRepository,
    params: GetConfigAsyncUseCase.Params,
    type: Class<Any>,
) {
    while (isActive) {
        delay(params.interval)
        FlowAwait.await(configRepository.getConfig(params.key, true, params.query, type))
    }
}

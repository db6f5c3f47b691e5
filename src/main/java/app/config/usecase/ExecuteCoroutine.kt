package app.config.usecase

import app.core.queue.Resource
import config.ConfigRepository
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
    // Polling runs as a child of the producer, so it stops when the channel closes.
    launch {
        executeInnerCoroutine(useCase.configRepository, params, type)
    }
    // Only this first fetch honours params.refresh; later polls always force a refresh.
    useCase.configRepository.execute(params.key, params.query, params.refresh, type)
        .collectIn(this) { trySend(it) }
    // Keeps the producer open until the collector cancels, and that also ends the polling child.
    awaitClose()
}

// Re-fetches the config after every interval while the scope is active
private suspend fun CoroutineScope.executeInnerCoroutine(
    configRepository: ConfigRepository,
    params: GetConfigAsyncUseCase.Params,
    type: Class<Any>,
) {
    while (isActive) {
        // The delay comes first, so the first re-fetch happens one full interval after start.
        delay(params.interval)
        FlowAwait.await(configRepository.execute(params.key, params.query, true, type))
    }
}

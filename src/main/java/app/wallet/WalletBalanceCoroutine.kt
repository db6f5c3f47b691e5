/*
 * Feeds a producer channel with the wallet balance: it may refresh the balance under the
 * repository's lock, reporting a failed refresh as an error, then relays every non-null cached
 * value as a success.
 */
package app.wallet

import app.core.queue.Resource
import app.request.NetworkUtils
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import net.zallerel.driver.base.entity.WalletResponse

internal suspend fun ProducerScope<Resource<WalletResponse>>.walletBalanceCoroutine(repo: WalletRepositoryImpl, forceRefresh: Boolean) {
    repo.dispatcher.withLock {
        // Fetch only when forced or when nothing is cached yet.
        val cached = repo.balanceState.value
        if (forceRefresh || cached == null) {
            runCatching { repo.getCurrentBalance() }
                .onFailure { trySend(Resource.Error(NetworkUtils.unwrapError(it))) }
        }
    }
    launch {
        repo.balanceState.filterNotNull().collect {
            trySend(Resource.Success(it))
        }
    }
    // Suspends until the channel closes, which keeps the relay running.
    awaitClose { }
}

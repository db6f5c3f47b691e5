/*
 * Suspends, passing each flow value to the collector until completion.
 */
package app.trip.items

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

suspend fun Flow<Any?>.launchCollectCoroutine(
    collector: FlowCollector<Any?>
) {

    collect(collector)

}

/*
 * Runs the queue stream for the given id, name and slot inside a child scope, so this call
 * suspends until that work finishes.
 */
package main.navigation

import kotlinx.coroutines.coroutineScope
import net.zallerel.driver.app.ui.main.fragment.main_nav.InvokeQueueStreamLambda
import net.zallerel.driver.app.ui.main.fragment.main_nav.MainNavFragment

suspend fun startStreamAirportQueue(fragment: MainNavFragment, id: String, postQueueName: String, slotId: String) {
    val viewModel = fragment.getViewModelOwner()
    coroutineScope { InvokeQueueStreamLambda(id, postQueueName, slotId, viewModel)(this) }
}

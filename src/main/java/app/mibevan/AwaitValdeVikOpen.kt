/*
 * Opens the ValdeVik screen and keeps the producer scope open until it closes. It sends Unit once
 * the time limit in the extras has passed. The singleton started at the beginning is stopped after
 * 30 seconds, and again on close, when the destination listener is also removed.
 */
package app.mibevan

import android.os.Bundle
import app.alert.AppSingletons
import app.resources2.ResourceIds
import ui.ListUtils
import app.ui4.navigateWithSlideAnimations
import app.activity.awaitReady
import c2.ApplicationHolder
import app.alert.start
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import net.zallerel.driver.app.ui.main.MainActivity

suspend fun awaitOpenValdeVik(coroutineScope: ProducerScope<Unit>, extra: Bundle, activity: MainActivity) {
    val currentMillis = System.currentTimeMillis()

    // time_remaining counts seconds. A positive double is truncated, so 12.7 gives 12. Otherwise
    // the long value is read.
    val timeRemaining = extra.getDouble("time_remaining")
        .takeIf { it > 0.0 }
        ?.toLong()
        ?: extra.getLong("time_remaining")

    val expireInMillis = timeRemaining * 1000 + currentMillis

    AppSingletons.getSingleton().start(ApplicationHolder.application)

    coroutineScope.launch {
        delay(30 * 1_000)
        AppSingletons.getSingleton().stop()
    }

    coroutineScope.launch {
        // delay returns at once for a zero or negative time, so an expiry that has already passed
        // sends right away.
        delay(expireInMillis - System.currentTimeMillis())
        coroutineScope.trySend(Unit)
    }

    awaitReady(activity)

    val navController = ListUtils.findNavController(activity, ResourceIds.nav_host_main_fragment)

    val listener = ValdeVikDestinationListener(coroutineScope)

    // If the scope was cancelled while waiting for readiness, navigation is skipped.
    if (coroutineScope.isActive) {
        navController.navigateWithSlideAnimations(ResourceIds.action_global_valdeVikFragment, extra, 60)
    }

    navController.addOnDestinationChangedListener(listener)

    // Use awaitClose to handle cleanup
    coroutineScope.awaitClose {
        AppSingletons.getSingleton().stop()
        navController.removeOnDestinationChangedListener(listener)
    }
}

/*
 * Suspends until the layout has gone 350 ms without a draw: each draw restarts the timer, the
 * first expiry emits, first() takes that value, and closing the flow removes the draw listener.
 */
package app.trip.items

import androidx.coordinatorlayout.widget.CoordinatorLayout
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import android.view.ViewTreeObserver

suspend fun CoordinatorLayout.awaitDraw()  = callbackFlow {
    var job:Job?=null
    // Restarts the quiet-period timer on every draw
    val rn=Runnable {
        job?.cancel()
        job=launch {
            delay(350L)
            trySend(Unit)
        }
    }
    val listener=ViewTreeObserver.OnDrawListener {
        rn.run()
    }
    viewTreeObserver.addOnDrawListener(listener)
    // Starting the timer here lets the wait finish even if no further draw happens.
    rn.run()
    awaitClose {
        viewTreeObserver.removeOnDrawListener(listener)
    }
}.first()

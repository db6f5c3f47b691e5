/*
 * Runs an AutoTransition over this view group with the given duration, leaving the listed views
 * out of it, and suspends until the transition ends or is cancelled. If the transition has not
 * started within 350 ms, a fallback timer emits instead. first() ends the flow after whichever
 * signal comes first.
 */
package app.trip.items

import android.view.View
import android.view.ViewGroup
import androidx.transition.AutoTransition
import androidx.transition.Scene
import androidx.transition.Transition
import androidx.transition.TransitionManager
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

suspend fun ViewGroup.animAwait(duration: Long, vararg views: View)=
    callbackFlow {
        // Fallback: completes if the transition never starts
        val job=launch(start = CoroutineStart.LAZY){
            delay(350L)
            trySend(Unit)
        }
        val transition=AutoTransition().apply {
                this.duration = duration
                views.forEach {
                    // Excluded views are not animated by this transition.
                    this.excludeTarget(it, true)
                }
                addListener(object :Transition.TransitionListener{
                    override fun onTransitionStart(transition: Transition) {
                        // Once the transition has started, only its end or cancel event can
                        // complete the wait.
                        job.cancel()
                    }

                    override fun onTransitionEnd(transition: Transition) {
                        trySend(Unit)
                    }

                    override fun onTransitionCancel(transition: Transition) {
                        trySend(Unit)
                    }

                    override fun onTransitionPause(transition: Transition) {
                    }

                    override fun onTransitionResume(transition: Transition) {
                    }

                })
            }
        // The lazy fallback timer begins just before the transition is launched, so the 350 ms is
        // counted from the call to go.
        job.start()
        TransitionManager.go(Scene(this@animAwait), transition)
        awaitClose {}
    }.first()

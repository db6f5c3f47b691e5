/*
 * Renders each emitted button state into the trip fragment's accept header. Before the header is
 * first shown, it suspends until the content frame reaches its next pre-draw pass, then applies
 * the text, style, selection and loading state and scales the header.
 */
package net.zallerel.driver.app.ui.trip.fragment.view.accept

import android.view.View
import android.view.ViewTreeObserver
import animations.scale
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.first
import net.zallerel.driver.app.ui.trip.fragment.TripFragment
import app.ui.view.setVisibleOrGone

class ActionTripViewCollector<T>(private val fragment: TripFragment) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Emitted values must be ButtonInfo; any other type fails this cast with
        // ClassCastException.
        render(value as ActionTripViewModel.ButtonInfo)
    }

    suspend fun render(viewState: ActionTripViewModel.ButtonInfo) {
        // When the fragment has no binding, the state is dropped without rendering.
        val binding = fragment.binding ?: return

        // Only the first show waits for a draw pass; once the header is visible, later states
        // apply at once.
        if (binding.includeHeader.root.visibility != View.VISIBLE) {
            val frameContent = binding.frameContent
            // Suspends until the content frame is about to be drawn
            callbackFlow {
                val listener = ViewTreeObserver.OnPreDrawListener {
                    trySend(Unit)
                    // Returning true lets the pending draw proceed.
                    true
                }
                frameContent.viewTreeObserver.addOnPreDrawListener(listener)
                // first() cancels the flow after one value, which runs this block and removes the
                // listener so it does not fire on later frames.
                awaitClose { frameContent.viewTreeObserver.removeOnPreDrawListener(listener) }
            }.first()
        }

        binding.includeHeader.root.setVisibleOrGone(true)
        binding.includeHeader.acceptText.text = viewState.text
        binding.includeHeader.acceptText.setTextAppearance(viewState.textStyle)
        binding.includeHeader.acceptView.isSelected = viewState.isSelected
        binding.includeHeader.acceptText.isSelected = viewState.isSelected
        binding.includeHeader.progressBar.setVisibleOrGone(viewState.isLoading)
        binding.includeHeader.root.scale()
    }

}

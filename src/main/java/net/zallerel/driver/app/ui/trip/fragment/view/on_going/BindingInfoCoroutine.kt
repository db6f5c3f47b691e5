package net.zallerel.driver.app.ui.trip.fragment.view.on_going

import app.ui4.ScreenSizes
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlin.coroutines.Continuation
import net.zallerel.driver.app.ui.trip.fragment.TripFragment
import view.util.awaitViewDelay

suspend fun ProducerScope<*>.bindBindingInfo(
    fragment: TripFragment,
    info: OnGoingViewModel.OnGoingInfo,
) {
    val binding = fragment.binding ?: return
    binding.root.awaitViewDelay(360)

    val title = binding.includeFooter.title
    title.text = info.title
    val action = binding.includeFooter.action
    action.text = info.action

    // Slide the footer in when it should be shown, otherwise push it off screen.
    val container = binding.includeFooter.container
    val translationAnimated = container.animate()
        .translationY(if (info.isShow) 0f else ScreenSizes.dimen56 * 1f)
        .setDuration(350)
        .withEndAction {
            // Closing the producer when the animation ends lets awaitClose return.
            @Suppress("UNCHECKED_CAST") (this as ProducerScope<Any?>).trySend(Unit) // the end OnGoingStateCollector waits for (first())
            close()
        }
    translationAnimated.start()
    // If the collector cancels first, the running animation is stopped instead of being left to
    // finish.
    awaitClose { translationAnimated.cancel() }
}

/** The callbackFlow block OnGoingStateCollector builds for each [info]: [bindBindingInfo] on the producer. */
class BindingInfoCoroutine(
    private val fragment: TripFragment,
    private val info: OnGoingViewModel.OnGoingInfo,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (ProducerScope<Any?>) -> Unit {
    override suspend fun invoke(scope: ProducerScope<Any?>) = scope.bindBindingInfo(fragment, info)
}

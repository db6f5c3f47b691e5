/*
 * Renders each OnGoingInfo from the view model into the main navigation binding, then schedules a
 * delayed job that may set the view model's tooltipVisible flag. The shared jobHolder keeps at
 * most one such job alive, so each new emission replaces the previous timer.
 */
package net.zallerel.driver.app.ui.main.fragment.main_nav.view.ongoing

import androidx.lifecycle.lifecycleScope
import await.awaitResumed
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import app.ui4.AwaitAlphaCoroutine
import app.ui4.setIfNotEqual
import net.zallerel.driver.app.ui.main.fragment.main_nav.MainNavFragment
import app.ui.view.setVisibleOrGone
import kotlin.jvm.internal.Ref

class OnGoingInfoObserver(
    private val view: OngoingContainer,
    private val fragment: MainNavFragment,
    private val jobHolder: Ref.ObjectRef<Job?>,
    private val viewModel: OnGoingMainViewModel,
) : FlowCollector<OnGoingMainViewModel.OnGoingInfo> {

    override suspend fun emit(value: OnGoingMainViewModel.OnGoingInfo) {
        fragment.binding?.run {
            tooltipTitleText.text = value.number
            tooltipTitleText.setVisibleOrGone(value.numberShow)
            menuIcon.alpha = value.alpha
            tooltipTitleText.alpha = value.alpha

            supplierFrame.isClickable = value.numberShow
            navigationText.text = value.noteInfo
            countdownText.text = value.noteTitle
            // Suspends emit until the alpha coroutine sends its first value into the callback
            // flow, so the timer below starts only after this step.
            callbackFlow<Unit> { AwaitAlphaCoroutine(startNowFrame, value.noteAlpha).run(this) }.first()
        }
        // Cancelling first means only the latest emission's timer can fire.
        jobHolder.element?.cancel()
        jobHolder.element = fragment.viewLifecycleOwner.lifecycleScope.launch {
            fragment.awaitResumed()
            delay(10000)
            // Only an emission that showed the note fully sets the flag; the view model then
            // recomputes the note's alpha to 0, hiding it after ten seconds.
            if (value.noteAlpha == 1f) {
                viewModel.tooltipVisible.setIfNotEqual(true)
            }
        }
    }
}

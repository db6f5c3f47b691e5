package app.ui.callbacks2

import app.ui.adapters.submitListAwait
import app.ui4.EqualsFunction1
import app.ui4.beginAutoTransition
import app.ui4.collectInFragment
import app.ui4.globalLayouts
import app.ui4.scrollYChanges
import app.ui4.setIfChanged
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import net.zallerel.driver.app.ui.trip.fragment.payment.PaymentFragment
import net.zallerel.driver.app.ui.trip.fragment.payment.PaymentViewModel
import net.zallerel.driver.base.ui.adapters.LoadingViewItem
import net.zallerel.driver.base.ui.adapters.ViewItem

/**
 * Submits payment items to the adapter and, while the list scrolls or lays out,
 * keeps the fragment's visibility flag in step with whether the last item is found.
 */
class PaymentDataObserver(
    private val viewModel: PaymentViewModel,
    private val fragment: PaymentFragment,
    private val jobRef: Ref.ObjectRef<Job?>
) : FlowCollector<Pair<Boolean, List<ViewItem>>> {
    override suspend fun emit(value: Pair<Boolean, List<ViewItem>>) {
        handleItems(value)
    }

    private suspend fun handleItems(
        pair: Pair<Boolean, List<ViewItem>>
    ) {
        // Suspends here first, so nothing is submitted until awaitUiVisibility returns.
        viewModel.awaitUiVisibility()

        val (resetScroll, items) = pair
        // Without a binding there is no view, so the emission is dropped.
        val binding = fragment.binding ?: return
        binding.root.beginAutoTransition(arrayOf(binding.recyclerView))
        // Awaited so the scroll reset and last-index check below run only after the submit
        // returns.
        fragment.adapter?.submitListAwait(items)

        // The previous monitoring job is left running here, since it is only cancelled further
        // down.
        if (items.lastOrNull() is LoadingViewItem) {
            return
        }

        // Scroll to top when requested
        if (resetScroll) {
            binding.recyclerView.scrollToPosition(0)
        }

        // Monitor scrolling and layout changes to determine if the last item is found
        val scrollYChanges = binding.recyclerView.scrollYChanges()
        val layoutChanges = binding.recyclerView.globalLayouts()
        // Cancelled so only one collector runs; an older one would keep checking its own stale
        // items.lastIndex.
        jobRef.element?.cancel()

        // Every scroll or layout event re-runs the check; the dy value is not used by the body.
        jobRef.element = mo.q_2(
            lo.l_2(lo.k_2(), scrollYChanges.combine(layoutChanges) { dy, _ -> dy }, null)
        )
            .collectInFragment(fragment.viewLifecycleOwner) {
                // Raise the flag while the last item is not found, clear it otherwise
                if (fragment.viewModelOwner.uiVisible.value != false &&
                    binding.recyclerView.J(items.lastIndex) == null
                ) {
                    // Written only while not false, so a false flag stays false and null counts as
                    // visible.
                    val uiVisible = fragment.viewModelOwner.uiVisible
                    if (uiVisible.value != false) {
                        uiVisible.setIfChanged(true, EqualsFunction1)
                    }
                    return@collectInFragment
                }
                val uiVisible = fragment.viewModelOwner.uiVisible
                if (uiVisible.value != false) {
                    uiVisible.setIfChanged(false, EqualsFunction1)
                }
            }
    }
}

/*
 * Spins the start-now icon while heat-map data loads. Each emission waits until both view models
 * report the UI visible and the view binding ready. It then reuses the animator held in the shared
 * Ref, or creates a 500 ms 0–360° rotation and stores it there, so later emissions control the
 * same animator.
 */
package heatmap.observers

import android.animation.ObjectAnimator
import androidx.lifecycle.ViewModelLazy
import app.core.queue.Resource
import app.heatmap.HeatMapRegion
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref
import net.zallerel.driver.app.ui.common.blank.BlankViewModel
import net.zallerel.driver.app.ui.main.fragment.main_nav.MainNavFragment
import net.zallerel.driver.app.ui.main.fragment.main_nav.MainNavViewModel

internal class HeatMapDataCollector(
    private val fragment: MainNavFragment,
    private val rotationAnimator: Ref.ObjectRef<ObjectAnimator?>,
    private val blankState: ViewModelLazy<BlankViewModel>,
    private val mainNavState: ViewModelLazy<MainNavViewModel>,
) : FlowCollector<Resource<List<HeatMapRegion>>> {

    override suspend fun emit(value: Resource<List<HeatMapRegion>>) {
        blankState.value.awaitUiVisibility()
        mainNavState.value.awaitUiVisibility()
        mainNavState.value.awaitViewBinding()
        // With no binding the emission is dropped, and the animator is left as it was.
        val binding = fragment.binding ?: return

        val anim = rotationAnimator.element ?: run {
            ObjectAnimator.ofFloat(binding.startNowIcon, "rotation", 0f, 360f).apply {
                duration = 500
            }
        }.also { rotationAnimator.element = it }

        when (value) {
            is Resource.Loading -> {
                anim.repeatCount = ObjectAnimator.INFINITE
                anim.start()
            }
            else -> {
                // Any state other than Loading clears the repeat count without restarting the
                // animator.
                anim.repeatCount = 0
            }
        }
    }
}

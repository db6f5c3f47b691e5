/*
 * Pushes one view event into the main navigation screen. The item list goes to the adapter, and an
 * optional status reanchors the start-now flow and fills the status views. Finally a 350 ms auto
 * transition runs on the content frame, targeting the toast and supplier frames and excluding the
 * heatmap, supplier and start-now frames. Without a binding at entry nothing is applied, and a
 * missing adapter only skips the list.
 */
package net.zallerel.driver.app.ui.main.fragment.main_nav

import adapters.submitListIfChanged
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import androidx.transition.AutoTransition
import net.zallerel.driver.app.R
import coil.load
import app.ui.view.setVisibleOrGone
import net.zallerel.driver.base.entity.Setting
import util.awaitDelayedTransition

internal class BindingDataLambda(private val mainNavFragment: MainNavFragment,
                                 private val currentDataEvent:
                                 MainNavViewModel.ViewEvent) {

    suspend operator fun invoke() {
        val binding = mainNavFragment.binding ?: return
        val query = currentDataEvent
        val itemsViewItem = query.items
        mainNavFragment.adapter?.run {
            submitListIfChanged(itemsViewItem)
        }
        // A null status leaves the constraints and status views untouched; only the list and the
        // transition are applied.
        query.status?.let { status ->
            // The binding is read again since the list submission may have suspended
            mainNavFragment.binding?.let { binding ->
                binding.frameContent.run {
                    // Cloning from the current layout keeps every other constraint, so only the
                    // start-now flow's horizontal anchors change.
                    val constraintSet = ConstraintSet()
                    constraintSet.clone(this)
                    // When offline, the flow is tied to both edges of the center view. Otherwise
                    // it starts at the recycler view's start edge and loses its end anchor.
                    if (status.setting == Setting.Status.OFFLINE) {
                        constraintSet.connect(
                            R.id.flow_start_now, ConstraintSet.START,
                            R.id.center, ConstraintSet.START
                        )
                        constraintSet.connect(
                            R.id.flow_start_now, ConstraintSet.END,
                            R.id.center, ConstraintSet.END
                        )
                    } else {
                        constraintSet.connect(
                            R.id.flow_start_now, ConstraintSet.START,
                            R.id.recycler_view, ConstraintSet.START
                        )
                        constraintSet.clear(R.id.flow_start_now, ConstraintSet.END)
                    }
                    constraintSet.applyTo(this)
                }
                binding.run {
                    startNowText.text = status.startNowLabel
                    ivStatus.load(status.iconRes)
                    supplierTitleText.setText(status.supplierTitle)
                    tooltipInfoText.setText(status.tooltipInfo)
                    supplierActionText.setText(status.supplierAction)
                    // The tooltip text is shown, and the tooltip flow is selected, only in the
                    // offline setting.
                    tooltipInfoText.setVisibleOrGone(status.setting == Setting.Status.OFFLINE)
                    tooltipFlow.isSelected = status.setting == Setting.Status.OFFLINE
                }

                // The showCenter flag toggles the center view, supplier title, supplier action and
                // status divider together.
                binding.center.setVisibleOrGone(status.showCenter)
                binding.supplierTitleText.setVisibleOrGone(status.showCenter)
                binding.supplierActionText.setVisibleOrGone(status.showCenter)
                binding.dividerStatus.setVisibleOrGone(status.showCenter)
            }
        }

        // The transition uses the binding read at entry, not the one re-read inside the status
        // block.
        val transition =  AutoTransition().apply {
            setDuration(350L)
            addTarget(binding.toastFrame)
            addTarget(binding.frameSupplier)
            excludeTarget(binding.heatmapFrame, true)
            excludeTarget(binding.supplierFrame, true)
            excludeTarget(binding.startNowFrame, true)
        }
        binding.frameContent.awaitDelayedTransition(emptyArray<View>(), transition)
    }
}

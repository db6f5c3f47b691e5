/*
 * Trip-cancel dialog that turns its view model's visible-UI live data into a flow and collects it,
 * passing this fragment to the collector.
 */
package app.tripcancel2

import androidx.fragment.app.viewModels
import app.ui4.launchCollect
import net.zallerel.driver.app.ui.common.notify_trip_cancel.TripCancelCollector
import net.zallerel.driver.app.ui.common.notify_trip_cancel.TripCancelViewModel
import androidx.lifecycle.asFlow

class TripCancelDialogFragment : CancelDialogFragmentBase() {

    private val viewModel: TripCancelViewModel by viewModels()

    override fun setupViews() {
        super.setupViews()
        // Collection is scoped to viewLifecycleOwner rather than to the fragment itself.
        viewModel.uiVisibleLive.asFlow().launchCollect(
            viewLifecycleOwner,
            callback = TripCancelCollector<TripCancelViewModel.ScreenInfo>(this)
        )
    }
}

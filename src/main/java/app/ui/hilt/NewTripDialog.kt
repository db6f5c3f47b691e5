package app.ui.hilt

import androidx.fragment.app.viewModels
import androidx.lifecycle.asFlow
import app.ui4.collectInFragment
import net.zallerel.driver.app.ui.trip.fragment.notify_new_trip.NewTripBinder
import net.zallerel.driver.app.ui.trip.fragment.notify_new_trip.NewTripViewModel
import net.zallerel.driver.base.entity.OrderDetail

/**
 * The popup telling the driver that a trip was taken for them: the order under "DATA" picks its
 * picture and text, and its button closes it (the new-trip deep link waits for that).
 */
class NewTripDialog : HiltFragmentBase() {
    private val viewModel: NewTripViewModel by viewModels()

    override fun setupViews() {
        super.setupViews()
        viewModel.screenInfo.asFlow().collectInFragment(viewLifecycleOwner, NewTripBinder<Any>(this))
        // A missing or mistyped order leaves the popup empty rather than failing.
        (arguments?.getSerializable("DATA") as? OrderDetail)?.let { viewModel.orderDetailLive.value = it }
    }
}

package handlers

import androidx.lifecycle.Observer
import app.ui4.setIfNotEqual
import net.zallerel.driver.base.entity.OrderDetail
import net.zallerel.driver.app.ui.trip.fragment.confirm_cancel.CancelTripFragment

/** Hands the trip's order to a screen. Kind 5: the cancel screen's view model. */
class FragmentCallback(private val kind: Int, private val target: Any) : Observer<OrderDetail> {
    override fun onChanged(value: OrderDetail) {
        if (kind == 5) {
            (target as CancelTripFragment).viewModel.orderDetail.setIfNotEqual(value)
        }
    }
}

package app.ui.notification

import androidx.lifecycle.Observer
import net.zallerel.driver.app.ui.trip.fragment.confirm_customer.ConfirmCustomerFragment
import net.zallerel.driver.base.entity.OrderDetail

/**
 * Kotlin form of the R8 lambda group NotificationFragmentLambda.java (out of the build: its other
 * cases reach classes not in the tree; NotificationListFragment and AvatarPreviewFragment do theirs
 * themselves). Kind 3: the trip's order into the confirm-customer screen; only the first order is
 * kept, later ones are ignored once its view model holds one.
 */
class NotificationFragmentLambda(private val kind: Int, private val target: Any) : Observer<OrderDetail> {
    override fun onChanged(value: OrderDetail) {
        if (kind == 3) {
            val orderDetail = (target as ConfirmCustomerFragment).viewModel.orderDetail
            if (orderDetail.value == null) {
                orderDetail.value = value
            }
        }
    }
}

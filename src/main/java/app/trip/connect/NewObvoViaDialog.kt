/*
 * Shows a dialog about a new connecting trip, built on the view model's screen info and an order
 * read from the fragment arguments. setupViews sends screenInfoLive to a binder and stores the
 * order in orderDetailLive. A tap on the title dismisses the dialog. Dismissal then logs an
 * analytics event carrying that order's id.
 */
package app.trip.connect

import android.content.DialogInterface
import android.os.Build
import androidx.fragment.app.viewModels
import androidx.lifecycle.asFlow
import analytics.tracking.AnalyticsLogger
import net.zallerel.driver.app.R
import app.ui.binding3.RideMessageBaseBinding
import app.ui4.collectInFragment
import net.zallerel.driver.app.ui.trip.fragment.notify_new_ride_connect.NewObvoViaBinder
import net.zallerel.driver.app.ui.trip.fragment.notify_new_ride_connect.NewObvoViaViewModel
import net.zallerel.driver.base.entity.OrderDetail

class NewObvoViaDialog : BaseHiltFragment<RideMessageBaseBinding>() {

    override fun getLayoutId(): Int = R.layout.dialog_confirm_new_trip_connecting

    private val viewModel:  NewObvoViaViewModel  by viewModels()

    override fun setupViews() {
        viewModel.screenInfoLive.asFlow().collectInFragment(viewLifecycleOwner, collector = NewObvoViaBinder<NewObvoViaViewModel.ScreenInfo>(this))
        // runCatching turns any failure while reading the argument into null, so a missing or
        // wrongly typed order leaves orderDetailLive unset.
        arguments?.runCatching {
            // API 33 and above read through OrderDetailArguments; older releases read the DATA key
            // with getSerializable.
            val orderDetail = if (Build.VERSION.SDK_INT >= 33)
                OrderDetailArguments.getOrderDetail(this) as? OrderDetail
            else
                getSerializable("DATA") as? OrderDetail
            orderDetail
        }?.getOrNull()?.also {
            viewModel.orderDetailLive.value = it
        }
    }

    override fun bindViews() {
        // Before the view exists binding is null, and no click listener is set.
        val binding = this.binding ?: return
        binding.tvTitle.setOnClickListener(FragmentDismissClickListener(this))
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        val orderDetail = viewModel.orderDetailLive.value
        // When no order was read this is null, and the event is still logged with a null order_id.
        val orderId = orderDetail?.id
        AnalyticsLogger.logEvent("USER_DISABLED_NEW_TRIP_NOTIFICATION", "order_id" to orderId)
    }

}

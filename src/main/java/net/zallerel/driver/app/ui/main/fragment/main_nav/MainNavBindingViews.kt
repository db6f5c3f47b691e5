package net.zallerel.driver.app.ui.main.fragment.main_nav

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding3.AbstractHomeStatusBinding
import net.zallerel.driver.app.R

/*
 * fragment_main_nav's views under the names of their ids, as MainNavFragment reads them. The binding's
 * fields are named after its constructor's parameters, which the generated mapper fills in another
 * order (iv_ev_charge lands in statusDriverIcon, iv_status_driver in evChargeIcon, as ChargeIconBinder
 * and StatusIconBinder use them).
 */
internal val AbstractHomeStatusBinding.ivMenu: ImageView get() = refreshIcon
internal val AbstractHomeStatusBinding.ivStatusDriver: ImageView get() = evChargeIcon
internal val AbstractHomeStatusBinding.ivEvCharge: ImageView get() = statusDriverIcon
internal val AbstractHomeStatusBinding.ivCalendar: ImageView get() = menuIcon
internal val AbstractHomeStatusBinding.ivFocusMyLocation: ImageView get() = calendarIcon
internal val AbstractHomeStatusBinding.ivStartNow: ImageView get() = statusIcon
internal val AbstractHomeStatusBinding.vStatus: View get() = statusBackgroundView
internal val AbstractHomeStatusBinding.vRefresh: View get() = statusView
internal val AbstractHomeStatusBinding.ivRefresh: ImageView get() = startNowIcon
internal val AbstractHomeStatusBinding.flowStartNow: Flow get() = tooltipFlow
internal val AbstractHomeStatusBinding.tvCancel: TextView get() = supplierTitleText
internal val AbstractHomeStatusBinding.tvNavigation: TextView get() = supplierActionText
internal val AbstractHomeStatusBinding.tvSupplierAction: TextView get() = statusText
internal val AbstractHomeStatusBinding.recyclerView: RecyclerView get() = spaceRecyclerView

/** Views the generated binding does not keep: looked up in its root. */
internal val AbstractHomeStatusBinding.ivAction: ImageView get() = root.findViewById(R.id.iv_action)
internal val AbstractHomeStatusBinding.groupRightControls: View get() = root.findViewById(R.id.group_right_controls)

/** The views BindingDataLambda lays out, by their ids; the content frame is the root layout. */
internal val AbstractHomeStatusBinding.frameContent: ConstraintLayout get() = rootLayout
internal val AbstractHomeStatusBinding.ivStatus: ImageView get() = root.findViewById(R.id.iv_status)
internal val AbstractHomeStatusBinding.center: View get() = root.findViewById(R.id.center)
internal val AbstractHomeStatusBinding.dividerStatus: View get() = root.findViewById(R.id.divider_status)
internal val AbstractHomeStatusBinding.toastFrame: View get() = root.findViewById(R.id.toastSuccessCustomView)
internal val AbstractHomeStatusBinding.frameSupplier: View get() = root.findViewById(R.id.frame_supplier)

package net.zallerel.driver.app.ui.trip

import android.location.Location
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.core.queue.Resource
import androidx.recyclerview.widget.RecyclerView
import app.map.location.LocationLiveData
import locationmodel.LocationResult2
import java.time.Duration
import net.zallerel.driver.app.JobStart
import net.zallerel.driver.app.JobStart.started
import net.zallerel.driver.app.JobStart.tappable
import net.zallerel.driver.app.JobStart.waitFor
import net.zallerel.driver.app.R
import net.zallerel.driver.app.ui.trip.fragment.TripFragment
import net.zallerel.driver.app.ui.trip.fragment.business.PrivoLiaFragment
import net.zallerel.driver.app.ui.trip.fragment.payment.PaymentFragment
import net.zallerel.driver.app.ui.trip.fragment.payment.method.PaymentMethodFragment
import net.zallerel.driver.app.ui.trip.view.payment.PaymentGlobalViewModel
import net.zallerel.driver.app.ui.trip.fragment.payment.adapter.ActionViewItem
import net.zallerel.driver.base.ui.adapters.MultiAdapter
import net.zallerel.driver.backend.Backend
import net.zallerel.driver.backend.Order
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The trip screen the app opens for the accepted order (after JobStart.acceptOffer), as the trip tests drive it. */
class TripScreen(private val backend: Backend) {
    val activity: TripActivity = Robolectric.buildActivity(TripActivity::class.java, started(TripActivity::class.java)).setup().get()
    val screen: View = waitFor { activity.supportFragmentManager.fragments.filterIsInstance<TripFragment>().firstOrNull()?.view }

    /** Taps what [view] finds once it shows and a tap on it counts. */
    fun click(view: () -> View?) = JobStart.click(waitFor { view()?.takeIf { it.isShown && tappable(it) } })

    /** Taps the main button, then waits for [done] at the stand-in and for the app's answer to it. */
    fun press(done: () -> Boolean) {
        click { screen.findViewById(R.id.frame_action) }
        waitFor { synchronized(backend) { done() }.takeIf { it } }
        waitFor { screen.findViewById<View>(R.id.progress_bar).takeIf { !it.isShown } }
    }

    /** The sheet's cancel action (a title row's action label in its detail), once the driver has dragged the sheet open. */
    fun cancelAction(): View {
        JobStart.pullUp(activity.supportFragmentManager.fragments.filterIsInstance<TripFragment>().first().bottomSheetBehavior2!!)
        return waitFor {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            screen.findViewById<RecyclerView>(R.id.recycler_view_detail).findViewById<TextView>(R.id.tv_action)
                ?.takeIf { it.text == "Cancel trip" }
        }
    }

    /** The resumed screen of type [T] in the trip's navigation host. */
    inline fun <reified T : Fragment> shown(): T? = activity.supportFragmentManager.fragments
        .flatMap { it.childFragmentManager.fragments }.filterIsInstance<T>().firstOrNull { it.isResumed }

    /** The main button through arrival and pick-up to the drop-off, then on to [order]'s bill (a taxi's after its fare
     * shows on the ride-road panel). */
    fun toPayment(order: Order): PaymentFragment {
        press { order.points[0]["status"] == "ARRIVED" }
        press { order.points[0]["status"] == "COMPLETED" }
        if (order.serviceType == "RIDE-TAXI") waitFor { // the taxi's ride-road panel renders once its view settles
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            screen.findViewById<TextView>(R.id.tv_price_value).text.takeIf { it.isNotEmpty() }
        }
        press { shown<PaymentFragment>() != null }
        return shown<PaymentFragment>()!!
    }

    /** The bill's action row [id] (PaymentViewModel.ACTION_ID_*), scrolled into view. */
    fun billRow(payment: PaymentFragment, id: String): View? = payment.binding?.recyclerView?.let { list ->
        val position = (list.adapter as MultiAdapter).currentList.indexOfFirst { (it as? ActionViewItem)?.id == id }
        if (position >= 0) list.scrollToPosition(position)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        list.findViewHolderForAdapterPosition(position)?.itemView
    }

    /** [order]'s bill paid by QR, the driver at its drop-off (as the fused provider reports it), once the payment methods
     * the bill offers are loaded (its action compares the order's method with them). */
    fun toQrBill(order: Order): PaymentFragment {
        order.paymentMethod = "qr"
        LocationLiveData.locationLiveData.value = LocationResult2(Location("fused").apply { latitude = 10.7800; longitude = 106.7000 },
            LocationResult2.LocationStatus.NEW)
        val bill = toPayment(order)
        waitFor { ViewModelProvider(activity)[PaymentGlobalViewModel::class.java].paymentMethodState.value as? Resource.Success }
        return bill
    }

    /** [order]'s QR bill, then the method list's company card: its sheet's rows. */
    fun toBusinessCard(order: Order): RecyclerView {
        toQrBill(order)
        click { shown<PaymentFragment>()?.view?.findViewById(R.id.tv_change_payment_method) }
        val methods = waitFor { shown<PaymentMethodFragment>()?.view?.findViewById<RecyclerView>(R.id.recycler_view) }
        // The card opens its sheet only once the driver's config (enable_qr_business_card) has arrived.
        waitFor { shown<PaymentMethodFragment>()?.getViewModelOwner()?.qrBusinessCardEnabled?.value?.takeIf { it } }
        click { (0 until methods.childCount).map { methods.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(R.id.tv_text)?.text == "Business card" } }
        val sheet = waitFor { shown<PrivoLiaFragment>()?.view }
        return waitFor { sheet.findViewById<RecyclerView>(R.id.recycler_view).takeIf { it.childCount == 2 } }
    }
}

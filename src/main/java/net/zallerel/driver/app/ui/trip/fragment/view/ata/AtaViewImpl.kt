package net.zallerel.driver.app.ui.trip.fragment.view.ata

import androidx.fragment.app.viewModels
import androidx.lifecycle.asFlow
import app.confirmreceive.observer.ScreenUpdateHandler
import app.confirmreceive.observer.ViewModelObserver
import app.faceid.coroutine.ObserverDispatch
import app.trip.payment.ResultDispatcher
import app.ui4.collectWhenAttached
import app.ui4.setIfNotEqual
import net.zallerel.driver.app.ui.trip.fragment.TripFragment
import net.zallerel.driver.app.ui.trip.fragment.TripSheetOffsetCollector

/**
 * The ATA panel over the trip map (layout_ata): while the driver heads for the pick-up, the time since the order was
 * assigned counts up against the time allowed (ETA plus the eta_alert buffer), in the error colour once it runs over;
 * under it the late notice (layout_notify_ata) the main button may show. AtaViewModel follows the order and the texts.
 * The panels sit under the status bar, below the ride-road panel of an hourly ride (TripSheetOffsetCollector).
 */
class AtaViewImpl(private val fragment: TripFragment) {

    fun observeData() {
        val owner = fragment.viewLifecycleOwner
        val ata = fragment.viewModels<AtaViewModel>().value
        val order = ObserverDispatch(8, ata)
        val texts = ResultDispatcher(5, ata)
        fragment.tripGlobalViewModel.orderDetail.observe(owner) { order(it) }
        fragment.tripGlobalViewModel.listLanguageLive.observe(owner) { texts(it) }
        val panel = ScreenUpdateHandler(11, fragment)
        val notice = ViewModelObserver(6, fragment)
        ata.screenInfo.observe(owner) { panel(it) }
        ata.aTANotify.observe(owner) { notice(it) }
        // The status bar's height, as the screen measured it, places the panels.
        val trip = fragment.getViewModelOwner()
        trip.deviceInfoState.observe(owner) { trip.ataHeightState.setIfNotEqual(it.statusBarHeight.toFloat()) }
        trip.waitATAIsRideHour.asFlow().collectWhenAttached(owner, TripSheetOffsetCollector<Any>(fragment))
    }
}

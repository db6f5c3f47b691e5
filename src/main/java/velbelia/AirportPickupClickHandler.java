/*
 * Handles a tap on an airport pickup area row by starting a join-queue request for its port. When
 * the item has a port, it launches a coroutine in the parking view model's scope. That coroutine
 * runs JoinAirportQueueSuspend with the port and the view model. An item without a port is
 * ignored. The work is therefore bound to the view model's scope, not to the view that was tapped.
 */
package velbelia;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;

import net.zallerel.driver.app.ui.parking.ParkingViewModel;
import net.zallerel.driver.app.ui.parking.home.HomeParkingFragment;
import net.zallerel.driver.app.ui.parking.home.adapters.AirportPickupAreaItem;
import net.zallerel.driver.base.entity.parking.airport.AirportPickingUpAreaResponse;

import app.ui.parking.JoinAirportQueueSuspend;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.internal.Intrinsics;

public final class AirportPickupClickHandler extends Lambda implements Function2 {
    public final HomeParkingFragment $fragment;

    public AirportPickupClickHandler(HomeParkingFragment homeParkingFragment) {
        super(2);
        this.$fragment = homeParkingFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        View view = (View) obj;
        AirportPickupAreaItem airportPickupAreaItem = (AirportPickupAreaItem) obj2;
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(airportPickupAreaItem, "item");
        AirportPickingUpAreaResponse.ItemPort itemPort2 = airportPickupAreaItem.getData().getItemPort();
        // Without a port there is nothing to join, so nothing is launched.
        if (itemPort2 != null) {
            KProperty<Object>[] properties = HomeParkingFragment.delegatedProperties;
            ParkingViewModel parkingViewModel = this.$fragment.getParkingViewModel();
            // launch returns at once; the outcome is not awaited here.
            BuildersKt.launch(ViewModelKt.getViewModelScope(parkingViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new JoinAirportQueueSuspend(itemPort2, parkingViewModel).run(continuation));
        }
        return Unit.INSTANCE;
    }
}

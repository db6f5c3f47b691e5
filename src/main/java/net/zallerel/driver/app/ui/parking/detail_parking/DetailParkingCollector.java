/*
 * Forwards each parking detail screen state to the map. For every emitted
 * DetailParkingViewModel.ScreenInfo, it runs a DetailStateUpdater through the fragment's
 * MapController under the "PARKING_DETAIL" key. The collector suspends until the controller's
 * execute call finishes. The source object and the fragment given at construction are passed into
 * each updater unchanged.
 */
package net.zallerel.driver.app.ui.parking.detail_parking;

import app.map.MapController;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.FlowCollector;

import lo.o0_2;

public final class DetailParkingCollector<T> implements FlowCollector {
    public final DetailParkingFragment fragment;
    public final o0_2 source;

    public DetailParkingCollector(o0_2 source, DetailParkingFragment detailParkingFragment) {
        this.fragment = detailParkingFragment;
        this.source = source;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        DetailParkingViewModel.ScreenInfo screenInfo = (DetailParkingViewModel.ScreenInfo) value;
        DetailParkingFragment fragment = this.fragment;
        // The MapController is looked up anew on every emission. The updater receives a null
        // continuation of its own, and execute gets the collector's continuation.
        Object result = ((MapController) fragment.mapControllerDelegate.getValue()).execute("PARKING_DETAIL", new DetailStateUpdater(screenInfo, this.source, fragment, null), continuation);
        // The suspension marker is passed up so the flow waits; any completed result is replaced
        // with Unit.
        return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
    }
}

/*
 * Collects each new list of parking view items and passes it to ParkingListUpdater. The update
 * runs under the zone view model's PARKING_LIST lock through withLock.
 */
package velbelia;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.FlowCollector;

import net.zallerel.driver.app.ui.parking.home.HomeParkingFragment;

public final class ParkingListCollector<T> implements FlowCollector {
    public final HomeParkingFragment $fragment;

    public ParkingListCollector(HomeParkingFragment homeParkingFragment) {
        this.$fragment = homeParkingFragment;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        List list = (List) obj;
        HomeParkingFragment homeParkingFragment = this.$fragment;
        Object result = app.map.MapLocksKt.withLock(homeParkingFragment.getZoneViewModel(), "PARKING_LIST", new ParkingListUpdater(homeParkingFragment, list, null), continuation);
        // Passes the suspended marker up when withLock suspends, so the caller resumes later;
        // otherwise returns Unit.
        return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
    }
}

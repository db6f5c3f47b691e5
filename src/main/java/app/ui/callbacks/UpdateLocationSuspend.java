/*
 * Coroutine body that publishes a new driver location on a MapTripViewModel. invoke creates a
 * fresh instance through create, copying the captured view model and Location with the new
 * continuation, and then runs invokeSuspend. invokeSuspend converts the Location to a LatLng and
 * hands it to setIfChanged on the driver-location LiveData together with LocationNearbyComparator.
 * The body has no suspension point, so it finishes in one step.
 */
package app.ui.callbacks;

import android.location.Location;

import net.zallerel.map.utils.exts.GoogleMapKt;

import app.ui4.LiveDataExtensionsKt;

import net.zallerel.driver.app.ui.trip.fragment.view.map.MapTripViewModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "net.zallerel.driver.app.ui.trip.fragment.view.map.MapTripViewModel$updateLocation$1", f = "MapTripViewModel.kt", l = {}, m = "invokeSuspend")
public final class UpdateLocationSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    // Captured at construction and copied by create into each new instance.
    public final MapTripViewModel this$0;
    public final Location $location;

    public UpdateLocationSuspend(MapTripViewModel mapTripViewModel, Location location, Continuation<? super UpdateLocationSuspend> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = mapTripViewModel;
        this.$location = location;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        // Each call runs on a new instance, so no state carries over between invocations.
        return ((UpdateLocationSuspend) create(coroutineScope, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new UpdateLocationSuspend(this.this$0, this.$location, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // LocationNearbyComparator is passed as the closeness test. It returns true for two points
        // closer than 50 by distanceTo and false when its first argument is null.
        LiveDataExtensionsKt.setIfChanged(this.this$0.getDriverLocation(), GoogleMapKt.toLatLng(this.$location), LocationNearbyComparator.INSTANCE);
        return Unit.INSTANCE;
    }
}

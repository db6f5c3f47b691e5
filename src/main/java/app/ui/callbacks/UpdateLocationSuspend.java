package app.ui.callbacks;

import android.location.Location;

import com.google.android.gms.internal.measurement.i1_2;

import app.ui4.LiveDataExtensionsKt;

import net.zallerel.driver.app.ui.trip.fragment.view.map.MapTripViewModel;

@gl.e_2(c = "net.zallerel.driver.app.ui.trip.fragment.view.map.MapTripViewModel$updateLocation$1", f = "MapTripViewModel.kt", l = {}, m = "invokeSuspend")
public final class UpdateLocationSuspend extends gl.i_2 implements nl.p_2 {
    public final MapTripViewModel this$0;
    public final Location $location;

    public UpdateLocationSuspend(MapTripViewModel mapTripViewModel, Location location, el.d_2<? super UpdateLocationSuspend> continuation) {
        super(2, (el.d_2) continuation);
        this.this$0 = mapTripViewModel;
        this.$location = location;
    }

    @Override
    public final Object B(Object obj, Object obj2) {
        io.f0_2 coroutineScope = (io.f0_2) obj;
        return ((UpdateLocationSuspend) b((el.d_2) obj2, coroutineScope)).i(al.w_2.a);
    }

    @Override
    public final el.d_2 b(el.d_2 continuation, Object obj) {
        return new UpdateLocationSuspend(this.this$0, this.$location, continuation);
    }

    @Override
    public final Object i(Object obj) {
        fl.a_2 coroutineSuspended = fl.a_2.COROUTINE_SUSPENDED;
        al.q_2.b(obj);
        // Change detection is left to LocationNearbyComparator, which returns true only for a
        // non-null old position that i1_2.h accepts with 50.
        LiveDataExtensionsKt.setIfChanged(this.this$0.driverLocation, i1_2.m(this.$location), LocationNearbyComparator.INSTANCE);
        return al.w_2.a;
    }
}

package app.ui.parking;

import al.q_2;
import al.w_2;

import io.f0_2;

import map.CameraPosition;

import net.zallerel.driver.app.ui.parking.ParkingViewModel;

import nl.p_2;

import ol.k_2;

import app.ui4.LiveDataExtensionsKt;

/**
 * Pushes a new camera target to the view model unless the airport pickup category is selected.
 */
@gl.e_2(c = "net.zallerel.driver.app.ui.parking.ParkingViewModel$updateCamera$1", f = "ParkingViewModel.kt", l = {}, m = "invokeSuspend")
public final class UpdateCameraCollector extends gl.i_2 implements p_2 {
    public final ParkingViewModel viewModel;
    public final CameraPosition cameraPosition;

    public UpdateCameraCollector(ParkingViewModel parkingViewModel, CameraPosition cameraPosition, el.d_2<? super UpdateCameraCollector> continuation) {
        super(2, (el.d_2) continuation);
        this.viewModel = parkingViewModel;
        this.cameraPosition = cameraPosition;
    }

    @Override
    public final Object B(Object obj, Object obj2) {
        f0_2 coroutineScope = (f0_2) obj;
        return ((UpdateCameraCollector) b((el.d_2) obj2, coroutineScope)).i(w_2.a);
    }

    @Override
    public final el.d_2 b(el.d_2 continuation, Object obj) {
        return new UpdateCameraCollector(this.viewModel, this.cameraPosition, continuation);
    }

    @Override
    public final Object i(Object obj) {
        fl.a_2 coroutineSingletons = fl.a_2.COROUTINE_SUSPENDED;
        q_2.b(obj);
        ParkingViewModel parkingViewModel = this.viewModel;
        // Same key that PlaceTypeCollector emits. In that mode the camera target is left
        // untouched.
        if (!k_2.b(parkingViewModel.selectedCategory.d(), "airport_pickup_area")) {
            // Whether the value is written is decided by CameraMovedPredicate comparing the
            // current and new positions.
            LiveDataExtensionsKt.setIfChanged(parkingViewModel.cameraTarget, this.cameraPosition, CameraMovedPredicate.instance);
        }
        return w_2.a;
    }
}

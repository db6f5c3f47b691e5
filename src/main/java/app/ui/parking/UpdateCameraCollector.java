package app.ui.parking;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

import map.CameraPosition;

import net.zallerel.driver.app.ui.parking.ParkingViewModel;



import app.ui4.LiveDataExtensionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Pushes a new camera target to the view model unless the airport pickup category is selected.
 */
@DebugMetadata(c = "net.zallerel.driver.app.ui.parking.ParkingViewModel$updateCamera$1", f = "ParkingViewModel.kt", l = {}, m = "invokeSuspend")
public final class UpdateCameraCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ParkingViewModel viewModel;
    public final CameraPosition cameraPosition;

    public UpdateCameraCollector(ParkingViewModel parkingViewModel, CameraPosition cameraPosition, Continuation<? super UpdateCameraCollector> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = parkingViewModel;
        this.cameraPosition = cameraPosition;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        return ((UpdateCameraCollector) create(coroutineScope, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new UpdateCameraCollector(this.viewModel, this.cameraPosition, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ParkingViewModel parkingViewModel = this.viewModel;
        // Same key that PlaceTypeCollector emits. In that mode the camera target is left
        // untouched.
        if (!Intrinsics.areEqual(parkingViewModel.selectedCategory.d(), "airport_pickup_area")) {
            // Whether the value is written is decided by CameraMovedPredicate comparing the
            // current and new positions.
            LiveDataExtensionsKt.setIfChanged(parkingViewModel.cameraTarget, this.cameraPosition, CameraMovedPredicate.instance);
        }
        return Unit.INSTANCE;
    }
}

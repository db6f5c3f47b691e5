/*
 * Coroutine body that passes a new camera position into ParkingViewModel.cameraTarget, guarded by
 * the selected category. The position and view model are fixed at construction. create copies both
 * into a fresh instance, and invoke runs that instance's body immediately. The CoroutineScope
 * argument is only used to build the instance and is not kept. The body has no suspension point,
 * so it completes in a single call.
 */
package app.ui.parking;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import app.map.model.CameraTarget;

import net.zallerel.driver.app.ui.parking.ParkingViewModel;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import app.ui4.LiveDataExtensionsKt;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "net.zallerel.driver.app.ui.parking.ParkingViewModel$updateCamera$1", f = "ParkingViewModel.kt", l = {}, m = "invokeSuspend")
public final class UpdateCameraCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final ParkingViewModel viewModel;
    public final CameraTarget cameraPosition;

    public UpdateCameraCollector(ParkingViewModel parkingViewModel, CameraTarget cameraPosition, kotlin.coroutines.Continuation<? super UpdateCameraCollector> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.viewModel = parkingViewModel;
        this.cameraPosition = cameraPosition;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        return ((UpdateCameraCollector) create(coroutineScope, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // Only the view model and position are carried over. Each run gets its own instance
        // holding the same captured values.
        return new UpdateCameraCollector(this.viewModel, this.cameraPosition, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine is resumed with a failure result, that exception is rethrown here.
        ResultKt.throwOnFailure(obj);
        ParkingViewModel parkingViewModel = this.viewModel;
        // Same key that PlaceTypeCollector emits. In that mode the camera target is left
        // untouched once it has one: the airport setting may open that tab before the camera's first report.
        if (!Intrinsics.areEqual(parkingViewModel.selectedCategory.getValue(), "airport_pickup_area") || parkingViewModel.cameraTarget.getValue() == null) {
            // The shared CameraMovedPredicate instance is handed to setIfChanged as the comparison
            // between targets. It holds no state, so one instance serves every update.
            LiveDataExtensionsKt.setIfChanged(parkingViewModel.cameraTarget, this.cameraPosition, CameraMovedPredicate.instance);
        }
        return Unit.INSTANCE;
    }
}

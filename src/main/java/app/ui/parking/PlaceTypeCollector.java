/*
 * Coroutine body that decides the parking place-type key and writes it into the MutableLiveData
 * passed as its scope. It reads ParkingViewModel's airport-setting state once and writes
 * "airport_pickup_area" when that state is a success whose setting enables airport slots.
 * Otherwise it writes "gsm-car-parking". invoke calls create to get a fresh instance holding the
 * scope, then runs invokeSuspend straight away. The body has no suspension point, so it finishes
 * in a single call.
 */
package app.ui.parking;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.lifecycle.MutableLiveData;

import net.zallerel.driver.app.model.AirportSetting;
import net.zallerel.driver.app.ui.parking.ParkingViewModel;


import app.core.queue.ApiResultUtils;
import app.core.queue.Resource;

import common.BooleanChecksKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "net.zallerel.driver.app.ui.parking.ParkingViewModel$placeType$1", f = "ParkingViewModel.kt", l = {}, m = "invokeSuspend")
public final class PlaceTypeCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object liveDataScope;
    public final ParkingViewModel viewModel;

    public PlaceTypeCollector(ParkingViewModel parkingViewModel, Continuation<? super PlaceTypeCollector> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = parkingViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        MutableLiveData scope = (MutableLiveData) obj;
        // Each invoke builds a new instance, so liveDataScope belongs to that run only.
        return ((PlaceTypeCollector) create(scope, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        PlaceTypeCollector placeTypeCollector = new PlaceTypeCollector(this.viewModel, continuation);
        // invokeSuspend casts this stored scope to MutableLiveData, so it must be set here before
        // the body runs.
        placeTypeCollector.liveDataScope = obj;
        return placeTypeCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine is resumed with a failure result, that exception is rethrown here.
        ResultKt.throwOnFailure(obj);
        MutableLiveData scope = (MutableLiveData) this.liveDataScope;
        // The state is read once as a snapshot. A later change to the airport setting does not
        // rerun this body by itself.
        Resource<AirportSetting> value = this.viewModel.getAirportSettingState().getValue();
        Boolean bool = null;
        // Any missing link leaves bool null: no state yet, a non-success Resource, null data, or a
        // null flag.
        if (value != null) {
            Resource.Success successOrNull = ApiResultUtils.successOrNull(value);
            if (successOrNull != null) {
                AirportSetting airportSetting = (AirportSetting) successOrNull.data;
                if (airportSetting != null) {
                    bool = airportSetting.getEnableAirportSlot();
                }
            }
        }
        // Example: a success holding enableAirportSlot true gives the airport key. A loading or
        // error state leaves bool null, and the else branch covers every value isTrue rejects.
        if (BooleanChecksKt.isTrue(bool)) {
            scope.setValue("airport_pickup_area");
        } else {
            scope.setValue("gsm-car-parking");
        }
        return Unit.INSTANCE;
    }
}

package app.ui.parking;

import al.q_2;
import al.w_2;

import androidx.lifecycle.a0_2;
import androidx.lifecycle.b0_2;

import net.zallerel.driver.app.model.AirportSetting;
import net.zallerel.driver.app.ui.parking.ParkingViewModel;

import nl.p_2;

import app.core.queue.ApiResultUtils;
import app.core.queue.Resource;

import util.DetectorFactory;

/**
 * Emits the place category once into the live-data scope: "airport_pickup_area" when airport slots
 * are enabled, otherwise "gsm-car-parking".
 */
@gl.e_2(c = "net.zallerel.driver.app.ui.parking.ParkingViewModel$placeType$1", f = "ParkingViewModel.kt", l = {}, m = "invokeSuspend")
public final class PlaceTypeCollector extends gl.i_2 implements p_2 {
    public Object liveDataScope;
    public final ParkingViewModel viewModel;

    public PlaceTypeCollector(ParkingViewModel parkingViewModel, el.d_2<? super PlaceTypeCollector> continuation) {
        super(2, (el.d_2) continuation);
        this.viewModel = parkingViewModel;
    }

    @Override
    public final Object B(Object obj, Object obj2) {
        a0_2 scope = (a0_2) obj;
        return ((PlaceTypeCollector) b((el.d_2) obj2, scope)).i(w_2.a);
    }

    @Override
    public final el.d_2 b(el.d_2 continuation, Object obj) {
        // Each run gets a fresh instance holding its own scope, so liveDataScope is never shared
        // between runs.
        PlaceTypeCollector placeTypeCollector = new PlaceTypeCollector(this.viewModel, continuation);
        placeTypeCollector.liveDataScope = obj;
        return placeTypeCollector;
    }

    @Override
    public final Object i(Object obj) {
        fl.a_2 coroutineSingletons = fl.a_2.COROUTINE_SUSPENDED;
        q_2.b(obj);
        b0_2 scope = (a0_2) this.liveDataScope;
        // Reads the current state once without waiting. A null state, a non-success result, null
        // data or a null flag each leave bool null.
        Resource<AirportSetting> value = this.viewModel.airportSettingState.d();
        Boolean bool = null;
        if (value != null) {
            Resource.Success successOrNull = ApiResultUtils.successOrNull(value);
            if (successOrNull != null) {
                AirportSetting airportSetting = (AirportSetting) successOrNull.data;
                if (airportSetting != null) {
                    bool = airportSetting.enableAirportSlot;
                }
            }
        }
        if (DetectorFactory.isTrue(bool)) {
            scope.k("airport_pickup_area");
        } else {
            scope.k("gsm-car-parking");
        }
        return w_2.a;
    }
}

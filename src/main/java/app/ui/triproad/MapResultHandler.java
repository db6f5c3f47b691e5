/*
 * One Function1 serves four screens. The variant chooses what type the fragment is cast to and
 * which view model receives the map: 0 is the trip road fragment, 1 the OTP input dialog, 2 the
 * customer phone dialog, and any other value the EV charging history fragment. Each branch rejects
 * a null map, forwards it to that view model's sendText and returns Unit.
 */
package app.ui.triproad;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import androidx.fragment.app.Fragment;

import app.base.viewmodel.BaseViewModel;
import app.trip.promotion.InputCustomerPhoneDialog;
import app.ui.fragment.InputCustomerOtpDialog;

import java.util.Map;

import net.zallerel.driver.app.ui.main.fragment.ev_charging.history.HistoryEVChargingFragment;
import net.zallerel.driver.app.ui.main.fragment.ev_charging.history.HistoryEVChargingViewModel;
import net.zallerel.driver.app.ui.main.fragment.trip_road.TripRoadFragment;
import net.zallerel.driver.app.ui.trip.fragment.promotion.input_customer_otp.InputCustomerOtpViewModel;
import net.zallerel.driver.app.ui.trip.fragment.promotion.input_customer_phone.InputCustomerPhoneViewModel;
import kotlin.jvm.internal.Intrinsics;



public final class MapResultHandler extends Lambda implements Function1 {
    /**
     * Must match the real type of the fragment; a mismatch fails with ClassCastException on the
     * first invoke, not at construction.
     */
    public final int variant;
    public final Fragment fragment;

    public MapResultHandler(int i, Fragment fragment) {
        super(1);
        this.variant = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                Map map = (Map) obj;
                BaseViewModel viewModelOwner = ((TripRoadFragment) this.fragment).getViewModelOwner();
                // A null map throws NullPointerException here before sendText is reached.
                Intrinsics.checkNotNull(map);
                viewModelOwner.sendText(map);
                return Unit.INSTANCE;
            case 1:
                Map map2 = (Map) obj;
                BaseViewModel baseViewModel = (InputCustomerOtpViewModel) ((InputCustomerOtpDialog) this.fragment).getOtpViewModel();
                Intrinsics.checkNotNull(map2);
                baseViewModel.sendText(map2);
                return Unit.INSTANCE;
            case 2:
                Map map3 = (Map) obj;
                BaseViewModel baseViewModel2 = (InputCustomerPhoneViewModel) ((InputCustomerPhoneDialog) this.fragment).getInputPhoneViewModel();
                Intrinsics.checkNotNull(map3);
                baseViewModel2.sendText(map3);
                return Unit.INSTANCE;
            // Covers variant 3 and every other value not matched above.
            default:
                Map map4 = (Map) obj;
                BaseViewModel baseViewModel3 = (HistoryEVChargingViewModel) ((HistoryEVChargingFragment) this.fragment).getViewModelOwner();
                Intrinsics.checkNotNull(map4);
                baseViewModel3.sendText(map4);
                return Unit.INSTANCE;
        }
    }
}

/*
 * Routes one observed value to a view model belonging to one of several fragments, with the
 * fragment type and the target picked by caseIndex, which is fixed at construction. Each case
 * casts the stored fragment and the incoming value to the types it expects, and rejects a null
 * value through checkNotNull. It then either forwards a map to sendText or writes the value into a
 * LiveData with setIfNotEqual, so observers only fire when the value changes. A call that does not
 * throw returns Unit.
 */
package app.deeplink.order;

import kotlin.Unit;

import androidx.fragment.app.Fragment;

import app.base.viewmodel.BaseViewModel;
import app.core.queue.Resource;
import app.voucher.glue.EnterVoucherCodeDialog;

import java.util.Map;

import net.zallerel.driver.app.ui.home.HomeViewModel;
import net.zallerel.driver.app.ui.home.input_phone.InputPhoneFragment;
import net.zallerel.driver.app.ui.home.input_phone.InputPhoneViewModel;
import net.zallerel.driver.app.ui.home.input_phone.provider_sms.OTPProviderBottomSheetFragment;
import net.zallerel.driver.app.ui.home.input_phone.provider_sms.OTPProviderViewModel;
import net.zallerel.driver.app.ui.main.fragment.now.NowFragment;
import net.zallerel.driver.app.ui.main.fragment.now.NowViewModel;
import net.zallerel.driver.app.ui.trip.fragment.TripFragment;
import net.zallerel.driver.app.ui.trip.fragment.TripViewModel;
import net.zallerel.driver.app.ui.trip.fragment.promotion.PromotionFragment;
import net.zallerel.driver.app.ui.trip.fragment.promotion.PromotionViewModel;
import net.zallerel.driver.base.entity.CountryData;
import net.zallerel.driver.base.entity.ProviderSMS;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import app.ui4.LiveDataExtensionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Kotlin one-argument function; the 1 passed to Lambda is its arity, and the caller must pair each
 * index with the matching fragment type or the casts in invoke throw ClassCastException.
 */
public final class FragmentDataCallback extends Lambda implements Function1 {

    /**
     * Branch selector for invoke: 0 NowFragment, 1 InputPhoneFragment, 3 PromotionFragment, 4
     * EnterVoucherCodeDialog; 2, negatives and anything above 4 fall to the throwing default.
     */
    public final int caseIndex;
    public final Fragment fragment;

    public FragmentDataCallback(int caseIndex, Fragment fragment) {
        super(1);
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    @Override // nl.Function1
    public final Object invoke(Object obj) {
        switch (caseIndex) {
            case 0:
                Map map = (Map) obj;
                // The view model comes from the fragment's lazy holder, so getValue may create it
                // on first use.
                BaseViewModel baseViewModel =
                        (NowViewModel) ((NowFragment) fragment).nowViewModel.getValue();
                // A null map throws NullPointerException here, before sendText is reached.
                Intrinsics.checkNotNull(map);
                baseViewModel.sendText(map);
                return Unit.INSTANCE;
            case 1:
                CountryData countryData = (CountryData) obj;
                InputPhoneFragment inputPhoneFragment = (InputPhoneFragment) fragment;
                InputPhoneViewModel viewModelOwner = inputPhoneFragment.getViewModelOwner();
                Intrinsics.checkNotNull(countryData);
                // The selected country is stored in the view model before its code is persisted,
                // so a failure while saving still leaves the selection visible.
                LiveDataExtensionsKt.setIfNotEqual(viewModelOwner.selectedCountry, countryData);
                HomeViewModel homeViewModel = inputPhoneFragment.getHomeViewModel();
                String str = countryData.getCountryCode();
                // A country with no code saves "" rather than skipping the write, so a previously
                // stored code is overwritten with an empty one.
                if (str == null) {
                    str = "";
                }
                homeViewModel.authSharedPrefs.setCountryCode(str);
                return Unit.INSTANCE;
            /* Case 2 is the OTP provider sheet's former observer (the sheet's handleNavigationView does its work now); the default case is TripFragment's
             *
             * former observer (TripFragment observes orderDetailState itself). Nothing in the build creates them.
            case 2:
                ProviderSMS providerSMS = (ProviderSMS) obj;
                OTPProviderViewModel oTPProviderViewModel =
                        (OTPProviderViewModel)
                                ((OTPProviderBottomSheetFragment) fragment)
                                        .otpViewModel.getValue();
                Intrinsics.checkNotNull(providerSMS);
                // The provider is written only after the null check above passes.
                LiveDataExtensionsKt.setIfNotEqual(oTPProviderViewModel.selectedProvider, providerSMS);
                return Unit.INSTANCE;
            */
            case 3:
                String str2 = (String) obj;
                PromotionViewModel viewModelOwner2 =
                        ((PromotionFragment) fragment).getViewModelOwner();
                Intrinsics.checkNotNull(str2);
                // Writing the same code twice leaves inputCode untouched and its observers silent.
                LiveDataExtensionsKt.setIfNotEqual(viewModelOwner2.inputCode, str2);
                return Unit.INSTANCE;
            case 4:
                Map map2 = (Map) obj;
                BaseViewModel baseViewModel2 =
                        ((EnterVoucherCodeDialog) fragment).getVoucherViewModel();
                // Same null rule as case 0, applied to the voucher dialog's view model.
                Intrinsics.checkNotNull(map2);
                baseViewModel2.sendText(map2);
                return Unit.INSTANCE;
            /*
            // Every caseIndex outside 0 to 4 casts the fragment to TripFragment and the value to
            // Resource.
            default:
                Resource resource = (Resource) obj;
                TripViewModel viewModelOwner3 =
                    ((TripFragment) fragment).getViewModelOwner();
                Intrinsics.checkNotNull(resource);
                LiveDataExtensionsKt.setIfNotEqual(viewModelOwner3.orderDetailState, resource);
                return Unit.INSTANCE;
            */
            default:
                // The message carries the index, for example "caseIndex 2" when this class is
                // built with 2.
                throw new IllegalStateException("caseIndex " + caseIndex);
        }
    }
}

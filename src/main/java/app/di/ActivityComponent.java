/*
 * Wires activity-scoped dependencies. Each injection method copies values from the AppComponent's
 * providers into fields of one activity type. The component also hands out fragment builders and
 * the view model factory for its activity. ServiceComponent.SubComponent.build() creates it with
 * the application component and the retained component that built it, and both references stay
 * fixed for its lifetime. Fragment builders receive this component itself, so a FragmentInjector
 * can send its view model factory request back here. The factory pairs a fixed set of view model
 * class names with a builder over the app and retained components.
 */
package app.di;

import net.zallerel.driver.app.ui.home.HomeActivity;
import net.zallerel.driver.app.ui.main.MainActivity;
import net.zallerel.driver.app.ui.webview.WebActivity;
import net.zallerel.driver.app.ui.webview.WebContributeActivity;
import net.zallerel.driver.app.ui.webview.WebDetailContributeActivity;
import net.zallerel.driver.app.ui.webview.WebVehicleSafetyActivity;

//
// Components
//

public final class ActivityComponent extends ComposedContract {

    //
    // Fields
    //

    public final ActivityComponent self = this;
    /**
     * Source of every injected value in this class; all of them come from its localSettings and
     * authStorage providers.
     */
    public final AppComponent appComponent;
    /**
     * Read only when building the view model factory, where it is passed to
     * ViewModelFactory.Builder.
     */
    public final ServiceComponent serviceComponent;

    //
    // Initializers
    //

    public ActivityComponent(AppComponent appComponent, ServiceComponent serviceComponent) {
        // Both references are stored as given with no null check, so a null appComponent only
        // fails later, at the first injection.
        this.appComponent = appComponent;
        this.serviceComponent = serviceComponent;
    }

    //
    // Injections
    //

    @Override
    public void onHomeActivityReady(HomeActivity homeActivity) {
        // The home activity gets only the localSettings value; its appManager field stays unset
        // until this method runs.
        homeActivity.appManager = appComponent.localSettings.get();
    }

    /**
     * The main activity is the only activity here that takes two values, the localSettings value
     * and the authStorage value.
     */
    @Override
    public void injectMainActivity(MainActivity mainActivity) {
        // Each field is filled by its own provider call, and the two assignments do not depend on
        // each other, so their order does not matter.
        mainActivity.appManager = appComponent.localSettings.get();
        mainActivity.authSharedPrefs = appComponent.authStorage.get();
    }

    /**
     * Which injectInto overload runs depends on the declared type of the argument at the call
     * site, not on its runtime class.
     */
    @Override
    public void injectInto(WebActivity webActivity) {
        webActivity.authSharedPrefs = appComponent.authStorage.get();
    }

    /**
     * Same single assignment as the WebActivity overload: authSharedPrefs receives the authStorage
     * value.
     */
    @Override
    public void injectInto(WebContributeActivity webActivity) {
        webActivity.authSharedPrefs = appComponent.authStorage.get();
    }

    /**
     * Like the other web overloads, only authSharedPrefs is filled.
     */
    @Override
    public void injectInto(WebDetailContributeActivity webActivity) {
        webActivity.authSharedPrefs = appComponent.authStorage.get();
    }


    /**
     * Last web overload; it also fills only authSharedPrefs from authStorage.
     */
    @Override
    public void injectInto(WebVehicleSafetyActivity webActivity) {
        webActivity.authSharedPrefs = appComponent.authStorage.get();
    }

    //
    // Subcomponents
    //

    @Override
    public FragmentInjector.Builder fragmentComponentBuilder() {
        // Each call returns a new builder. Passing self lets every fragment component built from
        // it forward getHiltInternalFactoryFactory back to this activity component.
        return new FragmentInjector.Builder(appComponent, self);
    }

    //
    // Factories
    //

    @Override
    public dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Entries are plain strings, so a renamed or moved class is not caught at compile time.
        // Several simple names repeat (SettingViewModel four times, ScanViewModel three times,
        // EReceiptViewModel, IncomeViewModel, OnGoingViewModel, SafetyViewModel,
        // NotificationViewModel, ValdeVikViewModel and BeltaDexTimeoutViewModel twice each),
        // so every entry must stay fully qualified. The list is ordered by simple class name, with
        // ties ordered by package.
        java.util.Set<String> viewModelClassList = com.google.common.collect.ImmutableSet.of(
                "net.zallerel.driver.app.ui.trip.fragment.view.accept.ActionTripViewModel",
                "net.zallerel.driver.app.ui.trip.fragment.view.add_on.AddOnViewModel",
                "net.zallerel.driver.app.ui.main.fragment.address.AddressViewModel",
                "net.zallerel.driver.app.ui.trip.fragment.view.ata.AtaViewModel",
                "net.zallerel.driver.app.ui.main.fragment.update_profile.avatar_preview.AvatarPreviewViewModel",
                "net.zallerel.driver.app.ui.home.banned.BannedViewModel",
                "net.zallerel.driver.app.ui.common.blank.BlankViewModel",
                "net.zallerel.driver.app.ui.trip.fragment.business.PrivoLiaViewModel",
                "net.zallerel.driver.app.ui.trip.fragment.business.pin.WelteNexViewModel",
                "net.zallerel.driver.app.ui.trip.fragment.business.scan.CalriRoViewModel",
                "net.zallerel.driver.app.ui.trip.fragment.confirm_cancel.CancelTripViewModel",
                "net.zallerel.driver.app.ui.main.fragment.main_nav.view.charge.ChargeViewModel",
                "net.zallerel.driver.app.ui.chat.ChatShareViewModel",
                "net.zallerel.driver.app.ui.chat.view.chat_screen.ChatViewModel",
                "net.zallerel.driver.app.ui.faceid.CheckInViewModel",
                "net.zallerel.driver.app.ui.common.order_pr_v2.child.ChildQrOrderViewModel",
                "net.zallerel.driver.app.ui.home.input_phone.choose_contry.ChooseCountryViewModel",
                "net.zallerel.driver.app.ui.main.fragment.cod.CodViewModel",
                "net.zallerel.driver.app.ui.trip.fragment.confirm_customer.ConfirmCustomerViewModel",
                "net.zallerel.driver.app.ui.trip.fragment.business_delivery_service.ConfirmDeliveryViewModel",
                "net.zallerel.driver.app.ui.trip.fragment.confirm_payment_failed.ConfirmPaymentFailedViewModel",
                "net.zallerel.driver.app.ui.trip.fragment.confirm_receive.ConfirmReceiveViewModel",
                "net.zallerel.driver.app.ui.trip.fragment.confirm_share_location.ConfirmShareLocationViewModel",
                "net.zallerel.driver.app.ui.main.fragment.main_nav.ControlMainViewModel",
                "net.zallerel.driver.app.ui.main.fragment.profile.confirm_delete.DeleteConfirmViewModel",
                "net.zallerel.driver.app.ui.main.fragment.profile.confirm_delete.DeleteViewModel",
                "net.zallerel.driver.app.ui.parking.detail_charge.DetailChargeViewModel",
                "net.zallerel.driver.app.ui.wallet.fragment.detail_method.DetailMethodViewModel",
                "net.zallerel.driver.app.ui.parking.detail_parking.DetailParkingViewModel",
                "net.zallerel.driver.app.ui.common.notify_e_receipt.EReceiptViewModel",
                "net.zallerel.driver.app.ui.trip.fragment.payment.view.e_receipt.EReceiptViewModel",
                "net.zallerel.driver.app.ui.main.fragment.ev_charging.EVChargingViewModel",
                "net.zallerel.driver.app.ui.faceid.EnrolViewModel",
                "net.zallerel.driver.app.ui.trip.fragment.promotion.enter_voucher_code.EnterVoucherCodeViewModel",
                "net.zallerel.driver.app.ui.main.fragment.eye_warning.reject.EyeRejectViewModel",
                "net.zallerel.driver.app.ui.main.fragment.eye_warning.ValdeVikViewModel",
                "net.zallerel.driver.app.ui.main.view.eye_warning.ValdeVikViewModel",
                "net.zallerel.driver.app.ui.common.notify_gps.GPSNotifyViewModel",
                "net.zallerel.driver.app.ui.main.view.get_package.GetPackageViewModel",
                "net.zallerel.driver.app.ui.trip.fragment.view.go_home.GoHomeViewModel",
                "net.zallerel.driver.app.ui.main.fragment.heat_map_detail.HeatMapDetailViewModel",
                "net.zallerel.driver.app.ui.main.fragment.main_nav.view.heatmap.HeatMapMainViewModel",
                "net.zallerel.driver.app.ui.main.fragment.ev_charging.history.HistoryEVChargingViewModel",
                "net.zallerel.driver.app.ui.parking.home.HomeParkingViewModel",
                "net.zallerel.driver.app.ui.home.HomeViewModel",
                "net.zallerel.driver.app.ui.trip.fragment.view.hour.HourViewModel",
                "net.zallerel.driver.app.ui.common.notify_income.IncomeViewModel",
                "net.zallerel.driver.app.ui.main.fragment.income.IncomeViewModel",
                "net.zallerel.driver.app.ui.trip.fragment.promotion.input_customer_otp.InputCustomerOtpViewModel",
                "net.zallerel.driver.app.ui.trip.fragment.promotion.input_customer_phone.InputCustomerPhoneViewModel",
                "net.zallerel.driver.app.ui.home.input_phone.InputPhoneViewModel",
                "net.zallerel.driver.app.ui.main.fragment.left_menu.LeftMenuViewModel",
                "net.zallerel.driver.app.ui.main.view.location.LocationViewModel",
                "net.zallerel.driver.app.ui.common.notify_lock_dispatch_timeout.BeltaDexTimeoutViewModel",
                "net.zallerel.driver.app.ui.common.view.lock_dispatch_timeout.BeltaDexTimeoutViewModel",
                "net.zallerel.driver.app.ui.main.fragment.profile.confirm_logout.LogoutConfirmViewModel",
                "net.zallerel.driver.app.ui.main.fragment.main_nav.MainFaceIdViewModel",
                "net.zallerel.driver.app.ui.main.fragment.main_nav.MainNavViewModel",
                "net.zallerel.driver.app.ui.main.MainViewModel",
                "net.zallerel.driver.app.ui.trip.fragment.view.map.MapTripViewModel",
                "net.zallerel.driver.app.ui.trip.fragment.notify_new_ride_connect.NewObvoViaViewModel",
                "net.zallerel.driver.app.ui.trip.fragment.notify_new_trip.NewTripViewModel",
                "net.zallerel.driver.app.ui.notification.detail.NotificationDetailViewModel",
                "net.zallerel.driver.app.ui.notification.list.NotificationListViewModel",
                "net.zallerel.driver.app.ui.main.view.notification.NotificationViewModel",
                "net.zallerel.driver.app.ui.notification.NotificationViewModel",
                "net.zallerel.driver.app.ui.main.fragment.now.NowViewModel",
                "net.zallerel.driver.app.ui.home.input_phone.provider_sms.OTPProviderViewModel",
                "net.zallerel.driver.app.ui.home.onboarding.OnBoardingViewModel",
                "net.zallerel.driver.app.ui.main.fragment.main_nav.view.ongoing.OnGoingMainViewModel",
                "net.zallerel.driver.app.ui.common.on_going.OnGoingViewModel",
                "net.zallerel.driver.app.ui.trip.fragment.view.on_going.OnGoingViewModel",
                "net.zallerel.driver.app.ui.main.view.order.OngoingMainViewModel",
                "net.zallerel.driver.app.ui.wallet.fragment.open_web.OpenWebViewModel",
                "net.zallerel.driver.app.ui.main.fragment.map_contribute.OptionPhotoViewModel",
                "net.zallerel.driver.app.ui.main.fragment.update_profile.option_select_image.OptionSelectImageViewModel",
                "net.zallerel.driver.app.ui.order.OrderGlobalViewModel",
                "net.zallerel.driver.app.ui.main.fragment.order_history.child.OrderHistoryChildViewModel",
                "net.zallerel.driver.app.ui.main.fragment.order_history.OrderHistoryViewModel",
                "net.zallerel.driver.app.ui.order.fragment.OrderViewModel",
                "net.zallerel.driver.app.ui.home.otp.OtpViewModel",
                "net.zallerel.driver.app.ui.parking.ParkingViewModel",
                "net.zallerel.driver.app.ui.trip.view.payment.PaymentGlobalViewModel",
                "net.zallerel.driver.app.ui.trip.fragment.payment.method.PaymentMethodViewModel",
                "net.zallerel.driver.app.ui.trip.fragment.payment.PaymentViewModel",
                "net.zallerel.driver.app.ui.common.permission.PermissionViewModel",
                "net.zallerel.driver.app.ui.chat.view.preview_screen.PreviewViewModel",
                "net.zallerel.driver.app.ui.main.fragment.update_profile.ProfileUpdateViewModel",
                "net.zallerel.driver.app.ui.main.fragment.profile.ProfileViewModel",
                "net.zallerel.driver.app.ui.trip.fragment.promotion.detail.PromotionDetailViewModel",
                "net.zallerel.driver.app.ui.trip.fragment.promotion.PromotionViewModel",
                "net.zallerel.driver.app.ui.common.order_qr.QrOrderViewModel",
                "net.zallerel.driver.app.ui.trip.fragment.payment.qr.QrPaymentViewModel",
                "net.zallerel.driver.app.ui.common.notify_rating.RatingViewModel",
                "net.zallerel.driver.app.ui.home.register.RegisterViewModel",
                "net.zallerel.driver.app.ui.trip.fragment.view.ride_connecting.ObvoViaViewModel",
                "net.zallerel.driver.app.ui.main.fragment.trip_road.confirm.RideRoadConfirmViewModel",
                "net.zallerel.driver.app.service.safety.view.SafetyViewModel",
                "net.zallerel.driver.app.ui.trip.fragment.view.safety.SafetyViewModel",
                "net.zallerel.driver.app.ui.trip.fragment.safety_warning.SafetyWarningViewModel",
                "net.zallerel.driver.app.ui.common.qr.ScanViewModel",
                "net.zallerel.driver.app.ui.common.scan_qr.ScanViewModel",
                "net.zallerel.driver.app.ui.trip.fragment.scan_qr.ScanViewModel",
                "net.zallerel.driver.app.ui.trip.fragment.confirm_cancel.image.SelectImageViewModel",
                "net.zallerel.driver.app.ui.wallet.fragment.select_method.SelectMethodViewModel",
                "net.zallerel.driver.app.ui.main.fragment.setting.SettingViewModel",
                "net.zallerel.driver.app.ui.main.view.setting.SettingViewModel",
                "net.zallerel.driver.app.ui.order.view.setting.SettingViewModel",
                "net.zallerel.driver.app.ui.trip.view.setting.SettingViewModel",
                "net.zallerel.driver.app.ui.splash.SplashViewModel",
                "net.zallerel.driver.app.ui.main.fragment.status_driver.StatusViewModel",
                "net.zallerel.driver.app.ui.home.submitted.SubmittedViewModel",
                "net.zallerel.driver.app.ui.trip.fragment.surcharge.SurchargeViewModel",
                "net.zallerel.driver.app.ui.common.notify_trip_cancel.TripCancelViewModel",
                "net.zallerel.driver.app.ui.main.fragment.trip_detail.TripDetailViewModel",
                "net.zallerel.driver.app.ui.trip.TripGlobalViewModel",
                "net.zallerel.driver.app.ui.main.fragment.trip_road.TripRoadViewModel",
                "net.zallerel.driver.app.ui.trip.fragment.TripViewModel",
                "net.zallerel.driver.app.ui.common.order_pr_v2.V2QrOrderViewModel",
                "net.zallerel.driver.app.ui.trip.fragment.payment.qr_viet.VietQrPaymentViewModel",
                "net.zallerel.driver.app.ui.wallet.WalletGlobalViewModel",
                "net.zallerel.driver.app.ui.wallet.fragment.history.WalletHistoryViewModel",
                "net.zallerel.driver.app.ui.wallet.fragment.detail_transaction.WalletTransactionDetailViewModel",
                "net.zallerel.driver.app.ui.wallet.fragment.WalletViewModel",
                "net.zallerel.driver.app.ui.webview.WebViewModel",
                "net.zallerel.driver.app.ui.wallet.fragment.withdraw.WithdrawViewModel"
        );
        // Built fresh on every call from the app and retained components only; this activity
        // component itself is not handed to it.
        ViewModelFactory.Builder stackTraceTransformer = new ViewModelFactory.Builder(
                appComponent,
                serviceComponent
        );
        // Hilt's factory sends a view model through the builder only when the class's fully
        // qualified name is in the set; any other class goes to the default factory.
        // ImmutableSet.of throws on a null entry and keeps an exact duplicate string once. Every
        // call of this method builds a new set, a new builder and a new factory factory.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(viewModelClassList, stackTraceTransformer);
    }

}

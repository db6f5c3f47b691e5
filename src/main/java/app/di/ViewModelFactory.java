/*
 * Supplies 126 view models to Hilt through one numbered provider per class. Each field holds a
 * ViewModelSupplier bound to an index from 0 to 125. getHiltViewModelMap files those suppliers
 * under fully qualified class names, and a supplier's get() turns its index into one constructor
 * call whose dependencies come from the shared AppComponent. The Builder gathers the AppComponent,
 * a ServiceComponent and the SavedStateHandle of the view model being created, and build() makes a
 * new factory from them. Indices 0 to 99 route to getViewModel and 100 to 125 to getViewModel1, so
 * a field's index, its switch case and its map key must all name the same class.
 */
package app.di;

import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import favorites.FavoritesUseCase;

import app.rpc.ChannelFactory;
import app.rpc.ChannelHolder;

import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URISyntaxException;
import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;



import net.zallerel.driver.app.platform.DriverApplication;
import net.zallerel.driver.app.service.safety.view.SafetyViewModel;
import net.zallerel.driver.app.ui.chat.ChatShareViewModel;
import net.zallerel.driver.app.ui.chat.view.chat_screen.ChatViewModel;
import net.zallerel.driver.app.ui.chat.view.preview_screen.PreviewViewModel;
import net.zallerel.driver.app.ui.common.blank.BlankViewModel;
import net.zallerel.driver.app.ui.common.notify_e_receipt.EReceiptViewModel;
import net.zallerel.driver.app.ui.common.notify_gps.GPSNotifyViewModel;
import net.zallerel.driver.app.ui.common.notify_income.IncomeViewModel;
import net.zallerel.driver.app.ui.common.notify_lock_dispatch_timeout.BeltaDexTimeoutViewModel;
import net.zallerel.driver.app.ui.common.notify_rating.RatingViewModel;
import net.zallerel.driver.app.ui.common.notify_trip_cancel.TripCancelViewModel;
import net.zallerel.driver.app.ui.common.on_going.OnGoingViewModel;
import net.zallerel.driver.app.ui.common.order_pr_v2.V2QrOrderViewModel;
import net.zallerel.driver.app.ui.common.order_pr_v2.child.ChildQrOrderViewModel;
import net.zallerel.driver.app.ui.common.order_qr.QrOrderViewModel;
import net.zallerel.driver.app.ui.common.permission.PermissionViewModel;
import net.zallerel.driver.app.ui.common.qr.ScanViewModel;
import net.zallerel.driver.app.ui.faceid.CheckInViewModel;
import net.zallerel.driver.app.ui.faceid.EnrolViewModel;
import net.zallerel.driver.app.ui.home.HomeViewModel;
import net.zallerel.driver.app.ui.home.banned.BannedViewModel;
import net.zallerel.driver.app.ui.home.input_phone.InputPhoneViewModel;
import net.zallerel.driver.app.ui.home.input_phone.choose_contry.ChooseCountryViewModel;
import net.zallerel.driver.app.ui.home.input_phone.provider_sms.OTPProviderViewModel;
import net.zallerel.driver.app.ui.home.onboarding.OnBoardingViewModel;
import net.zallerel.driver.app.ui.home.otp.OtpViewModel;
import net.zallerel.driver.app.ui.home.register.RegisterViewModel;
import net.zallerel.driver.app.ui.home.submitted.SubmittedViewModel;
import net.zallerel.driver.app.ui.main.MainViewModel;
import net.zallerel.driver.app.ui.main.fragment.address.AddressViewModel;
import net.zallerel.driver.app.ui.main.fragment.cod.CodViewModel;
import net.zallerel.driver.app.ui.main.fragment.ev_charging.EVChargingViewModel;
import net.zallerel.driver.app.ui.main.fragment.ev_charging.history.HistoryEVChargingViewModel;
import net.zallerel.driver.app.ui.main.fragment.eye_warning.ValdeVikViewModel;
import net.zallerel.driver.app.ui.main.fragment.eye_warning.reject.EyeRejectViewModel;
import net.zallerel.driver.app.ui.main.fragment.heat_map_detail.HeatMapDetailViewModel;
import net.zallerel.driver.app.ui.main.fragment.left_menu.LeftMenuViewModel;
import net.zallerel.driver.app.ui.main.fragment.main_nav.ControlMainViewModel;
import net.zallerel.driver.app.ui.main.fragment.main_nav.MainFaceIdViewModel;
import net.zallerel.driver.app.ui.main.fragment.main_nav.MainNavViewModel;
import net.zallerel.driver.app.ui.main.fragment.main_nav.view.charge.ChargeViewModel;
import net.zallerel.driver.app.ui.main.fragment.main_nav.view.heatmap.HeatMapMainViewModel;
import net.zallerel.driver.app.ui.main.fragment.main_nav.view.ongoing.OnGoingMainViewModel;
import net.zallerel.driver.app.ui.main.fragment.map_contribute.OptionPhotoViewModel;
import net.zallerel.driver.app.ui.main.fragment.now.NowViewModel;
import net.zallerel.driver.app.ui.main.fragment.order_history.OrderHistoryViewModel;
import net.zallerel.driver.app.ui.main.fragment.order_history.child.OrderHistoryChildViewModel;
import net.zallerel.driver.app.ui.main.fragment.profile.ProfileViewModel;
import net.zallerel.driver.app.ui.main.fragment.profile.confirm_delete.DeleteConfirmViewModel;
import net.zallerel.driver.app.ui.main.fragment.profile.confirm_delete.DeleteViewModel;
import net.zallerel.driver.app.ui.main.fragment.profile.confirm_logout.LogoutConfirmViewModel;
import net.zallerel.driver.app.ui.main.fragment.setting.SettingViewModel;
import net.zallerel.driver.app.ui.main.fragment.status_driver.StatusViewModel;
import net.zallerel.driver.app.ui.main.fragment.trip_detail.TripDetailViewModel;
import net.zallerel.driver.app.ui.main.fragment.trip_road.TripRoadViewModel;
import net.zallerel.driver.app.ui.main.fragment.trip_road.confirm.RideRoadConfirmViewModel;
import net.zallerel.driver.app.ui.main.fragment.update_profile.ProfileUpdateViewModel;
import net.zallerel.driver.app.ui.main.fragment.update_profile.avatar_preview.AvatarPreviewViewModel;
import net.zallerel.driver.app.ui.main.fragment.update_profile.option_select_image.OptionSelectImageViewModel;
import net.zallerel.driver.app.ui.main.view.get_package.GetPackageViewModel;
import net.zallerel.driver.app.ui.main.view.location.LocationViewModel;
import net.zallerel.driver.app.ui.main.view.notification.NotificationViewModel;
import net.zallerel.driver.app.ui.main.view.order.OngoingMainViewModel;
import net.zallerel.driver.app.ui.notification.detail.NotificationDetailViewModel;
import net.zallerel.driver.app.ui.notification.list.NotificationListViewModel;
import net.zallerel.driver.app.ui.order.OrderGlobalViewModel;
import net.zallerel.driver.app.ui.order.fragment.OrderViewModel;
import net.zallerel.driver.app.ui.parking.ParkingViewModel;
import net.zallerel.driver.app.ui.parking.detail_charge.DetailChargeViewModel;
import net.zallerel.driver.app.ui.parking.detail_parking.DetailParkingViewModel;
import net.zallerel.driver.app.ui.parking.home.HomeParkingViewModel;
import net.zallerel.driver.app.ui.splash.SplashViewModel;
import net.zallerel.driver.app.ui.trip.TripGlobalViewModel;
import net.zallerel.driver.app.ui.trip.fragment.TripViewModel;
import net.zallerel.driver.app.ui.trip.fragment.business.PrivoLiaViewModel;
import net.zallerel.driver.app.ui.trip.fragment.business.pin.WelteNexViewModel;
import net.zallerel.driver.app.ui.trip.fragment.business.scan.CalriRoViewModel;
import net.zallerel.driver.app.ui.trip.fragment.business_delivery_service.ConfirmDeliveryViewModel;
import net.zallerel.driver.app.ui.trip.fragment.confirm_cancel.CancelTripViewModel;
import net.zallerel.driver.app.ui.trip.fragment.confirm_cancel.image.SelectImageViewModel;
import net.zallerel.driver.app.ui.trip.fragment.confirm_customer.ConfirmCustomerViewModel;
import net.zallerel.driver.app.ui.trip.fragment.confirm_payment_failed.ConfirmPaymentFailedViewModel;
import net.zallerel.driver.app.ui.trip.fragment.confirm_receive.ConfirmReceiveViewModel;
import net.zallerel.driver.app.ui.trip.fragment.confirm_share_location.ConfirmShareLocationViewModel;
import net.zallerel.driver.app.ui.trip.fragment.notify_new_ride_connect.NewObvoViaViewModel;
import net.zallerel.driver.app.ui.trip.fragment.notify_new_trip.NewTripViewModel;
import net.zallerel.driver.app.ui.trip.fragment.payment.PaymentViewModel;
import net.zallerel.driver.app.ui.trip.fragment.payment.method.PaymentMethodViewModel;
import net.zallerel.driver.app.ui.trip.fragment.payment.qr.QrPaymentViewModel;
import net.zallerel.driver.app.ui.trip.fragment.payment.qr_viet.VietQrPaymentViewModel;
import net.zallerel.driver.app.ui.trip.fragment.promotion.PromotionViewModel;
import net.zallerel.driver.app.ui.trip.fragment.promotion.detail.PromotionDetailViewModel;
import net.zallerel.driver.app.ui.trip.fragment.promotion.enter_voucher_code.EnterVoucherCodeViewModel;
import net.zallerel.driver.app.ui.trip.fragment.promotion.input_customer_otp.InputCustomerOtpViewModel;
import net.zallerel.driver.app.ui.trip.fragment.promotion.input_customer_phone.InputCustomerPhoneViewModel;
import net.zallerel.driver.app.ui.trip.fragment.safety_warning.SafetyWarningViewModel;
import net.zallerel.driver.app.ui.trip.fragment.surcharge.SurchargeViewModel;
import net.zallerel.driver.app.ui.trip.fragment.view.accept.ActionTripViewModel;
import net.zallerel.driver.app.ui.trip.fragment.view.add_on.AddOnViewModel;
import net.zallerel.driver.app.ui.trip.fragment.view.ata.AtaViewModel;
import net.zallerel.driver.app.ui.trip.fragment.view.go_home.GoHomeViewModel;
import net.zallerel.driver.app.ui.trip.fragment.view.hour.HourViewModel;
import net.zallerel.driver.app.ui.trip.fragment.view.map.MapTripViewModel;
import net.zallerel.driver.app.ui.trip.fragment.view.ride_connecting.ObvoViaViewModel;
import net.zallerel.driver.app.ui.trip.view.payment.PaymentGlobalViewModel;
import net.zallerel.driver.app.ui.wallet.WalletGlobalViewModel;
import net.zallerel.driver.app.ui.wallet.fragment.WalletViewModel;
import net.zallerel.driver.app.ui.wallet.fragment.detail_method.DetailMethodViewModel;
import net.zallerel.driver.app.ui.wallet.fragment.detail_transaction.WalletTransactionDetailViewModel;
import net.zallerel.driver.app.ui.wallet.fragment.history.WalletHistoryViewModel;
import net.zallerel.driver.app.ui.wallet.fragment.open_web.OpenWebViewModel;
import net.zallerel.driver.app.ui.wallet.fragment.select_method.SelectMethodViewModel;
import net.zallerel.driver.app.ui.wallet.fragment.withdraw.WithdrawViewModel;
import net.zallerel.driver.app.ui.webview.WebViewModel;

public final class ViewModelFactory extends ViewContract {
  /**
   * The constructor passes this same object to every supplier, both as the supplier's own
   * appComponent and through the factory reference. So appComponent and factory.appComponent name
   * one instance inside any case, as the AddressViewModel, EnrolViewModel and RatingViewModel
   * cases show.
   */
  public final AppComponent appComponent;
  /**
   * Holds the handle for the single view model this factory was built for. Only ChatShareViewModel
   * and ChatViewModel, at indices 12 and 13, receive it. It is whatever the Builder held when
   * build() ran, so it is null if savedStateHandle(...) was never called on that builder.
   */
  public final SavedStateHandle savedStateHandle;
  /**
   * Where two classes share a simple name, the field name carries a prefix to tell them apart, as
   * in paymentEReceiptProvider, mainValdeVikProvider or tripScanQrProvider. The generic type is
   * the only place the full package appears.
   */
  public final ViewModelFactory.ViewModelSupplier<net.zallerel.driver.app.ui.trip.fragment.view.accept.ActionTripViewModel> actionTripProvider;
  public final ViewModelFactory.ViewModelSupplier<net.zallerel.driver.app.ui.trip.fragment.view.add_on.AddOnViewModel> addOnProvider;
  public final ViewModelFactory.ViewModelSupplier<net.zallerel.driver.app.ui.main.fragment.address.AddressViewModel> addressProvider;
  public final ViewModelFactory.ViewModelSupplier<net.zallerel.driver.app.ui.trip.fragment.view.ata.AtaViewModel> ataProvider;
  public final ViewModelFactory.ViewModelSupplier<net.zallerel.driver.app.ui.main.fragment.update_profile.avatar_preview.AvatarPreviewViewModel> avatarPreviewProvider;
  public final ViewModelFactory.ViewModelSupplier<net.zallerel.driver.app.ui.home.banned.BannedViewModel> bannedProvider;
  public final ViewModelFactory.ViewModelSupplier<net.zallerel.driver.app.ui.common.blank.BlankViewModel> blankProvider;
  public final ViewModelFactory.ViewModelSupplier<net.zallerel.driver.app.ui.trip.fragment.business.PrivoLiaViewModel> privoLiaProvider;
  public final ViewModelFactory.ViewModelSupplier<net.zallerel.driver.app.ui.trip.fragment.business.pin.WelteNexViewModel> welteNexProvider;
  public final ViewModelFactory.ViewModelSupplier<net.zallerel.driver.app.ui.trip.fragment.business.scan.CalriRoViewModel> calriRoProvider;
  public final ViewModelFactory.ViewModelSupplier<net.zallerel.driver.app.ui.trip.fragment.confirm_cancel.CancelTripViewModel> cancelTripProvider;
  public final ViewModelFactory.ViewModelSupplier<net.zallerel.driver.app.ui.main.fragment.main_nav.view.charge.ChargeViewModel> chargeProvider;
  public final ViewModelFactory.ViewModelSupplier<net.zallerel.driver.app.ui.chat.ChatShareViewModel> chatShareProvider;
  public final ViewModelFactory.ViewModelSupplier<net.zallerel.driver.app.ui.chat.view.chat_screen.ChatViewModel> chatProvider;
  public final ViewModelFactory.ViewModelSupplier<net.zallerel.driver.app.ui.faceid.CheckInViewModel> checkInProvider;
  public final ViewModelFactory.ViewModelSupplier<net.zallerel.driver.app.ui.common.order_pr_v2.child.ChildQrOrderViewModel> childQrOrderProvider;
  public final ViewModelFactory.ViewModelSupplier<net.zallerel.driver.app.ui.home.input_phone.choose_contry.ChooseCountryViewModel> chooseCountryProvider;
  public final ViewModelFactory.ViewModelSupplier<net.zallerel.driver.app.ui.main.fragment.cod.CodViewModel> codProvider;
  public final ViewModelFactory.ViewModelSupplier<net.zallerel.driver.app.ui.trip.fragment.confirm_customer.ConfirmCustomerViewModel> confirmCustomerProvider;
  public final ViewModelFactory.ViewModelSupplier<net.zallerel.driver.app.ui.trip.fragment.business_delivery_service.ConfirmDeliveryViewModel> confirmDeliveryProvider;
  public final ViewModelFactory.ViewModelSupplier<net.zallerel.driver.app.ui.trip.fragment.confirm_payment_failed.ConfirmPaymentFailedViewModel> confirmPaymentFailedProvider;
  public final ViewModelFactory.ViewModelSupplier<net.zallerel.driver.app.ui.trip.fragment.confirm_receive.ConfirmReceiveViewModel> confirmReceiveProvider;
  public final ViewModelFactory.ViewModelSupplier<net.zallerel.driver.app.ui.trip.fragment.confirm_share_location.ConfirmShareLocationViewModel> confirmShareLocationProvider;
  public final ViewModelFactory.ViewModelSupplier<net.zallerel.driver.app.ui.main.fragment.main_nav.ControlMainViewModel> controlMainProvider;
  public final ViewModelFactory.ViewModelSupplier<net.zallerel.driver.app.ui.main.fragment.profile.confirm_delete.DeleteConfirmViewModel> deleteConfirmProvider;
  public final ViewModelFactory.ViewModelSupplier<net.zallerel.driver.app.ui.main.fragment.profile.confirm_delete.DeleteViewModel> deleteProvider;
  public final ViewModelFactory.ViewModelSupplier<net.zallerel.driver.app.ui.parking.detail_charge.DetailChargeViewModel> detailChargeProvider;
  public final ViewModelFactory.ViewModelSupplier<net.zallerel.driver.app.ui.wallet.fragment.detail_method.DetailMethodViewModel> detailMethodProvider;
  public final ViewModelFactory.ViewModelSupplier<net.zallerel.driver.app.ui.parking.detail_parking.DetailParkingViewModel> detailParkingProvider;
  public final ViewModelFactory.ViewModelSupplier<net.zallerel.driver.app.ui.common.notify_e_receipt.EReceiptViewModel> eReceiptProvider;
  /**
   * Index 30, built by case 30 of getViewModel from configLocalSource. It shares the simple name
   * EReceiptViewModel with eReceiptProvider at index 29, which is built from localeRepository.
   * Swapping the two map keys would still compile and build the map, but each screen would then
   * receive an instance of the other class.
   */
  public final ViewModelFactory.ViewModelSupplier<net.zallerel.driver.app.ui.trip.fragment.payment.view.e_receipt.EReceiptViewModel> paymentEReceiptProvider;
  public final ViewModelFactory.ViewModelSupplier<net.zallerel.driver.app.ui.main.fragment.ev_charging.EVChargingViewModel> evChargingProvider;
  public final ViewModelFactory.ViewModelSupplier<net.zallerel.driver.app.ui.faceid.EnrolViewModel> enrolProvider;
  public final ViewModelFactory.ViewModelSupplier<net.zallerel.driver.app.ui.trip.fragment.promotion.enter_voucher_code.EnterVoucherCodeViewModel> enterVoucherCodeProvider;
  public final ViewModelFactory.ViewModelSupplier<net.zallerel.driver.app.ui.main.fragment.eye_warning.reject.EyeRejectViewModel> eyeRejectProvider;
  public final ViewModelFactory.ViewModelSupplier<net.zallerel.driver.app.ui.main.fragment.eye_warning.ValdeVikViewModel> valdeVikProvider;
  /**
   * Index 36, whose case builds the main.view.eye_warning class with no constructor arguments.
   * valdeVikProvider at index 35 builds the main.fragment.eye_warning class from profileUseCase
   * instead.
   */
  public final ViewModelFactory.ViewModelSupplier<net.zallerel.driver.app.ui.main.view.eye_warning.ValdeVikViewModel> mainValdeVikProvider;
  public final ViewModelFactory.ViewModelSupplier<net.zallerel.driver.app.ui.common.notify_gps.GPSNotifyViewModel> gpsNotifyProvider;
  public final ViewModelFactory.ViewModelSupplier<net.zallerel.driver.app.ui.main.view.get_package.GetPackageViewModel> getPackageProvider;
  public final ViewModelFactory.ViewModelSupplier<net.zallerel.driver.app.ui.trip.fragment.view.go_home.GoHomeViewModel> goHomeProvider;
  public final ViewModelFactory.ViewModelSupplier<net.zallerel.driver.app.ui.main.fragment.heat_map_detail.HeatMapDetailViewModel> heatMapDetailProvider;
  public final ViewModelFactory.ViewModelSupplier<net.zallerel.driver.app.ui.main.fragment.main_nav.view.heatmap.HeatMapMainViewModel> heatMapMainProvider;
  public final ViewModelFactory.ViewModelSupplier<net.zallerel.driver.app.ui.main.fragment.ev_charging.history.HistoryEVChargingViewModel> historyEvChargingProvider;
  public final ViewModelFactory.ViewModelSupplier<net.zallerel.driver.app.ui.parking.home.HomeParkingViewModel> homeParkingProvider;
  public final ViewModelFactory.ViewModelSupplier<net.zallerel.driver.app.ui.home.HomeViewModel> homeProvider;
  public final ViewModelFactory.ViewModelSupplier<net.zallerel.driver.app.ui.trip.fragment.view.hour.HourViewModel> hourProvider;
  /**
   * Index 46, built from localeRepository and profileUseCase. The field name carries the notify
   * prefix because incomeProvider on the next line, at index 47, supplies the main.fragment.income
   * class of the same simple name, which is built from surgeFilterUseCase alone.
   */
  public final ViewModelFactory.ViewModelSupplier<net.zallerel.driver.app.ui.common.notify_income.IncomeViewModel> notifyIncomeProvider;
  public final ViewModelFactory.ViewModelSupplier<net.zallerel.driver.app.ui.main.fragment.income.IncomeViewModel> incomeProvider;
  public final ViewModelFactory.ViewModelSupplier<net.zallerel.driver.app.ui.trip.fragment.promotion.input_customer_otp.InputCustomerOtpViewModel> inputCustomerOtpProvider;
  public final ViewModelFactory.ViewModelSupplier<net.zallerel.driver.app.ui.trip.fragment.promotion.input_customer_phone.InputCustomerPhoneViewModel> inputCustomerPhoneProvider;
  public final ViewModelFactory.ViewModelSupplier<net.zallerel.driver.app.ui.home.input_phone.InputPhoneViewModel> inputPhoneProvider;
  public final ViewModelFactory.ViewModelSupplier<net.zallerel.driver.app.ui.main.fragment.left_menu.LeftMenuViewModel> leftMenuProvider;
  public final ViewModelFactory.ViewModelSupplier<net.zallerel.driver.app.ui.main.view.location.LocationViewModel> locationProvider;
  public final ViewModelFactory.ViewModelSupplier<net.zallerel.driver.app.ui.common.notify_lock_dispatch_timeout.BeltaDexTimeoutViewModel> notifyBeltaDexTimeoutProvider;
  /**
   * Index 54, built from authStorage and configLocalSource. notifyBeltaDexTimeoutProvider at index
   * 53 also needs addressUseCase and localeRepository, so the two cases cannot stand in for each
   * other even though the simple names match.
   */
  public final ViewModelFactory.ViewModelSupplier<net.zallerel.driver.app.ui.common.view.lock_dispatch_timeout.BeltaDexTimeoutViewModel> beltaDexTimeoutProvider;
  public final ViewModelFactory.ViewModelSupplier<net.zallerel.driver.app.ui.main.fragment.profile.confirm_logout.LogoutConfirmViewModel> logoutConfirmProvider;
  public final ViewModelFactory.ViewModelSupplier<net.zallerel.driver.app.ui.main.fragment.main_nav.MainFaceIdViewModel> mainFaceIdProvider;
  public final ViewModelFactory.ViewModelSupplier<net.zallerel.driver.app.ui.main.fragment.main_nav.MainNavViewModel> mainNavProvider;
  public final ViewModelFactory.ViewModelSupplier<net.zallerel.driver.app.ui.main.MainViewModel> mainProvider;
  public final ViewModelFactory.ViewModelSupplier<net.zallerel.driver.app.ui.trip.fragment.view.map.MapTripViewModel> mapTripProvider;
  public final ViewModelFactory.ViewModelSupplier<net.zallerel.driver.app.ui.trip.fragment.notify_new_ride_connect.NewObvoViaViewModel> newObvoViaProvider;
  public final ViewModelFactory.ViewModelSupplier<net.zallerel.driver.app.ui.trip.fragment.notify_new_trip.NewTripViewModel> newTripProvider;
  public final ViewModelFactory.ViewModelSupplier<net.zallerel.driver.app.ui.notification.detail.NotificationDetailViewModel> notificationDetailProvider;
  public final ViewModelFactory.ViewModelSupplier<net.zallerel.driver.app.ui.notification.list.NotificationListViewModel> notificationListProvider;
  /**
   * Index 64, built from mapsHelper and chatTypingUseCase. notificationProvider on the next line,
   * index 65, is the ui.notification class of the same simple name and takes only
   * localeRepository.
   */
  public final ViewModelFactory.ViewModelSupplier<net.zallerel.driver.app.ui.main.view.notification.NotificationViewModel> mainNotificationProvider;
  public final ViewModelFactory.ViewModelSupplier<net.zallerel.driver.app.ui.notification.NotificationViewModel> notificationProvider;
  public final ViewModelFactory.ViewModelSupplier<net.zallerel.driver.app.ui.main.fragment.now.NowViewModel> nowProvider;
  public final ViewModelFactory.ViewModelSupplier<net.zallerel.driver.app.ui.home.input_phone.provider_sms.OTPProviderViewModel> otpProviderProvider;
  public final ViewModelFactory.ViewModelSupplier<net.zallerel.driver.app.ui.home.onboarding.OnBoardingViewModel> onBoardingProvider;
  public final ViewModelFactory.ViewModelSupplier<net.zallerel.driver.app.ui.main.fragment.main_nav.view.ongoing.OnGoingMainViewModel> onGoingMainProvider;
  public final ViewModelFactory.ViewModelSupplier<net.zallerel.driver.app.ui.common.on_going.OnGoingViewModel> onGoingProvider;
  /**
   * Index 71, the trip.fragment.view.on_going class, built from rideDetailsUseCase.
   * onGoingProvider at index 70 is the ui.common.on_going class, built from faqUseCase and
   * authStorage.
   */
  public final ViewModelFactory.ViewModelSupplier<net.zallerel.driver.app.ui.trip.fragment.view.on_going.OnGoingViewModel> tripOnGoingProvider;
  /**
   * Index 72. Its class name OngoingMainViewModel differs from onGoingMainProvider's
   * OnGoingMainViewModel at index 69 only in the case of one letter. They are separate classes in
   * separate packages, and their map keys differ accordingly.
   */
  public final ViewModelFactory.ViewModelSupplier<net.zallerel.driver.app.ui.main.view.order.OngoingMainViewModel> orderOngoingMainProvider;
  public final ViewModelFactory.ViewModelSupplier<net.zallerel.driver.app.ui.wallet.fragment.open_web.OpenWebViewModel> openWebProvider;
  public final ViewModelFactory.ViewModelSupplier<net.zallerel.driver.app.ui.main.fragment.map_contribute.OptionPhotoViewModel> optionPhotoProvider;
  public final ViewModelFactory.ViewModelSupplier<net.zallerel.driver.app.ui.main.fragment.update_profile.option_select_image.OptionSelectImageViewModel> optionSelectImageProvider;
  public final ViewModelFactory.ViewModelSupplier<net.zallerel.driver.app.ui.order.OrderGlobalViewModel> orderGlobalProvider;
  public final ViewModelFactory.ViewModelSupplier<net.zallerel.driver.app.ui.main.fragment.order_history.child.OrderHistoryChildViewModel> orderHistoryChildProvider;
  public final ViewModelFactory.ViewModelSupplier<net.zallerel.driver.app.ui.main.fragment.order_history.OrderHistoryViewModel> orderHistoryProvider;
  public final ViewModelFactory.ViewModelSupplier<net.zallerel.driver.app.ui.order.fragment.OrderViewModel> orderProvider;
  public final ViewModelFactory.ViewModelSupplier<net.zallerel.driver.app.ui.home.otp.OtpViewModel> otpProvider;
  public final ViewModelFactory.ViewModelSupplier<net.zallerel.driver.app.ui.parking.ParkingViewModel> parkingProvider;
  public final ViewModelFactory.ViewModelSupplier<net.zallerel.driver.app.ui.trip.view.payment.PaymentGlobalViewModel> paymentGlobalProvider;
  public final ViewModelFactory.ViewModelSupplier<net.zallerel.driver.app.ui.trip.fragment.payment.method.PaymentMethodViewModel> paymentMethodProvider;
  public final ViewModelFactory.ViewModelSupplier<net.zallerel.driver.app.ui.trip.fragment.payment.PaymentViewModel> paymentProvider;
  public final ViewModelFactory.ViewModelSupplier<net.zallerel.driver.app.ui.common.permission.PermissionViewModel> permissionProvider;
  public final ViewModelFactory.ViewModelSupplier<net.zallerel.driver.app.ui.chat.view.preview_screen.PreviewViewModel> previewProvider;
  public final ViewModelFactory.ViewModelSupplier<net.zallerel.driver.app.ui.main.fragment.update_profile.ProfileUpdateViewModel> profileUpdateProvider;
  public final ViewModelFactory.ViewModelSupplier<net.zallerel.driver.app.ui.main.fragment.profile.ProfileViewModel> profileProvider;
  public final ViewModelFactory.ViewModelSupplier<net.zallerel.driver.app.ui.trip.fragment.promotion.detail.PromotionDetailViewModel> promotionDetailProvider;
  public final ViewModelFactory.ViewModelSupplier<net.zallerel.driver.app.ui.trip.fragment.promotion.PromotionViewModel> promotionProvider;
  public final ViewModelFactory.ViewModelSupplier<net.zallerel.driver.app.ui.common.order_qr.QrOrderViewModel> qrOrderProvider;
  public final ViewModelFactory.ViewModelSupplier<net.zallerel.driver.app.ui.trip.fragment.payment.qr.QrPaymentViewModel> qrPaymentProvider;
  public final ViewModelFactory.ViewModelSupplier<net.zallerel.driver.app.ui.common.notify_rating.RatingViewModel> ratingProvider;
  public final ViewModelFactory.ViewModelSupplier<net.zallerel.driver.app.ui.home.register.RegisterViewModel> registerProvider;
  public final ViewModelFactory.ViewModelSupplier<net.zallerel.driver.app.ui.trip.fragment.view.ride_connecting.ObvoViaViewModel> obvoViaProvider;
  public final ViewModelFactory.ViewModelSupplier<net.zallerel.driver.app.ui.main.fragment.trip_road.confirm.RideRoadConfirmViewModel> rideRoadConfirmProvider;
  public final ViewModelFactory.ViewModelSupplier<net.zallerel.driver.app.service.safety.view.SafetyViewModel> safetyProvider;
  /**
   * Index 98, the trip.fragment.view.safety class, built with no arguments. safetyProvider at
   * index 97 is the service.safety.view class imported at the top, built from localeRepository.
   */
  public final ViewModelFactory.ViewModelSupplier<net.zallerel.driver.app.ui.trip.fragment.view.safety.SafetyViewModel> tripSafetyProvider;
  public final ViewModelFactory.ViewModelSupplier<net.zallerel.driver.app.ui.trip.fragment.safety_warning.SafetyWarningViewModel> safetyWarningProvider;
  /**
   * Indices 100, 101 and 102 go to the three ScanViewModel classes. They are the first three
   * indices past 99, so get() sends them to cases 0, 1 and 2 of getViewModel1 rather than to
   * getViewModel.
   */
  public final ViewModelFactory.ViewModelSupplier<net.zallerel.driver.app.ui.common.qr.ScanViewModel> qrScanProvider;
  public final ViewModelFactory.ViewModelSupplier<net.zallerel.driver.app.ui.common.scan_qr.ScanViewModel> scanQrProvider;
  public final ViewModelFactory.ViewModelSupplier<net.zallerel.driver.app.ui.trip.fragment.scan_qr.ScanViewModel> tripScanQrProvider;
  public final ViewModelFactory.ViewModelSupplier<net.zallerel.driver.app.ui.trip.fragment.confirm_cancel.image.SelectImageViewModel> selectImageProvider;
  public final ViewModelFactory.ViewModelSupplier<net.zallerel.driver.app.ui.wallet.fragment.select_method.SelectMethodViewModel> selectMethodProvider;
  /**
   * The four SettingViewModel fields hold indices 105 to 108, which are cases 5 to 8 of
   * getViewModel1. Each builds a different class with a different argument list, from five use
   * cases down to none.
   */
  public final ViewModelFactory.ViewModelSupplier<net.zallerel.driver.app.ui.main.fragment.setting.SettingViewModel> settingProvider;
  public final ViewModelFactory.ViewModelSupplier<net.zallerel.driver.app.ui.main.view.setting.SettingViewModel> mainSettingProvider;
  public final ViewModelFactory.ViewModelSupplier<net.zallerel.driver.app.ui.order.view.setting.SettingViewModel> orderSettingProvider;
  public final ViewModelFactory.ViewModelSupplier<net.zallerel.driver.app.ui.trip.view.setting.SettingViewModel> tripSettingProvider;
  public final ViewModelFactory.ViewModelSupplier<net.zallerel.driver.app.ui.splash.SplashViewModel> splashProvider;
  public final ViewModelFactory.ViewModelSupplier<net.zallerel.driver.app.ui.main.fragment.status_driver.StatusViewModel> statusProvider;
  public final ViewModelFactory.ViewModelSupplier<net.zallerel.driver.app.ui.home.submitted.SubmittedViewModel> submittedProvider;
  public final ViewModelFactory.ViewModelSupplier<net.zallerel.driver.app.ui.trip.fragment.surcharge.SurchargeViewModel> surchargeProvider;
  public final ViewModelFactory.ViewModelSupplier<net.zallerel.driver.app.ui.common.notify_trip_cancel.TripCancelViewModel> tripCancelProvider;
  public final ViewModelFactory.ViewModelSupplier<net.zallerel.driver.app.ui.main.fragment.trip_detail.TripDetailViewModel> tripDetailProvider;
  public final ViewModelFactory.ViewModelSupplier<net.zallerel.driver.app.ui.trip.TripGlobalViewModel> tripGlobalProvider;
  public final ViewModelFactory.ViewModelSupplier<net.zallerel.driver.app.ui.main.fragment.trip_road.TripRoadViewModel> tripRoadProvider;
  public final ViewModelFactory.ViewModelSupplier<net.zallerel.driver.app.ui.trip.fragment.TripViewModel> tripProvider;
  public final ViewModelFactory.ViewModelSupplier<net.zallerel.driver.app.ui.common.order_pr_v2.V2QrOrderViewModel> v2QrOrderProvider;
  public final ViewModelFactory.ViewModelSupplier<net.zallerel.driver.app.ui.trip.fragment.payment.qr_viet.VietQrPaymentViewModel> vietQrPaymentProvider;
  public final ViewModelFactory.ViewModelSupplier<net.zallerel.driver.app.ui.wallet.WalletGlobalViewModel> walletGlobalProvider;
  public final ViewModelFactory.ViewModelSupplier<net.zallerel.driver.app.ui.wallet.fragment.history.WalletHistoryViewModel> walletHistoryProvider;
  public final ViewModelFactory.ViewModelSupplier<net.zallerel.driver.app.ui.wallet.fragment.detail_transaction.WalletTransactionDetailViewModel> walletTransactionDetailProvider;
  public final ViewModelFactory.ViewModelSupplier<net.zallerel.driver.app.ui.wallet.fragment.WalletViewModel> walletProvider;
  public final ViewModelFactory.ViewModelSupplier<net.zallerel.driver.app.ui.webview.WebViewModel> webViewProvider;
  /**
   * This is the last field, index 125, which get() sends to case 25 of getViewModel1. Another view
   * model appended after it would take index 126 and need a case 26 there, because 126 / 100 is 1
   * and 126 % 100 is 26.
   */
  public final ViewModelFactory.ViewModelSupplier<net.zallerel.driver.app.ui.wallet.fragment.withdraw.WithdrawViewModel> withdrawProvider;

  /**
   * Builds the view-model component for one view model; HiltViewModelFactory gives it the view
   * model's SavedStateHandle.
   */
  public static final class Builder implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
    public final AppComponent appComponent;
    public final ServiceComponent serviceComponent;
    /**
     * This field is not final because the handle arrives after construction, through
     * savedStateHandle(...). build() copies whatever value it holds at that moment into the new
     * factory, so a later call changes only factories built afterwards.
     */
    public SavedStateHandle savedStateHandle;

    /**
     * Takes the two component objects once. The builder is complete for the chat view models only
     * after savedStateHandle(...) has also been called, since they are the ones that read the
     * handle.
     */
    public Builder(AppComponent appComponent, ServiceComponent serviceComponent) {
      this.appComponent = appComponent;
      this.serviceComponent = serviceComponent;
    }

    /**
     * Stores the handle and returns this same builder, so Hilt can chain savedStateHandle(...),
     * viewModelLifecycle(...) and build() in one expression. A second call replaces the first
     * handle.
     */
    @Override
    public Builder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = handle;
      return this;
    }

    /**
     * Returns this same builder so the call chain can continue. The factory built here takes no
     * lifecycle argument, so nothing is kept from the value passed in.
     */
    @Override
    public Builder viewModelLifecycle(dagger.hilt.android.ViewModelLifecycle viewModelLifecycle) {
      return this;
    }

    /**
     * Each call makes a new factory with its own suppliers. Two builds from one builder share the
     * components and the stored handle, but they share no suppliers.
     */
    @Override
    public ViewModelFactory build() {
      return new ViewModelFactory(appComponent, serviceComponent, savedStateHandle);
    }
  }

  /**
   * Creates the 126 suppliers and numbers them 0 to 125 in field order. The number is the only
   * link between a field and the switch case that builds its class. Inserting a view model in the
   * middle therefore means shifting every later index and its case number. For example, an insert
   * at 50 pushes today's index 99, SafetyWarningViewModel, to 100, which moves it out of
   * getViewModel and into getViewModel1.
   */
  public ViewModelFactory(AppComponent appComponent, ServiceComponent serviceComponent,
      SavedStateHandle savedStateHandle) {
    // Both this field and savedStateHandle are assigned before any supplier exists. Suppliers read
    // them only inside get(), which runs after construction, when Hilt asks for a view model.
    this.appComponent = appComponent;

    this.savedStateHandle = savedStateHandle;
    // Each supplier also keeps a reference to this factory, passed as this. That reference is how
    // cases 12 and 13 reach savedStateHandle, and how cases 2, 32 and 93 reach
    // factory.appComponent.
    actionTripProvider = new ViewModelFactory.ViewModelSupplier<>(appComponent, this, 0);
    addOnProvider = new ViewModelFactory.ViewModelSupplier<>(appComponent, this, 1);
    addressProvider = new ViewModelFactory.ViewModelSupplier<>(appComponent, this, 2);
    ataProvider = new ViewModelFactory.ViewModelSupplier<>(appComponent, this, 3);
    avatarPreviewProvider = new ViewModelFactory.ViewModelSupplier<>(appComponent, this, 4);
    bannedProvider = new ViewModelFactory.ViewModelSupplier<>(appComponent, this, 5);
    blankProvider = new ViewModelFactory.ViewModelSupplier<>(appComponent, this, 6);
    privoLiaProvider = new ViewModelFactory.ViewModelSupplier<>(appComponent, this, 7);
    welteNexProvider = new ViewModelFactory.ViewModelSupplier<>(appComponent, this, 8);
    calriRoProvider = new ViewModelFactory.ViewModelSupplier<>(appComponent, this, 9);
    cancelTripProvider = new ViewModelFactory.ViewModelSupplier<>(appComponent, this, 10);
    chargeProvider = new ViewModelFactory.ViewModelSupplier<>(appComponent, this, 11);
    chatShareProvider = new ViewModelFactory.ViewModelSupplier<>(appComponent, this, 12);
    chatProvider = new ViewModelFactory.ViewModelSupplier<>(appComponent, this, 13);
    checkInProvider = new ViewModelFactory.ViewModelSupplier<>(appComponent, this, 14);
    childQrOrderProvider = new ViewModelFactory.ViewModelSupplier<>(appComponent, this, 15);
    chooseCountryProvider = new ViewModelFactory.ViewModelSupplier<>(appComponent, this, 16);
    codProvider = new ViewModelFactory.ViewModelSupplier<>(appComponent, this, 17);
    confirmCustomerProvider = new ViewModelFactory.ViewModelSupplier<>(appComponent, this, 18);
    confirmDeliveryProvider = new ViewModelFactory.ViewModelSupplier<>(appComponent, this, 19);
    confirmPaymentFailedProvider = new ViewModelFactory.ViewModelSupplier<>(appComponent, this, 20);
    confirmReceiveProvider = new ViewModelFactory.ViewModelSupplier<>(appComponent, this, 21);
    confirmShareLocationProvider = new ViewModelFactory.ViewModelSupplier<>(appComponent, this, 22);
    controlMainProvider = new ViewModelFactory.ViewModelSupplier<>(appComponent, this, 23);
    deleteConfirmProvider = new ViewModelFactory.ViewModelSupplier<>(appComponent, this, 24);
    deleteProvider = new ViewModelFactory.ViewModelSupplier<>(appComponent, this, 25);
    detailChargeProvider = new ViewModelFactory.ViewModelSupplier<>(appComponent, this, 26);
    detailMethodProvider = new ViewModelFactory.ViewModelSupplier<>(appComponent, this, 27);
    detailParkingProvider = new ViewModelFactory.ViewModelSupplier<>(appComponent, this, 28);
    // Indices 29 and 30 are the two EReceiptViewModel classes, following the field order above.
    // The field declared first gets the lower number.
    eReceiptProvider = new ViewModelFactory.ViewModelSupplier<>(appComponent, this, 29);
    paymentEReceiptProvider = new ViewModelFactory.ViewModelSupplier<>(appComponent, this, 30);
    evChargingProvider = new ViewModelFactory.ViewModelSupplier<>(appComponent, this, 31);
    enrolProvider = new ViewModelFactory.ViewModelSupplier<>(appComponent, this, 32);
    enterVoucherCodeProvider = new ViewModelFactory.ViewModelSupplier<>(appComponent, this, 33);
    eyeRejectProvider = new ViewModelFactory.ViewModelSupplier<>(appComponent, this, 34);
    valdeVikProvider = new ViewModelFactory.ViewModelSupplier<>(appComponent, this, 35);
    mainValdeVikProvider = new ViewModelFactory.ViewModelSupplier<>(appComponent, this, 36);
    gpsNotifyProvider = new ViewModelFactory.ViewModelSupplier<>(appComponent, this, 37);
    getPackageProvider = new ViewModelFactory.ViewModelSupplier<>(appComponent, this, 38);
    goHomeProvider = new ViewModelFactory.ViewModelSupplier<>(appComponent, this, 39);
    heatMapDetailProvider = new ViewModelFactory.ViewModelSupplier<>(appComponent, this, 40);
    heatMapMainProvider = new ViewModelFactory.ViewModelSupplier<>(appComponent, this, 41);
    historyEvChargingProvider = new ViewModelFactory.ViewModelSupplier<>(appComponent, this, 42);
    homeParkingProvider = new ViewModelFactory.ViewModelSupplier<>(appComponent, this, 43);
    homeProvider = new ViewModelFactory.ViewModelSupplier<>(appComponent, this, 44);
    hourProvider = new ViewModelFactory.ViewModelSupplier<>(appComponent, this, 45);
    notifyIncomeProvider = new ViewModelFactory.ViewModelSupplier<>(appComponent, this, 46);
    incomeProvider = new ViewModelFactory.ViewModelSupplier<>(appComponent, this, 47);
    inputCustomerOtpProvider = new ViewModelFactory.ViewModelSupplier<>(appComponent, this, 48);
    inputCustomerPhoneProvider = new ViewModelFactory.ViewModelSupplier<>(appComponent, this, 49);
    inputPhoneProvider = new ViewModelFactory.ViewModelSupplier<>(appComponent, this, 50);
    leftMenuProvider = new ViewModelFactory.ViewModelSupplier<>(appComponent, this, 51);
    locationProvider = new ViewModelFactory.ViewModelSupplier<>(appComponent, this, 52);
    notifyBeltaDexTimeoutProvider = new ViewModelFactory.ViewModelSupplier<>(appComponent, this, 53);
    beltaDexTimeoutProvider = new ViewModelFactory.ViewModelSupplier<>(appComponent, this, 54);
    logoutConfirmProvider = new ViewModelFactory.ViewModelSupplier<>(appComponent, this, 55);
    mainFaceIdProvider = new ViewModelFactory.ViewModelSupplier<>(appComponent, this, 56);
    mainNavProvider = new ViewModelFactory.ViewModelSupplier<>(appComponent, this, 57);
    mainProvider = new ViewModelFactory.ViewModelSupplier<>(appComponent, this, 58);
    mapTripProvider = new ViewModelFactory.ViewModelSupplier<>(appComponent, this, 59);
    newObvoViaProvider = new ViewModelFactory.ViewModelSupplier<>(appComponent, this, 60);
    newTripProvider = new ViewModelFactory.ViewModelSupplier<>(appComponent, this, 61);
    notificationDetailProvider = new ViewModelFactory.ViewModelSupplier<>(appComponent, this, 62);
    notificationListProvider = new ViewModelFactory.ViewModelSupplier<>(appComponent, this, 63);
    mainNotificationProvider = new ViewModelFactory.ViewModelSupplier<>(appComponent, this, 64);
    notificationProvider = new ViewModelFactory.ViewModelSupplier<>(appComponent, this, 65);
    nowProvider = new ViewModelFactory.ViewModelSupplier<>(appComponent, this, 66);
    otpProviderProvider = new ViewModelFactory.ViewModelSupplier<>(appComponent, this, 67);
    onBoardingProvider = new ViewModelFactory.ViewModelSupplier<>(appComponent, this, 68);
    onGoingMainProvider = new ViewModelFactory.ViewModelSupplier<>(appComponent, this, 69);
    onGoingProvider = new ViewModelFactory.ViewModelSupplier<>(appComponent, this, 70);
    tripOnGoingProvider = new ViewModelFactory.ViewModelSupplier<>(appComponent, this, 71);
    orderOngoingMainProvider = new ViewModelFactory.ViewModelSupplier<>(appComponent, this, 72);
    openWebProvider = new ViewModelFactory.ViewModelSupplier<>(appComponent, this, 73);
    optionPhotoProvider = new ViewModelFactory.ViewModelSupplier<>(appComponent, this, 74);
    optionSelectImageProvider = new ViewModelFactory.ViewModelSupplier<>(appComponent, this, 75);
    orderGlobalProvider = new ViewModelFactory.ViewModelSupplier<>(appComponent, this, 76);
    orderHistoryChildProvider = new ViewModelFactory.ViewModelSupplier<>(appComponent, this, 77);
    orderHistoryProvider = new ViewModelFactory.ViewModelSupplier<>(appComponent, this, 78);
    orderProvider = new ViewModelFactory.ViewModelSupplier<>(appComponent, this, 79);
    otpProvider = new ViewModelFactory.ViewModelSupplier<>(appComponent, this, 80);
    parkingProvider = new ViewModelFactory.ViewModelSupplier<>(appComponent, this, 81);
    paymentGlobalProvider = new ViewModelFactory.ViewModelSupplier<>(appComponent, this, 82);
    paymentMethodProvider = new ViewModelFactory.ViewModelSupplier<>(appComponent, this, 83);
    paymentProvider = new ViewModelFactory.ViewModelSupplier<>(appComponent, this, 84);
    permissionProvider = new ViewModelFactory.ViewModelSupplier<>(appComponent, this, 85);
    previewProvider = new ViewModelFactory.ViewModelSupplier<>(appComponent, this, 86);
    profileUpdateProvider = new ViewModelFactory.ViewModelSupplier<>(appComponent, this, 87);
    profileProvider = new ViewModelFactory.ViewModelSupplier<>(appComponent, this, 88);
    promotionDetailProvider = new ViewModelFactory.ViewModelSupplier<>(appComponent, this, 89);
    promotionProvider = new ViewModelFactory.ViewModelSupplier<>(appComponent, this, 90);
    qrOrderProvider = new ViewModelFactory.ViewModelSupplier<>(appComponent, this, 91);
    qrPaymentProvider = new ViewModelFactory.ViewModelSupplier<>(appComponent, this, 92);
    ratingProvider = new ViewModelFactory.ViewModelSupplier<>(appComponent, this, 93);
    registerProvider = new ViewModelFactory.ViewModelSupplier<>(appComponent, this, 94);
    obvoViaProvider = new ViewModelFactory.ViewModelSupplier<>(appComponent, this, 95);
    rideRoadConfirmProvider = new ViewModelFactory.ViewModelSupplier<>(appComponent, this, 96);
    safetyProvider = new ViewModelFactory.ViewModelSupplier<>(appComponent, this, 97);
    tripSafetyProvider = new ViewModelFactory.ViewModelSupplier<>(appComponent, this, 98);
    // This is the last index served by getViewModel: 99 / 100 is 0 and 99 % 100 is 99, which is
    // the final case of that method.
    safetyWarningProvider = new ViewModelFactory.ViewModelSupplier<>(appComponent, this, 99);
    // From here on get() routes to getViewModel1. 100 / 100 is 1 and 100 % 100 is 0, so
    // qrScanProvider is case 0 of getViewModel1, and scanQrProvider and tripScanQrProvider are
    // cases 1 and 2.
    qrScanProvider = new ViewModelFactory.ViewModelSupplier<>(appComponent, this, 100);
    scanQrProvider = new ViewModelFactory.ViewModelSupplier<>(appComponent, this, 101);
    tripScanQrProvider = new ViewModelFactory.ViewModelSupplier<>(appComponent, this, 102);
    selectImageProvider = new ViewModelFactory.ViewModelSupplier<>(appComponent, this, 103);
    selectMethodProvider = new ViewModelFactory.ViewModelSupplier<>(appComponent, this, 104);
    settingProvider = new ViewModelFactory.ViewModelSupplier<>(appComponent, this, 105);
    mainSettingProvider = new ViewModelFactory.ViewModelSupplier<>(appComponent, this, 106);
    orderSettingProvider = new ViewModelFactory.ViewModelSupplier<>(appComponent, this, 107);
    tripSettingProvider = new ViewModelFactory.ViewModelSupplier<>(appComponent, this, 108);
    splashProvider = new ViewModelFactory.ViewModelSupplier<>(appComponent, this, 109);
    statusProvider = new ViewModelFactory.ViewModelSupplier<>(appComponent, this, 110);
    submittedProvider = new ViewModelFactory.ViewModelSupplier<>(appComponent, this, 111);
    surchargeProvider = new ViewModelFactory.ViewModelSupplier<>(appComponent, this, 112);
    tripCancelProvider = new ViewModelFactory.ViewModelSupplier<>(appComponent, this, 113);
    tripDetailProvider = new ViewModelFactory.ViewModelSupplier<>(appComponent, this, 114);
    tripGlobalProvider = new ViewModelFactory.ViewModelSupplier<>(appComponent, this, 115);
    tripRoadProvider = new ViewModelFactory.ViewModelSupplier<>(appComponent, this, 116);
    tripProvider = new ViewModelFactory.ViewModelSupplier<>(appComponent, this, 117);
    v2QrOrderProvider = new ViewModelFactory.ViewModelSupplier<>(appComponent, this, 118);
    vietQrPaymentProvider = new ViewModelFactory.ViewModelSupplier<>(appComponent, this, 119);
    walletGlobalProvider = new ViewModelFactory.ViewModelSupplier<>(appComponent, this, 120);
    walletHistoryProvider = new ViewModelFactory.ViewModelSupplier<>(appComponent, this, 121);
    walletTransactionDetailProvider = new ViewModelFactory.ViewModelSupplier<>(appComponent, this, 122);
    walletProvider = new ViewModelFactory.ViewModelSupplier<>(appComponent, this, 123);
    webViewProvider = new ViewModelFactory.ViewModelSupplier<>(appComponent, this, 124);
    // 125 / 100 is 1 and 125 % 100 is 25, the last case of getViewModel1. The field count, the
    // number of cases across both methods and the expected size in getHiltViewModelMap all come to
    // 126.
    withdrawProvider = new ViewModelFactory.ViewModelSupplier<>(appComponent, this, 125);
  }

  /**
   * Builds a new immutable map on every call. The values are this factory's own supplier fields,
   * so a lookup through any returned map creates view models that see this factory's
   * SavedStateHandle. As a worked path, the key ending in main.fragment.setting.SettingViewModel
   * yields settingProvider. Its index 105 gives get() 1 and 5, and case 5 of getViewModel1 builds
   * that SettingViewModel from five use cases.
   */
  @Override
  public java.util.Map<String, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
    // 126 matches the 126 supplier fields and the 126 entries below. Keep this value, the one
    // passed on the next line, the field count and the entry count in step when adding or removing
    // a view model.
    // Raw like Dagger's own map: each supplier is a Provider of its own view model type.
    com.google.common.collect.ImmutableMap.Builder mapBuilder =
        com.google.common.collect.ImmutableMap.builderWithExpectedSize(126);
    // Keys are fully qualified class names, not simple names, because several classes share a
    // simple name. There are four SettingViewModel classes and three ScanViewModel classes.
    // EReceipt, ValdeVik, Income, BeltaDexTimeout, Notification, OnGoing and Safety view
    // models come in two each. A key must match the class its supplier builds, character for
    // character. Nothing here compares the string with the type of the supplier, so a typo or a
    // misplaced provider only shows up when that key is looked up.
    mapBuilder.put("net.zallerel.driver.app.ui.trip.fragment.view.accept.ActionTripViewModel", actionTripProvider);
    // Each entry is a key string paired with a field. The string is never compared with the
    // supplier's type parameter, so the raw builder accepts any field under any key.
    mapBuilder.put("net.zallerel.driver.app.ui.trip.fragment.view.add_on.AddOnViewModel", addOnProvider);
    mapBuilder.put("net.zallerel.driver.app.ui.main.fragment.address.AddressViewModel", addressProvider);
    mapBuilder.put("net.zallerel.driver.app.ui.trip.fragment.view.ata.AtaViewModel", ataProvider);
    mapBuilder.put("net.zallerel.driver.app.ui.main.fragment.update_profile.avatar_preview.AvatarPreviewViewModel", avatarPreviewProvider);
    mapBuilder.put("net.zallerel.driver.app.ui.home.banned.BannedViewModel", bannedProvider);
    mapBuilder.put("net.zallerel.driver.app.ui.common.blank.BlankViewModel", blankProvider);
    mapBuilder.put("net.zallerel.driver.app.ui.trip.fragment.business.PrivoLiaViewModel", privoLiaProvider);
    mapBuilder.put("net.zallerel.driver.app.ui.trip.fragment.business.pin.WelteNexViewModel", welteNexProvider);
    mapBuilder.put("net.zallerel.driver.app.ui.trip.fragment.business.scan.CalriRoViewModel", calriRoProvider);
    mapBuilder.put("net.zallerel.driver.app.ui.trip.fragment.confirm_cancel.CancelTripViewModel", cancelTripProvider);
    mapBuilder.put("net.zallerel.driver.app.ui.main.fragment.main_nav.view.charge.ChargeViewModel", chargeProvider);
    mapBuilder.put("net.zallerel.driver.app.ui.chat.ChatShareViewModel", chatShareProvider);
    mapBuilder.put("net.zallerel.driver.app.ui.chat.view.chat_screen.ChatViewModel", chatProvider);
    mapBuilder.put("net.zallerel.driver.app.ui.faceid.CheckInViewModel", checkInProvider);
    mapBuilder.put("net.zallerel.driver.app.ui.common.order_pr_v2.child.ChildQrOrderViewModel", childQrOrderProvider);
    mapBuilder.put("net.zallerel.driver.app.ui.home.input_phone.choose_contry.ChooseCountryViewModel", chooseCountryProvider);
    mapBuilder.put("net.zallerel.driver.app.ui.main.fragment.cod.CodViewModel", codProvider);
    mapBuilder.put("net.zallerel.driver.app.ui.trip.fragment.confirm_customer.ConfirmCustomerViewModel", confirmCustomerProvider);
    mapBuilder.put("net.zallerel.driver.app.ui.trip.fragment.business_delivery_service.ConfirmDeliveryViewModel", confirmDeliveryProvider);
    mapBuilder.put("net.zallerel.driver.app.ui.trip.fragment.confirm_payment_failed.ConfirmPaymentFailedViewModel", confirmPaymentFailedProvider);
    mapBuilder.put("net.zallerel.driver.app.ui.trip.fragment.confirm_receive.ConfirmReceiveViewModel", confirmReceiveProvider);
    mapBuilder.put("net.zallerel.driver.app.ui.trip.fragment.confirm_share_location.ConfirmShareLocationViewModel", confirmShareLocationProvider);
    mapBuilder.put("net.zallerel.driver.app.ui.main.fragment.main_nav.ControlMainViewModel", controlMainProvider);
    mapBuilder.put("net.zallerel.driver.app.ui.main.fragment.profile.confirm_delete.DeleteConfirmViewModel", deleteConfirmProvider);
    mapBuilder.put("net.zallerel.driver.app.ui.main.fragment.profile.confirm_delete.DeleteViewModel", deleteProvider);
    mapBuilder.put("net.zallerel.driver.app.ui.parking.detail_charge.DetailChargeViewModel", detailChargeProvider);
    mapBuilder.put("net.zallerel.driver.app.ui.wallet.fragment.detail_method.DetailMethodViewModel", detailMethodProvider);
    mapBuilder.put("net.zallerel.driver.app.ui.parking.detail_parking.DetailParkingViewModel", detailParkingProvider);
    mapBuilder.put("net.zallerel.driver.app.ui.common.notify_e_receipt.EReceiptViewModel", eReceiptProvider);
    // Key for index 30. It differs from the line above only in the package path,
    // trip.fragment.payment.view.e_receipt against common.notify_e_receipt.
    mapBuilder.put("net.zallerel.driver.app.ui.trip.fragment.payment.view.e_receipt.EReceiptViewModel", paymentEReceiptProvider);
    mapBuilder.put("net.zallerel.driver.app.ui.main.fragment.ev_charging.EVChargingViewModel", evChargingProvider);
    mapBuilder.put("net.zallerel.driver.app.ui.faceid.EnrolViewModel", enrolProvider);
    mapBuilder.put("net.zallerel.driver.app.ui.trip.fragment.promotion.enter_voucher_code.EnterVoucherCodeViewModel", enterVoucherCodeProvider);
    mapBuilder.put("net.zallerel.driver.app.ui.main.fragment.eye_warning.reject.EyeRejectViewModel", eyeRejectProvider);
    mapBuilder.put("net.zallerel.driver.app.ui.main.fragment.eye_warning.ValdeVikViewModel", valdeVikProvider);
    // Key for index 36. The only difference from the line above is main.view against
    // main.fragment. Swapping the two providers between these lines would still build the map
    // without any error.
    mapBuilder.put("net.zallerel.driver.app.ui.main.view.eye_warning.ValdeVikViewModel", mainValdeVikProvider);
    mapBuilder.put("net.zallerel.driver.app.ui.common.notify_gps.GPSNotifyViewModel", gpsNotifyProvider);
    mapBuilder.put("net.zallerel.driver.app.ui.main.view.get_package.GetPackageViewModel", getPackageProvider);
    mapBuilder.put("net.zallerel.driver.app.ui.trip.fragment.view.go_home.GoHomeViewModel", goHomeProvider);
    mapBuilder.put("net.zallerel.driver.app.ui.main.fragment.heat_map_detail.HeatMapDetailViewModel", heatMapDetailProvider);
    mapBuilder.put("net.zallerel.driver.app.ui.main.fragment.main_nav.view.heatmap.HeatMapMainViewModel", heatMapMainProvider);
    mapBuilder.put("net.zallerel.driver.app.ui.main.fragment.ev_charging.history.HistoryEVChargingViewModel", historyEvChargingProvider);
    mapBuilder.put("net.zallerel.driver.app.ui.parking.home.HomeParkingViewModel", homeParkingProvider);
    mapBuilder.put("net.zallerel.driver.app.ui.home.HomeViewModel", homeProvider);
    mapBuilder.put("net.zallerel.driver.app.ui.trip.fragment.view.hour.HourViewModel", hourProvider);
    mapBuilder.put("net.zallerel.driver.app.ui.common.notify_income.IncomeViewModel", notifyIncomeProvider);
    mapBuilder.put("net.zallerel.driver.app.ui.main.fragment.income.IncomeViewModel", incomeProvider);
    mapBuilder.put("net.zallerel.driver.app.ui.trip.fragment.promotion.input_customer_otp.InputCustomerOtpViewModel", inputCustomerOtpProvider);
    mapBuilder.put("net.zallerel.driver.app.ui.trip.fragment.promotion.input_customer_phone.InputCustomerPhoneViewModel", inputCustomerPhoneProvider);
    mapBuilder.put("net.zallerel.driver.app.ui.home.input_phone.InputPhoneViewModel", inputPhoneProvider);
    mapBuilder.put("net.zallerel.driver.app.ui.main.fragment.left_menu.LeftMenuViewModel", leftMenuProvider);
    mapBuilder.put("net.zallerel.driver.app.ui.main.view.location.LocationViewModel", locationProvider);
    mapBuilder.put("net.zallerel.driver.app.ui.common.notify_lock_dispatch_timeout.BeltaDexTimeoutViewModel", notifyBeltaDexTimeoutProvider);
    mapBuilder.put("net.zallerel.driver.app.ui.common.view.lock_dispatch_timeout.BeltaDexTimeoutViewModel", beltaDexTimeoutProvider);
    mapBuilder.put("net.zallerel.driver.app.ui.main.fragment.profile.confirm_logout.LogoutConfirmViewModel", logoutConfirmProvider);
    mapBuilder.put("net.zallerel.driver.app.ui.main.fragment.main_nav.MainFaceIdViewModel", mainFaceIdProvider);
    mapBuilder.put("net.zallerel.driver.app.ui.main.fragment.main_nav.MainNavViewModel", mainNavProvider);
    mapBuilder.put("net.zallerel.driver.app.ui.main.MainViewModel", mainProvider);
    mapBuilder.put("net.zallerel.driver.app.ui.trip.fragment.view.map.MapTripViewModel", mapTripProvider);
    mapBuilder.put("net.zallerel.driver.app.ui.trip.fragment.notify_new_ride_connect.NewObvoViaViewModel", newObvoViaProvider);
    mapBuilder.put("net.zallerel.driver.app.ui.trip.fragment.notify_new_trip.NewTripViewModel", newTripProvider);
    mapBuilder.put("net.zallerel.driver.app.ui.notification.detail.NotificationDetailViewModel", notificationDetailProvider);
    mapBuilder.put("net.zallerel.driver.app.ui.notification.list.NotificationListViewModel", notificationListProvider);
    mapBuilder.put("net.zallerel.driver.app.ui.main.view.notification.NotificationViewModel", mainNotificationProvider);
    mapBuilder.put("net.zallerel.driver.app.ui.notification.NotificationViewModel", notificationProvider);
    mapBuilder.put("net.zallerel.driver.app.ui.main.fragment.now.NowViewModel", nowProvider);
    mapBuilder.put("net.zallerel.driver.app.ui.home.input_phone.provider_sms.OTPProviderViewModel", otpProviderProvider);
    mapBuilder.put("net.zallerel.driver.app.ui.home.onboarding.OnBoardingViewModel", onBoardingProvider);
    mapBuilder.put("net.zallerel.driver.app.ui.main.fragment.main_nav.view.ongoing.OnGoingMainViewModel", onGoingMainProvider);
    mapBuilder.put("net.zallerel.driver.app.ui.common.on_going.OnGoingViewModel", onGoingProvider);
    // Key for index 71. Of the two OnGoingViewModel entries, the one on the line above is filed
    // under the ui.common.on_going package.
    mapBuilder.put("net.zallerel.driver.app.ui.trip.fragment.view.on_going.OnGoingViewModel", tripOnGoingProvider);
    mapBuilder.put("net.zallerel.driver.app.ui.main.view.order.OngoingMainViewModel", orderOngoingMainProvider);
    mapBuilder.put("net.zallerel.driver.app.ui.wallet.fragment.open_web.OpenWebViewModel", openWebProvider);
    mapBuilder.put("net.zallerel.driver.app.ui.main.fragment.map_contribute.OptionPhotoViewModel", optionPhotoProvider);
    mapBuilder.put("net.zallerel.driver.app.ui.main.fragment.update_profile.option_select_image.OptionSelectImageViewModel", optionSelectImageProvider);
    mapBuilder.put("net.zallerel.driver.app.ui.order.OrderGlobalViewModel", orderGlobalProvider);
    mapBuilder.put("net.zallerel.driver.app.ui.main.fragment.order_history.child.OrderHistoryChildViewModel", orderHistoryChildProvider);
    mapBuilder.put("net.zallerel.driver.app.ui.main.fragment.order_history.OrderHistoryViewModel", orderHistoryProvider);
    mapBuilder.put("net.zallerel.driver.app.ui.order.fragment.OrderViewModel", orderProvider);
    mapBuilder.put("net.zallerel.driver.app.ui.home.otp.OtpViewModel", otpProvider);
    mapBuilder.put("net.zallerel.driver.app.ui.parking.ParkingViewModel", parkingProvider);
    mapBuilder.put("net.zallerel.driver.app.ui.trip.view.payment.PaymentGlobalViewModel", paymentGlobalProvider);
    mapBuilder.put("net.zallerel.driver.app.ui.trip.fragment.payment.method.PaymentMethodViewModel", paymentMethodProvider);
    mapBuilder.put("net.zallerel.driver.app.ui.trip.fragment.payment.PaymentViewModel", paymentProvider);
    mapBuilder.put("net.zallerel.driver.app.ui.common.permission.PermissionViewModel", permissionProvider);
    mapBuilder.put("net.zallerel.driver.app.ui.chat.view.preview_screen.PreviewViewModel", previewProvider);
    mapBuilder.put("net.zallerel.driver.app.ui.main.fragment.update_profile.ProfileUpdateViewModel", profileUpdateProvider);
    mapBuilder.put("net.zallerel.driver.app.ui.main.fragment.profile.ProfileViewModel", profileProvider);
    mapBuilder.put("net.zallerel.driver.app.ui.trip.fragment.promotion.detail.PromotionDetailViewModel", promotionDetailProvider);
    mapBuilder.put("net.zallerel.driver.app.ui.trip.fragment.promotion.PromotionViewModel", promotionProvider);
    mapBuilder.put("net.zallerel.driver.app.ui.common.order_qr.QrOrderViewModel", qrOrderProvider);
    mapBuilder.put("net.zallerel.driver.app.ui.trip.fragment.payment.qr.QrPaymentViewModel", qrPaymentProvider);
    mapBuilder.put("net.zallerel.driver.app.ui.common.notify_rating.RatingViewModel", ratingProvider);
    mapBuilder.put("net.zallerel.driver.app.ui.home.register.RegisterViewModel", registerProvider);
    mapBuilder.put("net.zallerel.driver.app.ui.trip.fragment.view.ride_connecting.ObvoViaViewModel", obvoViaProvider);
    mapBuilder.put("net.zallerel.driver.app.ui.main.fragment.trip_road.confirm.RideRoadConfirmViewModel", rideRoadConfirmProvider);
    mapBuilder.put("net.zallerel.driver.app.service.safety.view.SafetyViewModel", safetyProvider);
    mapBuilder.put("net.zallerel.driver.app.ui.trip.fragment.view.safety.SafetyViewModel", tripSafetyProvider);
    mapBuilder.put("net.zallerel.driver.app.ui.trip.fragment.safety_warning.SafetyWarningViewModel", safetyWarningProvider);
    mapBuilder.put("net.zallerel.driver.app.ui.common.qr.ScanViewModel", qrScanProvider);
    mapBuilder.put("net.zallerel.driver.app.ui.common.scan_qr.ScanViewModel", scanQrProvider);
    // Third ScanViewModel key, for index 102. The three keys differ only in the segments between
    // ui and the class name: common.qr, common.scan_qr and trip.fragment.scan_qr.
    mapBuilder.put("net.zallerel.driver.app.ui.trip.fragment.scan_qr.ScanViewModel", tripScanQrProvider);
    mapBuilder.put("net.zallerel.driver.app.ui.trip.fragment.confirm_cancel.image.SelectImageViewModel", selectImageProvider);
    mapBuilder.put("net.zallerel.driver.app.ui.wallet.fragment.select_method.SelectMethodViewModel", selectMethodProvider);
    mapBuilder.put("net.zallerel.driver.app.ui.main.fragment.setting.SettingViewModel", settingProvider);
    mapBuilder.put("net.zallerel.driver.app.ui.main.view.setting.SettingViewModel", mainSettingProvider);
    mapBuilder.put("net.zallerel.driver.app.ui.order.view.setting.SettingViewModel", orderSettingProvider);
    // Last of the four SettingViewModel keys, for index 108. The four differ only in
    // main.fragment.setting, main.view.setting, order.view.setting and trip.view.setting.
    mapBuilder.put("net.zallerel.driver.app.ui.trip.view.setting.SettingViewModel", tripSettingProvider);
    mapBuilder.put("net.zallerel.driver.app.ui.splash.SplashViewModel", splashProvider);
    mapBuilder.put("net.zallerel.driver.app.ui.main.fragment.status_driver.StatusViewModel", statusProvider);
    mapBuilder.put("net.zallerel.driver.app.ui.home.submitted.SubmittedViewModel", submittedProvider);
    mapBuilder.put("net.zallerel.driver.app.ui.trip.fragment.surcharge.SurchargeViewModel", surchargeProvider);
    mapBuilder.put("net.zallerel.driver.app.ui.common.notify_trip_cancel.TripCancelViewModel", tripCancelProvider);
    mapBuilder.put("net.zallerel.driver.app.ui.main.fragment.trip_detail.TripDetailViewModel", tripDetailProvider);
    mapBuilder.put("net.zallerel.driver.app.ui.trip.TripGlobalViewModel", tripGlobalProvider);
    mapBuilder.put("net.zallerel.driver.app.ui.main.fragment.trip_road.TripRoadViewModel", tripRoadProvider);
    mapBuilder.put("net.zallerel.driver.app.ui.trip.fragment.TripViewModel", tripProvider);
    mapBuilder.put("net.zallerel.driver.app.ui.common.order_pr_v2.V2QrOrderViewModel", v2QrOrderProvider);
    mapBuilder.put("net.zallerel.driver.app.ui.trip.fragment.payment.qr_viet.VietQrPaymentViewModel", vietQrPaymentProvider);
    mapBuilder.put("net.zallerel.driver.app.ui.wallet.WalletGlobalViewModel", walletGlobalProvider);
    mapBuilder.put("net.zallerel.driver.app.ui.wallet.fragment.history.WalletHistoryViewModel", walletHistoryProvider);
    mapBuilder.put("net.zallerel.driver.app.ui.wallet.fragment.detail_transaction.WalletTransactionDetailViewModel", walletTransactionDetailProvider);
    mapBuilder.put("net.zallerel.driver.app.ui.wallet.fragment.WalletViewModel", walletProvider);
    mapBuilder.put("net.zallerel.driver.app.ui.webview.WebViewModel", webViewProvider);
    // The order of these put calls only sets the iteration order of the returned ImmutableMap.
    // Lookup by class name does not depend on where a line sits.
    mapBuilder.put("net.zallerel.driver.app.ui.wallet.fragment.withdraw.WithdrawViewModel", withdrawProvider);
    // buildOrThrow throws IllegalArgumentException if two put calls used the same key. A line
    // copied with an unchanged key therefore fails the first time the map is built, rather than
    // one provider silently replacing the other.
    return mapBuilder.buildOrThrow();
  }

  /**
   * No class here is filed for assisted creation. Every view model in this factory is reachable
   * only through getHiltViewModelMap.
   */
  @Override
  public java.util.Map<String, Object> getHiltViewModelAssistedMap() {
    // ImmutableMap.of() with no arguments gives an empty immutable map. Any lookup in it returns
    // null, and it cannot be added to.
    return com.google.common.collect.ImmutableMap.of();
  }

  /**
   * Holds only an index and builds nothing until get() is called. Each get() returns a new
   * instance from the matching switch case, so repeated calls on one supplier give different
   * objects; keeping one instance per screen is left to the caller. The constructor arguments of
   * the built view model are read through appComponent's providers on every call.
   */
  public static final class ViewModelSupplier<T> implements javax.inject.Provider<T> {
    /**
     * This is the same object as factory.appComponent, because the factory constructor passes one
     * value to both. Cases mix the two spellings without any difference in the result.
     */
    public final AppComponent appComponent;
    public final ViewModelFactory factory;
    /**
     * Runs from 0 to 125. get() splits it into a hundreds part, which picks the method, and a
     * remainder, which picks the case within it.
     */
    public final int index;

    public ViewModelSupplier(AppComponent appComponent, ViewModelFactory factory, int index) {
      this.appComponent = appComponent;
      this.factory = factory;
      this.index = index;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      switch(index / 100) {
        // The cast is unchecked because T is erased at run time. A wrong index still returns
        // normally, and the mismatch only surfaces as a ClassCastException where a caller uses the
        // result as the class it asked for.
        case 0: return (T) getViewModel(index % 100);
        case 1: return (T) getViewModel1(index % 100);
        // AssertionError carries the full index, not the quotient, so the message matches the
        // number passed in the factory constructor.
        default: throw new AssertionError(index);
      }
    }

    /**
     * Builds the view models at indices 100 to 125. indexWithinSubcomponent is the index minus
     * 100, so case 0 here is index 100 and case 25 is index 125. Cases 26 to 99 are free for new
     * entries.
     */
    private ViewModel getViewModel1(int indexWithinSubcomponent) {
      switch(indexWithinSubcomponent) {
        case 0: // net.zallerel.driver.app.ui.common.qr.ScanViewModel 
        // The simple name resolves to the imported ui.common.qr class. The other two ScanViewModel
        // cases therefore spell out their full package names.
        return new ScanViewModel();

        case 1: // net.zallerel.driver.app.ui.common.scan_qr.ScanViewModel 
        return new net.zallerel.driver.app.ui.common.scan_qr.ScanViewModel();

        case 2: // net.zallerel.driver.app.ui.trip.fragment.scan_qr.ScanViewModel 
        // Of the three ScanViewModel classes, this is the only one that takes a dependency,
        // authStorage.
        return new net.zallerel.driver.app.ui.trip.fragment.scan_qr.ScanViewModel(appComponent.authStorage.get());

        case 3: // net.zallerel.driver.app.ui.trip.fragment.confirm_cancel.image.SelectImageViewModel 
        return new SelectImageViewModel();

        case 4: // net.zallerel.driver.app.ui.wallet.fragment.select_method.SelectMethodViewModel 
        return new SelectMethodViewModel(appComponent.walletSyncUseCase.get());

        case 5: // net.zallerel.driver.app.ui.main.fragment.setting.SettingViewModel 
        // Takes five use cases, passed in the order of the constructor's parameters. Each is read
        // through its provider on every creation of this view model.
        return new SettingViewModel(appComponent.driverProfileUseCase.get(), appComponent.driverDocumentsUseCase.get(), appComponent.accountProfileUseCase.get(), appComponent.driverVehicleUseCase.get(), appComponent.driverStatusUseCase.get());

        case 6: // net.zallerel.driver.app.ui.main.view.setting.SettingViewModel 
        // This SettingViewModel takes driverLocationUseCase and accountProfileUseCase, a different
        // list from the main.fragment.setting class in case 5.
        return new net.zallerel.driver.app.ui.main.view.setting.SettingViewModel(appComponent.driverLocationUseCase.get(), appComponent.accountProfileUseCase.get());

        case 7: { // net.zallerel.driver.app.ui.order.view.setting.SettingViewModel 
        appComponent.driverLocationUseCase.get();
        appComponent.accountProfileUseCase.get();
        return new net.zallerel.driver.app.ui.order.view.setting.SettingViewModel();
        }

        case 8: // net.zallerel.driver.app.ui.trip.view.setting.SettingViewModel 
        // A new SettingDetailUseCase is built around accountRepository on every call. Case 2 of
        // getViewModel builds another one the same way for AddressViewModel, so the two view
        // models never share an instance of it.
        return new net.zallerel.driver.app.ui.trip.view.setting.SettingViewModel(new setting.SettingDetailUseCase(appComponent.accountRepository.get()), appComponent.accountProfileUseCase.get());

        case 9: { // net.zallerel.driver.app.ui.splash.SplashViewModel 
        // provideContext takes the Hilt ApplicationContextModule held in contextHolder and returns
        // the application context. Case 81 of getViewModel does the same for ParkingViewModel, and
        // those are the only two view models here that receive a Context.
        Context context = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.contextHolder);
        // Takes six dependencies. sessionUseCase, addressUseCase and authStorage are also, in the
        // same order, the three taken by OtpViewModel at index 80.
        return new SplashViewModel(context, appComponent.sessionUseCase.get(), appComponent.addressUseCase.get(), appComponent.authStorage.get(), appComponent.phoneVerificationUseCase.get(), appComponent.updateLanguageUseCase.get());
        }

        case 10: // net.zallerel.driver.app.ui.main.fragment.status_driver.StatusViewModel 
        // CurrentBalanceUseCase is built here around walletRepository rather than taken from
        // appComponent, so each StatusViewModel gets its own instance.
        return new StatusViewModel(appComponent.localeRepository.get(), appComponent.configLocalSource.get(), appComponent.profileUseCase.get(), new balance.CurrentBalanceUseCase(appComponent.walletRepository.get()));

        case 11: // net.zallerel.driver.app.ui.home.submitted.SubmittedViewModel 
        return new SubmittedViewModel();

        case 12: // net.zallerel.driver.app.ui.trip.fragment.surcharge.SurchargeViewModel 
        return new SurchargeViewModel();

        case 13: // net.zallerel.driver.app.ui.common.notify_trip_cancel.TripCancelViewModel 
        return new TripCancelViewModel(appComponent.localeRepository.get());

        case 14: // net.zallerel.driver.app.ui.main.fragment.trip_detail.TripDetailViewModel 
        return new TripDetailViewModel(appComponent.rideCancelUseCase.get(), appComponent.configLocalSource.get(), appComponent.profileUseCase.get());

        case 15: // net.zallerel.driver.app.ui.trip.TripGlobalViewModel 
        // Takes twelve dependencies, the most of any case in either method. Since each argument is
        // a different provider, a reordering that still type-checks is the main risk when the
        // constructor changes.
        return new TripGlobalViewModel(appComponent.authStorage.get(), appComponent.orderStatusUseCase.get(), appComponent.orderTimelineUseCase.get(), appComponent.orderPricingUseCase.get(), appComponent.mediaCache.get(), appComponent.orderRouteUseCase.get(), appComponent.localeRepository.get(), appComponent.orderNotesUseCase.get(), appComponent.rideDetailsUseCase.get(), appComponent.orderAssignUseCase.get(), appComponent.profileUseCase.get(), appComponent.accountProfileUseCase.get());

        case 16: // net.zallerel.driver.app.ui.main.fragment.trip_road.TripRoadViewModel 
        return new TripRoadViewModel(appComponent.orderReassignUseCase.get(), appComponent.profileUseCase.get(), appComponent.accountProfileUseCase.get());

        case 17: // net.zallerel.driver.app.ui.trip.fragment.TripViewModel 
        return new TripViewModel(appComponent.authStorage.get(), appComponent.configLocalSource.get(), appComponent.accountProfileUseCase.get());

        case 18: // net.zallerel.driver.app.ui.common.order_pr_v2.V2QrOrderViewModel 
        return new V2QrOrderViewModel(appComponent.localeRepository.get(), appComponent.configLocalSource.get());

        case 19: // net.zallerel.driver.app.ui.trip.fragment.payment.qr_viet.VietQrPaymentViewModel 
        // configLocalSource is its only argument, like the view models at cases 0, 1, 3, 38 and 68
        // of getViewModel.
        return new VietQrPaymentViewModel(appComponent.configLocalSource.get());

        case 20: // net.zallerel.driver.app.ui.wallet.WalletGlobalViewModel 
        return new WalletGlobalViewModel(appComponent.localeRepository.get(), appComponent.bankCardUseCase.get());

        case 21: // net.zallerel.driver.app.ui.wallet.fragment.history.WalletHistoryViewModel 
        return new WalletHistoryViewModel(appComponent.bankTransferUseCase.get());

        case 22: // net.zallerel.driver.app.ui.wallet.fragment.detail_transaction.WalletTransactionDetailViewModel 
        return new WalletTransactionDetailViewModel(appComponent.bankVerificationUseCase.get());

        case 23: // net.zallerel.driver.app.ui.wallet.fragment.WalletViewModel 
        // Takes two use cases, where the other wallet view models in cases 20 to 25 take one
        // bank-related use case each, plus localeRepository for WalletGlobalViewModel.
        return new WalletViewModel(appComponent.bankSettingsUseCase.get(), appComponent.payoutHistoryUseCase.get());

        case 24: // net.zallerel.driver.app.ui.webview.WebViewModel 
        return new WebViewModel(appComponent.localeRepository.get());

        case 25: // net.zallerel.driver.app.ui.wallet.fragment.withdraw.WithdrawViewModel 
        return new WithdrawViewModel(appComponent.bankDeleteUseCase.get());

        // Reports the full index held by the supplier, not indexWithinSubcomponent. The message
        // therefore shows the number used in the factory constructor, for example 130 rather than
        // 30.
        default: throw new AssertionError(index);
      }
    }

    /**
     * Builds the view models at indices 0 to 99, where the index and indexWithinSubcomponent are
     * equal. Every case from 0 to 99 is taken, so a new view model has to go into getViewModel1 or
     * shift entries across.
     */
    private ViewModel getViewModel(int indexWithinSubcomponent) {
      switch(indexWithinSubcomponent) {
        case 0: // net.zallerel.driver.app.ui.trip.fragment.view.accept.ActionTripViewModel 
        // configLocalSource alone is the argument here, as it is for AddOn at 1, Ata at 3,
        // GetPackage at 38, OnBoarding at 68 and VietQrPayment at index 119.
        return new ActionTripViewModel(appComponent.configLocalSource.get());

        case 1: // net.zallerel.driver.app.ui.trip.fragment.view.add_on.AddOnViewModel 
        return new AddOnViewModel(appComponent.configLocalSource.get());

        case 2: // net.zallerel.driver.app.ui.main.fragment.address.AddressViewModel 
        // Two of the three arguments are built on the spot: SettingDetailUseCase over
        // accountRepository and FavoritesUseCase over cacheRepository. factory.appComponent is the
        // same object as appComponent, so cacheRepository comes from the same provider whichever
        // spelling is used.
        return new AddressViewModel(appComponent.placeDataSource.get(), new setting.SettingDetailUseCase(appComponent.accountRepository.get()), new FavoritesUseCase(factory.appComponent.cacheRepository.get()));

        case 3: // net.zallerel.driver.app.ui.trip.fragment.view.ata.AtaViewModel 
        return new AtaViewModel(appComponent.configLocalSource.get());

        case 4: // net.zallerel.driver.app.ui.main.fragment.update_profile.avatar_preview.AvatarPreviewViewModel 
        // mediaCache and profileUseCase are also the first two arguments of OptionPhotoViewModel
        // at case 74. This view model adds deliveryUseCase.
        return new AvatarPreviewViewModel(appComponent.mediaCache.get(), appComponent.profileUseCase.get(), appComponent.deliveryUseCase.get());

        case 5: // net.zallerel.driver.app.ui.home.banned.BannedViewModel 
        return new BannedViewModel(appComponent.profileUseCase.get());

        case 6: // net.zallerel.driver.app.ui.common.blank.BlankViewModel 
        return new BlankViewModel();

        case 7: // net.zallerel.driver.app.ui.trip.fragment.business.PrivoLiaViewModel 
        return new PrivoLiaViewModel();

        case 8: // net.zallerel.driver.app.ui.trip.fragment.business.pin.WelteNexViewModel 
        return new WelteNexViewModel(appComponent.withdrawalUseCase.get());

        case 9: // net.zallerel.driver.app.ui.trip.fragment.business.scan.CalriRoViewModel 
        return new CalriRoViewModel(appComponent.orderLocalSource.get(), appComponent.payoutUseCase.get());

        case 10: // net.zallerel.driver.app.ui.trip.fragment.confirm_cancel.CancelTripViewModel 
        return new CancelTripViewModel(appComponent.orderCancelUseCase.get());

        case 11: // net.zallerel.driver.app.ui.main.fragment.main_nav.view.charge.ChargeViewModel 
        // GetListChargeUseCase is built here over vehicleRepository on every call, so it is not
        // shared with any other ChargeViewModel.
        return new ChargeViewModel(new usecase.GetListChargeUseCase(appComponent.vehicleRepository.get()), appComponent.vehicleSyncUseCase.get());

        case 12: // net.zallerel.driver.app.ui.chat.ChatShareViewModel 
        // One of only two cases that pass factory.savedStateHandle. The handle comes from the
        // factory, which is built per view model, and not from appComponent. Two chat screens open
        // at once therefore each read their own saved state.
        return new ChatShareViewModel(appComponent.localeRepository.get(), appComponent.authStorage.get(), factory.savedStateHandle);

        case 13: // net.zallerel.driver.app.ui.chat.view.chat_screen.ChatViewModel 
        // Takes the same three arguments in the same order as ChatShareViewModel. Each of the two
        // chat view models gets the handle of the factory instance that built it.
        return new ChatViewModel(appComponent.localeRepository.get(), appComponent.authStorage.get(), factory.savedStateHandle);

        case 14: // net.zallerel.driver.app.ui.faceid.CheckInViewModel 
        // GetConfigAsyncUseCase is constructed here over configRepository. OrderViewModel at case
        // 79 builds a separate one the same way, so neither shares that instance.
        return new CheckInViewModel(appComponent.localeRepository.get(), appComponent.tripUseCase.get(), new app.config.usecase.GetConfigAsyncUseCase(appComponent.configRepository.get()));

        case 15: // net.zallerel.driver.app.ui.common.order_pr_v2.child.ChildQrOrderViewModel 
        return new ChildQrOrderViewModel();

        case 16: // net.zallerel.driver.app.ui.home.input_phone.choose_contry.ChooseCountryViewModel 
        return new ChooseCountryViewModel();

        case 17: // net.zallerel.driver.app.ui.main.fragment.cod.CodViewModel 
        return new CodViewModel(appComponent.tripHistoryUseCase.get());

        case 18: // net.zallerel.driver.app.ui.trip.fragment.confirm_customer.ConfirmCustomerViewModel 
        return new ConfirmCustomerViewModel();

        case 19: // net.zallerel.driver.app.ui.trip.fragment.business_delivery_service.ConfirmDeliveryViewModel 
        return new ConfirmDeliveryViewModel(appComponent.authStorage.get());

        case 20: // net.zallerel.driver.app.ui.trip.fragment.confirm_payment_failed.ConfirmPaymentFailedViewModel 
        return new ConfirmPaymentFailedViewModel();

        case 21: // net.zallerel.driver.app.ui.trip.fragment.confirm_receive.ConfirmReceiveViewModel 
        return new ConfirmReceiveViewModel();

        case 22: // net.zallerel.driver.app.ui.trip.fragment.confirm_share_location.ConfirmShareLocationViewModel 
        return new ConfirmShareLocationViewModel();

        case 23: // net.zallerel.driver.app.ui.main.fragment.main_nav.ControlMainViewModel 
        return new ControlMainViewModel();

        case 24: // net.zallerel.driver.app.ui.main.fragment.profile.confirm_delete.DeleteConfirmViewModel 
        return new DeleteConfirmViewModel();

        case 25: // net.zallerel.driver.app.ui.main.fragment.profile.confirm_delete.DeleteViewModel 
        return new DeleteViewModel(appComponent.tripFilterUseCase.get());

        case 26: // net.zallerel.driver.app.ui.parking.detail_charge.DetailChargeViewModel 
        return new DetailChargeViewModel(appComponent.placeSearchUseCase.get(), appComponent.profileUseCase.get());

        case 27: // net.zallerel.driver.app.ui.wallet.fragment.detail_method.DetailMethodViewModel 
        return new DetailMethodViewModel(appComponent.bankAccountUseCase.get());

        case 28: // net.zallerel.driver.app.ui.parking.detail_parking.DetailParkingViewModel 
        // GetUserProfileAsyncUseCase is built here over accountRepository. That same repository is
        // also wrapped, in new objects each time, by SessionStore in case 32 and by
        // GetSupplierDocumentAsyncUseCase in case 87.
        return new DetailParkingViewModel(appComponent.placeSearchUseCase.get(), new profile.GetUserProfileAsyncUseCase(appComponent.accountRepository.get()));

        case 29: // net.zallerel.driver.app.ui.common.notify_e_receipt.EReceiptViewModel 
        return new EReceiptViewModel(appComponent.localeRepository.get());

        case 30: // net.zallerel.driver.app.ui.trip.fragment.payment.view.e_receipt.EReceiptViewModel 
        // The name is fully qualified because the simple name EReceiptViewModel is bound by import
        // to the notify_e_receipt class used in case 29.
        return new net.zallerel.driver.app.ui.trip.fragment.payment.view.e_receipt.EReceiptViewModel(appComponent.configLocalSource.get());

        case 31: // net.zallerel.driver.app.ui.main.fragment.ev_charging.EVChargingViewModel 
        return new EVChargingViewModel(appComponent.vehicleCatalogSource.get(), appComponent.addressUseCase.get());

        case 32: // net.zallerel.driver.app.ui.faceid.EnrolViewModel 
        // SessionStore is created per call over accountRepository, read through
        // factory.appComponent. Of the five arguments, only this one is built here and not taken
        // from a provider.
        return new EnrolViewModel(appComponent.authStorage.get(), new verification.SessionStore(factory.appComponent.accountRepository.get()), appComponent.localeRepository.get(), appComponent.configLocalSource.get(), appComponent.documentUseCase.get());

        case 33: // net.zallerel.driver.app.ui.trip.fragment.promotion.enter_voucher_code.EnterVoucherCodeViewModel 
        return new EnterVoucherCodeViewModel(appComponent.promotionLocalSource.get());

        case 34: // net.zallerel.driver.app.ui.main.fragment.eye_warning.reject.EyeRejectViewModel 
        return new EyeRejectViewModel(appComponent.ratingUseCase.get(), appComponent.configLocalSource.get());

        case 35: // net.zallerel.driver.app.ui.main.fragment.eye_warning.ValdeVikViewModel 
        return new ValdeVikViewModel(appComponent.profileUseCase.get());

        case 36: // net.zallerel.driver.app.ui.main.view.eye_warning.ValdeVikViewModel 
        // Built with no arguments and fully qualified, because the imported ValdeVikViewModel used
        // in case 35 is the main.fragment.eye_warning class.
        return new net.zallerel.driver.app.ui.main.view.eye_warning.ValdeVikViewModel();

        case 37: // net.zallerel.driver.app.ui.common.notify_gps.GPSNotifyViewModel 
        return new GPSNotifyViewModel(appComponent.localeRepository.get());

        case 38: // net.zallerel.driver.app.ui.main.view.get_package.GetPackageViewModel 
        return new GetPackageViewModel(appComponent.configLocalSource.get());

        case 39: // net.zallerel.driver.app.ui.trip.fragment.view.go_home.GoHomeViewModel 
        return new GoHomeViewModel();

        case 40: // net.zallerel.driver.app.ui.main.fragment.heat_map_detail.HeatMapDetailViewModel 
        return new HeatMapDetailViewModel(appComponent.cardUseCase.get(), appComponent.profileUseCase.get());

        case 41: // net.zallerel.driver.app.ui.main.fragment.main_nav.view.heatmap.HeatMapMainViewModel 
        return new HeatMapMainViewModel(appComponent.priceLocalSource.get(), appComponent.accountProfileUseCase.get());

        case 42: // net.zallerel.driver.app.ui.main.fragment.ev_charging.history.HistoryEVChargingViewModel 
        return new HistoryEVChargingViewModel(appComponent.vehicleLocalSource.get(), appComponent.profileUseCase.get());

        case 43: // net.zallerel.driver.app.ui.parking.home.HomeParkingViewModel 
        return new HomeParkingViewModel(appComponent.placeFavoriteUseCase.get(), appComponent.configLocalSource.get(), appComponent.authStorage.get());

        case 44: // net.zallerel.driver.app.ui.home.HomeViewModel 
        return new HomeViewModel(appComponent.sessionUseCase.get(), appComponent.authStorage.get(), appComponent.logoutUseCase.get(), appComponent.localeRepository.get(), appComponent.updateLanguageUseCase.get());

        case 45: // net.zallerel.driver.app.ui.trip.fragment.view.hour.HourViewModel 
        return new HourViewModel(appComponent.cityFilterUseCase.get(), appComponent.serviceFilterUseCase.get());

        case 46: // net.zallerel.driver.app.ui.common.notify_income.IncomeViewModel 
        return new IncomeViewModel(appComponent.localeRepository.get(), appComponent.profileUseCase.get());

        case 47: // net.zallerel.driver.app.ui.main.fragment.income.IncomeViewModel 
        // Fully qualified because the imported IncomeViewModel is the common.notify_income class
        // built in case 46 just above.
        return new net.zallerel.driver.app.ui.main.fragment.income.IncomeViewModel(appComponent.surgeFilterUseCase.get());

        case 48: // net.zallerel.driver.app.ui.trip.fragment.promotion.input_customer_otp.InputCustomerOtpViewModel 
        return new InputCustomerOtpViewModel(appComponent.sessionRefresher.get(), appComponent.sessionValidator.get(), appComponent.profileUseCase.get());

        case 49: // net.zallerel.driver.app.ui.trip.fragment.promotion.input_customer_phone.InputCustomerPhoneViewModel 
        return new InputCustomerPhoneViewModel(appComponent.sessionRefresher.get(), appComponent.profileUseCase.get());

        case 50: // net.zallerel.driver.app.ui.home.input_phone.InputPhoneViewModel 
        return new InputPhoneViewModel(appComponent.localeRepository.get());

        case 51: // net.zallerel.driver.app.ui.main.fragment.left_menu.LeftMenuViewModel 
        return new LeftMenuViewModel(appComponent.notificationSettingsUseCase.get(), appComponent.configLocalSource.get(), appComponent.profileUseCase.get());

        case 52: // net.zallerel.driver.app.ui.main.view.location.LocationViewModel 
        return new LocationViewModel(appComponent.deviceTokenUseCase.get(), appComponent.configLocalSource.get());

        case 53: // net.zallerel.driver.app.ui.common.notify_lock_dispatch_timeout.BeltaDexTimeoutViewModel 
        // The imported BeltaDexTimeoutViewModel is the notify_lock_dispatch_timeout class. The
        // case below names the common.view.lock_dispatch_timeout class in full.
        return new BeltaDexTimeoutViewModel(appComponent.addressUseCase.get(), appComponent.authStorage.get(), appComponent.localeRepository.get(), appComponent.configLocalSource.get());

        case 54: // net.zallerel.driver.app.ui.common.view.lock_dispatch_timeout.BeltaDexTimeoutViewModel 
        return new net.zallerel.driver.app.ui.common.view.lock_dispatch_timeout.BeltaDexTimeoutViewModel(appComponent.authStorage.get(), appComponent.configLocalSource.get());

        case 55: // net.zallerel.driver.app.ui.main.fragment.profile.confirm_logout.LogoutConfirmViewModel 
        return new LogoutConfirmViewModel(appComponent.settingsUseCase.get());

        case 56: // net.zallerel.driver.app.ui.main.fragment.main_nav.MainFaceIdViewModel 
        return new MainFaceIdViewModel(appComponent.authStorage.get(), appComponent.promoCodeUseCase.get(), appComponent.documentUseCase.get());

        case 57: // net.zallerel.driver.app.ui.main.fragment.main_nav.MainNavViewModel 
        // Takes eight arguments. ChannelFactory.provideChannelHolder is called directly with
        // storageModule rather than through a provider on appComponent, so it runs on every
        // MainNavViewModel creation. Case 81 makes the same call for ParkingViewModel.
        return new MainNavViewModel(appComponent.addressUseCase.get(), appComponent.configLocalSource.get(), appComponent.accountProfileUseCase.get(), appComponent.promotionApi.get(), appComponent.promotionRepository.get(), appComponent.authStorage.get(), ChannelFactory.provideChannelHolder(appComponent.storageModule), appComponent.complaintUseCase.get());

        case 58: // net.zallerel.driver.app.ui.main.MainViewModel 
        // Takes ten arguments, second only to TripGlobalViewModel's twelve. addressUseCase,
        // authStorage and configLocalSource are among them, as they are for MainNavViewModel in
        // the case above.
        return new MainViewModel(appComponent.addressUseCase.get(), appComponent.authStorage.get(), appComponent.faqUseCase.get(), appComponent.notificationsUseCase.get(), appComponent.localeRepository.get(), appComponent.chatRepository.get(), appComponent.configLocalSource.get(), appComponent.profileUseCase.get(), appComponent.complaintUseCase.get(), appComponent.accountProfileUseCase.get());

        case 59: // net.zallerel.driver.app.ui.trip.fragment.view.map.MapTripViewModel 
        return new MapTripViewModel();

        case 60: // net.zallerel.driver.app.ui.trip.fragment.notify_new_ride_connect.NewObvoViaViewModel 
        return new NewObvoViaViewModel(appComponent.localeRepository.get());

        case 61: // net.zallerel.driver.app.ui.trip.fragment.notify_new_trip.NewTripViewModel 
        return new NewTripViewModel(appComponent.localeRepository.get());

        case 62: // net.zallerel.driver.app.ui.notification.detail.NotificationDetailViewModel 
        return new NotificationDetailViewModel(appComponent.chatUseCase.get(), appComponent.chatMessageUseCase.get());

        case 63: // net.zallerel.driver.app.ui.notification.list.NotificationListViewModel 
        return new NotificationListViewModel(appComponent.chatMessageUseCase.get(), appComponent.chatAttachmentUseCase.get());

        case 64: // net.zallerel.driver.app.ui.main.view.notification.NotificationViewModel 
        return new NotificationViewModel(appComponent.mapsHelper.get(), appComponent.chatTypingUseCase.get());

        case 65: // net.zallerel.driver.app.ui.notification.NotificationViewModel 
        // Fully qualified because the imported NotificationViewModel is the main.view.notification
        // class used in case 64.
        return new net.zallerel.driver.app.ui.notification.NotificationViewModel(appComponent.localeRepository.get());

        case 66: // net.zallerel.driver.app.ui.main.fragment.now.NowViewModel 
        return new NowViewModel(appComponent.rideHistoryUseCase.get());

        case 67: // net.zallerel.driver.app.ui.home.input_phone.provider_sms.OTPProviderViewModel 
        return new OTPProviderViewModel();

        case 68: // net.zallerel.driver.app.ui.home.onboarding.OnBoardingViewModel 
        return new OnBoardingViewModel(appComponent.configLocalSource.get());

        case 69: // net.zallerel.driver.app.ui.main.fragment.main_nav.view.ongoing.OnGoingMainViewModel 
        return new OnGoingMainViewModel(appComponent.rideDetailsUseCase.get());

        case 70: // net.zallerel.driver.app.ui.common.on_going.OnGoingViewModel 
        return new OnGoingViewModel(appComponent.faqUseCase.get(), appComponent.authStorage.get());

        case 71: // net.zallerel.driver.app.ui.trip.fragment.view.on_going.OnGoingViewModel 
        // Fully qualified because the imported OnGoingViewModel is the ui.common.on_going class
        // from case 70.
        return new net.zallerel.driver.app.ui.trip.fragment.view.on_going.OnGoingViewModel(appComponent.rideDetailsUseCase.get());

        case 72: // net.zallerel.driver.app.ui.main.view.order.OngoingMainViewModel 
        // Takes six arguments. authStorage, faqUseCase and rideCancelUseCase overlap with the
        // smaller OnGoingViewModel in case 70 and ObvoViaViewModel in case 95.
        return new OngoingMainViewModel(appComponent.authStorage.get(), appComponent.faqUseCase.get(), appComponent.rideCancelUseCase.get(), appComponent.configLocalSource.get(), appComponent.rideDetailsUseCase.get(), appComponent.accountProfileUseCase.get());

        case 73: // net.zallerel.driver.app.ui.wallet.fragment.open_web.OpenWebViewModel 
        return new OpenWebViewModel();

        case 74: // net.zallerel.driver.app.ui.main.fragment.map_contribute.OptionPhotoViewModel 
        return new OptionPhotoViewModel(appComponent.mediaCache.get(), appComponent.profileUseCase.get());

        case 75: // net.zallerel.driver.app.ui.main.fragment.update_profile.option_select_image.OptionSelectImageViewModel 
        return new OptionSelectImageViewModel();

        case 76: // net.zallerel.driver.app.ui.order.OrderGlobalViewModel 
        return new OrderGlobalViewModel(appComponent.localeRepository.get(), appComponent.rideCancelUseCase.get());

        case 77: // net.zallerel.driver.app.ui.main.fragment.order_history.child.OrderHistoryChildViewModel 
        return new OrderHistoryChildViewModel(appComponent.rideRatingUseCase.get());

        case 78: // net.zallerel.driver.app.ui.main.fragment.order_history.OrderHistoryViewModel 
        return new OrderHistoryViewModel();

        case 79: // net.zallerel.driver.app.ui.order.fragment.OrderViewModel 
        // GetConfigAsyncUseCase is built here over configRepository, separately from the one made
        // for CheckInViewModel in case 14.
        return new OrderViewModel(appComponent.authStorage.get(), appComponent.chatRepository.get(), appComponent.accountProfileUseCase.get(), new app.config.usecase.GetConfigAsyncUseCase(appComponent.configRepository.get()));

        case 80: // net.zallerel.driver.app.ui.home.otp.OtpViewModel 
        return new OtpViewModel(appComponent.sessionUseCase.get(), appComponent.addressUseCase.get(), appComponent.authStorage.get());

        case 81: { // net.zallerel.driver.app.ui.parking.ParkingViewModel 
        // Each dependency is read into a local in the constructor's parameter order. Java
        // evaluates call arguments left to right, so this asks the providers in the same order an
        // inline call would.
        var placeSuggestionUseCase = appComponent.placeSuggestionUseCase.get();
        var localeRepository = appComponent.localeRepository.get();
        var configLocalSource = appComponent.configLocalSource.get();
        // Builds a gRPC channel whose calls carry the driver's bearer token.
        ChannelHolder channelHolder = ChannelFactory.provideChannelHolder(appComponent.storageModule);
        var authStorage = appComponent.authStorage.get();
        var accountProfileUseCase = appComponent.accountProfileUseCase.get();
        // This is the application context from contextHolder, obtained the same way as for
        // SplashViewModel in getViewModel1's case 9.
        Context context = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.contextHolder);
        return new ParkingViewModel(placeSuggestionUseCase, localeRepository, configLocalSource, channelHolder, authStorage, accountProfileUseCase, context);
        }

        case 82: // net.zallerel.driver.app.ui.trip.view.payment.PaymentGlobalViewModel 
        // Takes seven use cases and sources. surgeFilterUseCase is also the sole argument of the
        // main.fragment.income IncomeViewModel in case 47.
        return new PaymentGlobalViewModel(appComponent.ridePaymentUseCase.get(), appComponent.orderLocalSource.get(), appComponent.rideTipUseCase.get(), appComponent.rideTrackingUseCase.get(), appComponent.surgeFilterUseCase.get(), appComponent.rideRouteUseCase.get(), appComponent.rideSharingUseCase.get());

        case 83: // net.zallerel.driver.app.ui.trip.fragment.payment.method.PaymentMethodViewModel 
        return new PaymentMethodViewModel(appComponent.configLocalSource.get(), appComponent.promoLocalSource.get());

        case 84: // net.zallerel.driver.app.ui.trip.fragment.payment.PaymentViewModel 
        return new PaymentViewModel(appComponent.rideSharingUseCase.get(), appComponent.authStorage.get());

        case 85: // net.zallerel.driver.app.ui.common.permission.PermissionViewModel 
        return new PermissionViewModel(appComponent.localeRepository.get());

        case 86: // net.zallerel.driver.app.ui.chat.view.preview_screen.PreviewViewModel 
        return new PreviewViewModel();

        case 87: // net.zallerel.driver.app.ui.main.fragment.update_profile.ProfileUpdateViewModel 
        // GetSupplierDocumentAsyncUseCase is built per call over accountRepository and is the only
        // argument.
        return new ProfileUpdateViewModel(new usecase.GetSupplierDocumentAsyncUseCase(appComponent.accountRepository.get()));

        case 88: // net.zallerel.driver.app.ui.main.fragment.profile.ProfileViewModel 
        return new ProfileViewModel(appComponent.profileUseCase.get());

        case 89: // net.zallerel.driver.app.ui.trip.fragment.promotion.detail.PromotionDetailViewModel 
        return new PromotionDetailViewModel();

        case 90: // net.zallerel.driver.app.ui.trip.fragment.promotion.PromotionViewModel 
        return new PromotionViewModel(appComponent.promoRemoteSource.get());

        case 91: // net.zallerel.driver.app.ui.common.order_qr.QrOrderViewModel 
        return new QrOrderViewModel();

        case 92: // net.zallerel.driver.app.ui.trip.fragment.payment.qr.QrPaymentViewModel 
        return new QrPaymentViewModel();

        case 93: // net.zallerel.driver.app.ui.common.notify_rating.RatingViewModel 
        // RatingUseCase is made on every creation over ratingRepository, reached through
        // factory.appComponent, which is the same object as appComponent.
        return new RatingViewModel(new app.rating.RatingUseCase(factory.appComponent.ratingRepository.get()), appComponent.localeRepository.get());

        case 94: // net.zallerel.driver.app.ui.home.register.RegisterViewModel 
        return new RegisterViewModel(appComponent.authStorage.get(), appComponent.addressUseCase.get());

        case 95: // net.zallerel.driver.app.ui.trip.fragment.view.ride_connecting.ObvoViaViewModel 
        return new ObvoViaViewModel(appComponent.authStorage.get(), appComponent.rideCancelUseCase.get());

        case 96: // net.zallerel.driver.app.ui.main.fragment.trip_road.confirm.RideRoadConfirmViewModel 
        return new RideRoadConfirmViewModel(appComponent.ridePricingUseCase.get());

        case 97: // net.zallerel.driver.app.service.safety.view.SafetyViewModel 
        // Uses the imported service.safety.view class, built from localeRepository. The next case
        // names the trip.fragment.view.safety class in full.
        return new SafetyViewModel(appComponent.localeRepository.get());

        case 98: // net.zallerel.driver.app.ui.trip.fragment.view.safety.SafetyViewModel 
        return new net.zallerel.driver.app.ui.trip.fragment.view.safety.SafetyViewModel();

        case 99: // net.zallerel.driver.app.ui.trip.fragment.safety_warning.SafetyWarningViewModel 
        // Takes localeRepository and configLocalSource. This is case 99, the last one getViewModel
        // can serve.
        return new SafetyWarningViewModel(appComponent.localeRepository.get(), appComponent.configLocalSource.get());

        // Like getViewModel1's default, this reports the full index, not indexWithinSubcomponent.
        // A negative index such as -1, which get() sends here, shows as -1.
        default: throw new AssertionError(index);
      }
    }
  }
}

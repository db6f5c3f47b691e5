/*
 * Assembles the application-wide dependency graph and hands out shared instances through Provider
 * fields. The constructor stores the modules and wraps one SwitchingProvider per numeric id in
 * Dagger's DoubleCheck, so nothing is built until a provider's first get(), and later calls return
 * that same object. SwitchingProvider.get() picks the construction code by id and pulls each
 * dependency from other provider fields of the same component, so a single get() can build a whole
 * chain on demand. The Retrofit APIs share one Retrofit built over a caching, intercepting
 * OkHttpClient, while the notification session path uses a second client. attach() copies three of
 * the shared instances onto the application object.
 */
package app.di;

import android.content.Context;

import dagger.hilt.android.internal.modules.ApplicationContextModule;

import verification.GetFaceVerificationAsyncUseCase;
import usecase.GetFaceVerificationUseCase;
import app.account.usecase.TripUseCase;
import app.auth.HostInterceptor;
import app.auth.TokenAuthenticator;
import app.auth.repository.AuthRepositoryImpl;
import app.config.usecase.SaveCountryConfigUseCase;
import app.config.usecase.CheckCountryUseCase;
import app.data.config.CountryRepositoryImpl;
import app.data.config.LanguageVersionStore;
import app.data.config.LocationRepositoryImpl;
import sync.SyncLocationUseCase;
import app.language.LanguageRepositoryImpl;
import app.language.db.LanguageDao;
import language.LanguageAsyncUseCase;
import app.media.MediaRepositoryHolder;
import app.media.upload.ImageUploaderImpl;
import app.network.AppHeaderInterceptor;
import okhttp3.logging.HttpLoggingInterceptor;
import usecase.GetListNotificationAsyncUseCase;
import usecase.DeleteNotificationUseCase;
import listener.ListenerNotificationUseCase;
import usecase.NotificationUseCase;
import usecase.RegisterFcmUseCase;
import app.notification2.NotificationRepository;
import app.order3.AcceptGodEyeUseCase;
import app.order3.ActiveOrderUseCase;
import app.order3.AuthOrderUseCase;
import app.order3.CompleteOrderUseCase;
import app.order3.DispatchStatusUpdater;
import app.order3.FeeUpdateUseCase;
import app.order3.LocationCodeResolver;
import app.order3.OrderCancellationUseCase;
import app.order3.OrderCouponUseCase;
import app.order3.OrderDetailFetcher;
import app.order3.OrderDetailUseCase;
import app.order3.OrderFeedbackUseCase;
import app.order3.OrderHistoryUseCase;
import app.order3.OrderRatingUseCase;
import app.order3.OrderReceiptUseCase;
import app.order3.OrderReorderUseCase;
import app.order3.OrderSearchUseCase;
import app.order3.OrderShareUseCase;
import app.order3.OrderStatusUseCase;
import app.order3.OrderTrackingUseCase;
import app.order3.PriceQuoteUseCase;
import app.order3.RideEndUseCase;
import app.order3.RideHourEstimateUseCase;
import app.order3.RideMHUDEndUseCase;
import app.order3.RideTaxiEndUseCase;
import app.order3.UpdateFeeUseCase;
import app.order4.OrderRepositoryImpl;
import app.place.GetDetailPlaceUseCase;
import app.place.PlaceLookupUseCase;
import app.place.PlaceQueryUseCase;
import app.place.PlaceSaveUseCase;
import app.place2.PlaceRepository2;
import app.prefs.PrefsStore;
import app.prefs2.SharedPrefsAppPreferences;
import app.pricing.heatmap.PriceRepository;
import app.promotion.PromotionRepository;
import voucher.ListPaymentCodeSupportVoucherUseCase;
import usecase.ListVoucherUseCase;
import usecase.VoucherUseCase;
import app.rating2.RatingRepository;
import app.remote.RemoteModule;
import app.remote.sse.SessionProvider;
import app.remote.sse.SessionProviderImpl;
import app.stats.TimestampHolder;
import app.usecase.AccountRepositoryHolder;
import app.usecase.AccountRepositoryProvider;
import app.usecase.AccountService;
import app.usecase.ClearAuthUseCase;
import app.usecase.CoroutineAccountRepoHolder;
import app.usecase.CoroutineAccountRepoProvider;
import app.usecase.GetAccountUseCase;
import app.usecase.GetAddonSettingUseCase;
import app.usecase.GetServiceSettingUseCase;
import app.usecase.LogoutUseCase;
import app.usecase.RepositoryHolder;
import app.usecase.SetAutoAcceptUseCase;
import app.usecase.SetPlaceSettingUseCase;
import app.usecase.SetStopAcceptUseCase;
import app.usecase.UpdateCodUseCase;
import app.usecase.UpdateSupplierUseCase;
import app.wallet.WalletRepositoryImpl;
import usecase.WalletTopUpUseCase;
import bank.BankAccountUseCase;
import usecase.WalletWithdrawUseCase;
import usecase.GetCurrentBalanceUseCase;
import usecase.TransactionHistoryUseCase;
import usecase.GetTransactionDetailUseCase;
import usecase.GetCurrentBalanceAsyncUseCase;
import usecase.GetBusinessCardInfoUseCase;
import usecase.ListPaymentUseCase;
import usecase.PaymentTransactionUseCase;
import auth.AuthRepositoryHolder;
import auth.AuthRepositoryHolderFactory;
import auth.AuthUseCase;
import auth.ProviderHolder;
import account.repository.async.AccountRepository;
import base.repository.vehicle.VehicleRepositoryImpl;
import location.favorite.FavoriteDao;
import address.favorite.AddressFavoriteRepositoryImpl;
import notification.NotificationDispatcher;
import network.ApiModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import network.CommonInterceptor;
import locationdb.DatabaseHolder;
import storage.StorageModule;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import repository.ChargeRepositoryHolder;
import charging.ListChargeUseCase;
import usecase.GetListChargeOnGoingAsyncUseCase;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import net.zallerel.driver.app.data.api.ConfigApi;
import net.zallerel.driver.app.data.api.CountryApi;
import net.zallerel.driver.app.data.repositories.ConfigRepositoryImpl;
import net.zallerel.driver.app.platform.DriverApplication;
import net.zallerel.driver.base.api.account.AccountApi;
import net.zallerel.driver.base.api.auth.AuthApi;
import net.zallerel.driver.base.api.language.LanguageApi;
import net.zallerel.driver.base.api.media.MediaApi;
import net.zallerel.driver.base.api.notification.NotificationApi;
import net.zallerel.driver.base.api.order.OrderApi;
import net.zallerel.driver.base.api.place.PlaceApi;
import net.zallerel.driver.base.api.price.PriceApi;
import net.zallerel.driver.base.api.promotion.PromotionApi;
import net.zallerel.driver.base.api.rating.RatingApi;
import net.zallerel.driver.base.api.vehicle.VehicleApi;
import net.zallerel.driver.base.api.wallet.WalletApi;
import net.zallerel.driver.base.db.AppDatabase;
import net.zallerel.driver.base.use_case.language.UpdateLanguageUseCase;
import androidx.room.RoomDatabase;

/**
 * Root of the graph. It overrides the SessionContract hooks for child builders and application
 * injection. Each dependency field below is a memoizing provider, so two reads of the same field
 * during the component's life yield the same object.
 */
public final class AppComponent extends app.di.SessionContract {
  public final ApiModule appModule;

  /**
   * Source of the application Context. Each switch case that needs a Context calls
   * ApplicationContextModule_ProvideContextFactory.provideContext with this module rather than
   * keeping a Context in a field.
   */
  public final ApplicationContextModule contextHolder;

  public final AppModule lifecycleOwner;

  /**
   * Read only by the database binding (id 22), which registers this module's migration when the
   * on-disk schema version is below 2.
   */
  public final DatabaseHolder databaseModule;

  public final StorageModule storageModule;

  public final RemoteModule networkModule;

  /**
   * Same reference as this. It is passed to the child builders in serviceComponentBuilder() and
   * retainedComponentBuilder().
   */
  public final AppComponent self = this;

  /**
   * Provider fields hold no instance themselves. Each wraps a SwitchingProvider in DoubleCheck, so
   * its first get() runs the matching switch case and keeps the result, and later get() calls
   * return it without running the case again.
   */
  public final Provider<AuthApi> authApi;

  /**
   * PrefsStore built from the application Context. Two bindings wrap this same instance:
   * authStorage (id 4) and LanguageVersionStore (id 63).
   */
  public final Provider<PrefsStore> preferencesStore;

  /**
   * One SharedPrefsAppPreferences instance feeds the authenticator, both header-related
   * interceptors, many repositories and use cases, and also the application through attach(). A
   * value stored through one holder is therefore visible to all the others, because they share the
   * object.
   */
  public final Provider<SharedPrefsAppPreferences> authStorage;

  /**
   * Declared as the OkHttp interface. Id 3 fills it with a TokenAuthenticator, and both
   * OkHttpClient bindings install this one instance.
   */
  public final Provider<okhttp3.Authenticator> authenticator;

  /**
   * Shared by the main client (id 2) and the second client (id 82), so both send requests through
   * the same HostInterceptor object.
   */
  public final Provider<HostInterceptor> hostInterceptor;

  public final Provider<AppHeaderInterceptor> headersInterceptor;

  /**
   * Configured at level NONE, so it stays in the main client's chain without writing any log
   * output.
   */
  public final Provider<HttpLoggingInterceptor> loggingInterceptor;

  /**
   * Client behind the shared Retrofit, with a disk cache, the authenticator and four interceptors.
   * It is a different object from secureOkHttpClient.
   */
  public final Provider<okhttp3.OkHttpClient> okHttpClient;

  /**
   * Read only by the Retrofit binding, where it backs the Moshi converter.
   */
  public final Provider<Moshi> moshi;

  /**
   * Every API binding that calls create() uses this single Retrofit. Those API proxies therefore
   * share its base URL, client and converter.
   */
  public final Provider<retrofit2.Retrofit> retrofit;

  public final Provider<TimestampHolder> localSettings;

  public final Provider<ConfigApi> configApi;

  public final Provider<ConfigRepositoryImpl> configRepository;

  public final Provider<CheckCountryUseCase> configLocalSource;

  public final Provider<PlaceApi> placeApi;

  public final Provider<PlaceRepository2> placeRepository;

  public final Provider<PlaceSaveUseCase> placeDataSource;

  public final Provider<AccountApi> accountApi;

  /**
   * One AccountRepository instance serves the account-related use cases below. For example, ids
   * 17, 26, 27, 42 and 43 all receive this same object.
   */
  public final Provider<AccountRepository> accountRepository;

  public final Provider<CoroutineAccountRepoProvider> accountProfileUseCase;

  /**
   * Room database opened through one builder. Both DAO bindings (ids 21 and 41) take their DAO
   * from this same instance.
   */
  public final Provider<AppDatabase> appDatabase;

  public final Provider<FavoriteDao> cacheDao;

  public final Provider<AddressFavoriteRepositoryImpl> cacheRepository;

  public final Provider<MediaApi> mediaApi;

  public final Provider<ImageUploaderImpl> mediaRepository;

  public final Provider<MediaRepositoryHolder> mediaCache;

  public final Provider<AccountRepositoryHolder> profileUseCase;

  public final Provider<UpdateSupplierUseCase> deliveryUseCase;

  public final Provider<WalletApi> walletApi;

  public final Provider<WalletRepositoryImpl> walletRepository;

  public final Provider<PaymentTransactionUseCase> withdrawalUseCase;

  public final Provider<OrderApi> orderApi;

  public final Provider<OrderRepositoryImpl> orderRepository;

  public final Provider<UpdateFeeUseCase> orderLocalSource;

  public final Provider<GetBusinessCardInfoUseCase> payoutUseCase;

  public final Provider<OrderRatingUseCase> orderCancelUseCase;

  public final Provider<VehicleApi> vehicleApi;

  public final Provider<VehicleRepositoryImpl> vehicleRepository;

  public final Provider<ListChargeUseCase> vehicleLocalSource;

  public final Provider<GetListChargeOnGoingAsyncUseCase> vehicleSyncUseCase;

  /**
   * LanguageDao taken from the shared AppDatabase. Both LanguageAsyncUseCase (id 40) and
   * LanguageRepositoryImpl (id 64) receive this same DAO.
   */
  public final Provider<LanguageDao> localeDao;

  public final Provider<LanguageAsyncUseCase> localeRepository;

  public final Provider<TripUseCase> tripUseCase;

  public final Provider<UpdateCodUseCase> tripHistoryUseCase;

  public final Provider<ClearAuthUseCase> tripFilterUseCase;

  public final Provider<GetDetailPlaceUseCase> placeSearchUseCase;

  public final Provider<WalletTopUpUseCase> bankAccountUseCase;

  public final Provider<AccountService> addressUseCase;

  public final Provider<ChargeRepositoryHolder> vehicleCatalogSource;

  public final Provider<GetFaceVerificationAsyncUseCase> documentUseCase;

  public final Provider<PromotionApi> promotionApi;

  public final Provider<PromotionRepository> promotionRepository;

  public final Provider<VoucherUseCase> promotionLocalSource;

  public final Provider<RepositoryHolder> ratingUseCase;

  public final Provider<OrderSearchUseCase> cardUseCase;

  public final Provider<PriceApi> priceApi;

  public final Provider<PriceRepository> priceRepository;

  public final Provider<PriceQuoteUseCase> priceLocalSource;

  public final Provider<PlaceLookupUseCase> placeFavoriteUseCase;

  public final Provider<AuthRepositoryImpl> authRepository;

  public final Provider<AuthUseCase> sessionUseCase;

  public final Provider<ProviderHolder> logoutUseCase;

  public final Provider<LanguageVersionStore> supportRepository;

  public final Provider<LanguageApi> languageApi;

  public final Provider<LanguageRepositoryImpl> languageRepository;

  public final Provider<UpdateLanguageUseCase> updateLanguageUseCase;

  public final Provider<OrderDetailUseCase> cityFilterUseCase;

  public final Provider<OrderHistoryUseCase> serviceFilterUseCase;

  public final Provider<OrderTrackingUseCase> surgeFilterUseCase;

  public final Provider<AuthRepositoryHolderFactory> sessionRefresher;

  public final Provider<AuthRepositoryHolder> sessionValidator;

  public final Provider<GetAccountUseCase> notificationSettingsUseCase;

  public final Provider<LocationRepositoryImpl> permissionHelper;

  public final Provider<SyncLocationUseCase> deviceTokenUseCase;

  public final Provider<LogoutUseCase> settingsUseCase;

  public final Provider<GetFaceVerificationUseCase> promoCodeUseCase;

  public final Provider<AccountRepositoryProvider> ticketUseCase;

  public final Provider<SetPlaceSettingUseCase> complaintUseCase;

  public final Provider<OrderShareUseCase> faqUseCase;

  /**
   * Second client with no cache, no logging and no CommonInterceptor. It is read only by
   * SessionProviderImpl (id 81), not by the shared Retrofit.
   */
  public final Provider<okhttp3.OkHttpClient> secureOkHttpClient;

  public final Provider<SessionProvider> notificationLocalSource;

  public final Provider<NotificationApi> notificationApi;

  public final Provider<NotificationRepository> notificationRepository;

  public final Provider<RegisterFcmUseCase> notificationsUseCase;

  public final Provider<DispatchStatusUpdater> chatRepository;

  public final Provider<NotificationUseCase> chatUseCase;

  public final Provider<DeleteNotificationUseCase> chatMessageUseCase;

  public final Provider<GetListNotificationAsyncUseCase> chatAttachmentUseCase;

  public final Provider<NotificationDispatcher> mapsHelper;

  public final Provider<ListenerNotificationUseCase> chatTypingUseCase;

  public final Provider<LocationCodeResolver> rideHistoryUseCase;

  public final Provider<OrderReceiptUseCase> rideDetailsUseCase;

  public final Provider<OrderReorderUseCase> rideCancelUseCase;

  public final Provider<OrderFeedbackUseCase> rideRatingUseCase;

  public final Provider<PlaceQueryUseCase> placeSuggestionUseCase;

  public final Provider<FeeUpdateUseCase> ridePaymentUseCase;

  public final Provider<RideTaxiEndUseCase> rideTipUseCase;

  public final Provider<AuthOrderUseCase> rideTrackingUseCase;

  public final Provider<OrderCancellationUseCase> rideRouteUseCase;

  public final Provider<OrderStatusUseCase> rideSharingUseCase;

  public final Provider<ListPaymentCodeSupportVoucherUseCase> promoLocalSource;

  public final Provider<ListVoucherUseCase> promoRemoteSource;

  public final Provider<RatingApi> ratingApi;

  public final Provider<RatingRepository> ratingRepository;

  public final Provider<AcceptGodEyeUseCase> ridePricingUseCase;

  public final Provider<ListPaymentUseCase> walletSyncUseCase;

  public final Provider<GetAddonSettingUseCase> driverProfileUseCase;

  public final Provider<GetServiceSettingUseCase> driverDocumentsUseCase;

  public final Provider<SetAutoAcceptUseCase> driverVehicleUseCase;

  public final Provider<SetStopAcceptUseCase> driverStatusUseCase;

  public final Provider<CoroutineAccountRepoHolder> driverLocationUseCase;

  public final Provider<CountryApi> countryApi;

  public final Provider<CountryRepositoryImpl> countryRepository;

  public final Provider<SaveCountryConfigUseCase> phoneVerificationUseCase;

  public final Provider<GetCurrentBalanceAsyncUseCase> payoutHistoryUseCase;

  public final Provider<RideHourEstimateUseCase> orderStatusUseCase;

  public final Provider<RideEndUseCase> orderTimelineUseCase;

  public final Provider<RideMHUDEndUseCase> orderPricingUseCase;

  public final Provider<ActiveOrderUseCase> orderRouteUseCase;

  public final Provider<OrderDetailFetcher> orderNotesUseCase;

  public final Provider<CompleteOrderUseCase> orderAssignUseCase;

  public final Provider<OrderCouponUseCase> orderReassignUseCase;

  public final Provider<BankAccountUseCase> bankCardUseCase;

  public final Provider<TransactionHistoryUseCase> bankTransferUseCase;

  public final Provider<GetTransactionDetailUseCase> bankVerificationUseCase;

  public final Provider<GetCurrentBalanceUseCase> bankSettingsUseCase;

  public final Provider<WalletWithdrawUseCase> bankDeleteUseCase;

  /**
   * Takes the six modules, records them and creates the providers; no dependency is built here.
   * SwitchingProvider reads this component's fields at get() time, so no provider's get() may run
   * before construction finishes, or it would see null fields.
   */
  public AppComponent(AppModule lifecycleOwnerParam, ApiModule appModuleParam, ApplicationContextModule contextHolderParam,
      DatabaseHolder databaseModuleParam, StorageModule storageModuleParam,
      RemoteModule networkModuleParam) {

    // Module references are kept for the switch cases. Because provider construction is lazy,
    // neither the order of these assignments nor the order of the provider assignments below
    // changes what gets built or when.
    this.appModule = appModuleParam;
    this.contextHolder = contextHolderParam;
    this.lifecycleOwner = lifecycleOwnerParam;
    this.databaseModule = databaseModuleParam;
    this.storageModule = storageModuleParam;
    this.networkModule = networkModuleParam;

    // Ids below 100 go through ComponentProviders, which applies the same DoubleCheck wrapping as
    // the inline calls used from id 100 on. Ids follow dependency depth, not field order. For
    // example, preferencesStore is id 5, while authStorage, which wraps it, is id 4.
    this.preferencesStore = ComponentProviders.provider(this, 5);
    this.authStorage = ComponentProviders.provider(this, 4);
    this.authenticator = ComponentProviders.provider(this, 3);
    this.hostInterceptor = ComponentProviders.provider(this, 6);
    this.headersInterceptor = ComponentProviders.provider(this, 7);
    this.loggingInterceptor = ComponentProviders.provider(this, 8);
    this.okHttpClient = ComponentProviders.provider(this, 2);
    this.moshi = ComponentProviders.provider(this, 9);
    this.retrofit = ComponentProviders.provider(this, 1);
    this.authApi = ComponentProviders.provider(this, 0);
    this.localSettings = ComponentProviders.provider(this, 10);
    this.configApi = ComponentProviders.provider(this, 13);
    this.configRepository = ComponentProviders.provider(this, 12);
    this.configLocalSource = ComponentProviders.provider(this, 11);
    this.placeApi = ComponentProviders.provider(this, 16);
    this.placeRepository = ComponentProviders.provider(this, 15);
    this.placeDataSource = ComponentProviders.provider(this, 14);
    this.accountApi = ComponentProviders.provider(this, 19);
    this.accountRepository = ComponentProviders.provider(this, 18);
    this.accountProfileUseCase = ComponentProviders.provider(this, 17);
    this.appDatabase = ComponentProviders.provider(this, 22);
    this.cacheDao = ComponentProviders.provider(this, 21);
    this.cacheRepository = ComponentProviders.provider(this, 20);
    this.mediaApi = ComponentProviders.provider(this, 25);
    this.mediaRepository = ComponentProviders.provider(this, 24);
    this.mediaCache = ComponentProviders.provider(this, 23);
    this.profileUseCase = ComponentProviders.provider(this, 26);
    this.deliveryUseCase = ComponentProviders.provider(this, 27);
    this.walletApi = ComponentProviders.provider(this, 30);
    this.walletRepository = ComponentProviders.provider(this, 29);
    this.withdrawalUseCase = ComponentProviders.provider(this, 28);
    this.orderApi = ComponentProviders.provider(this, 33);
    this.orderRepository = ComponentProviders.provider(this, 32);
    this.orderLocalSource = ComponentProviders.provider(this, 31);
    this.payoutUseCase = ComponentProviders.provider(this, 34);
    this.orderCancelUseCase = ComponentProviders.provider(this, 35);
    this.vehicleApi = ComponentProviders.provider(this, 38);
    this.vehicleRepository = ComponentProviders.provider(this, 37);
    this.vehicleLocalSource = ComponentProviders.provider(this, 36);
    this.vehicleSyncUseCase = ComponentProviders.provider(this, 39);
    this.localeDao = ComponentProviders.provider(this, 41);
    this.localeRepository = ComponentProviders.provider(this, 40);
    this.tripUseCase = ComponentProviders.provider(this, 42);
    this.tripHistoryUseCase = ComponentProviders.provider(this, 43);
    this.tripFilterUseCase = ComponentProviders.provider(this, 44);
    this.placeSearchUseCase = ComponentProviders.provider(this, 45);
    this.bankAccountUseCase = ComponentProviders.provider(this, 46);
    this.addressUseCase = ComponentProviders.provider(this, 47);
    this.vehicleCatalogSource = ComponentProviders.provider(this, 48);
    this.documentUseCase = ComponentProviders.provider(this, 49);
    this.promotionApi = ComponentProviders.provider(this, 52);
    this.promotionRepository = ComponentProviders.provider(this, 51);
    this.promotionLocalSource = ComponentProviders.provider(this, 50);
    this.ratingUseCase = ComponentProviders.provider(this, 53);
    this.cardUseCase = ComponentProviders.provider(this, 54);
    this.priceApi = ComponentProviders.provider(this, 57);
    this.priceRepository = ComponentProviders.provider(this, 56);
    this.priceLocalSource = ComponentProviders.provider(this, 55);
    this.placeFavoriteUseCase = ComponentProviders.provider(this, 58);
    this.authRepository = ComponentProviders.provider(this, 60);
    this.sessionUseCase = ComponentProviders.provider(this, 59);
    this.logoutUseCase = ComponentProviders.provider(this, 61);
    this.supportRepository = ComponentProviders.provider(this, 63);
    this.languageApi = ComponentProviders.provider(this, 65);
    this.languageRepository = ComponentProviders.provider(this, 64);
    this.updateLanguageUseCase = ComponentProviders.provider(this, 62);
    this.cityFilterUseCase = ComponentProviders.provider(this, 66);
    this.serviceFilterUseCase = ComponentProviders.provider(this, 67);
    this.surgeFilterUseCase = ComponentProviders.provider(this, 68);
    this.sessionRefresher = ComponentProviders.provider(this, 69);
    this.sessionValidator = ComponentProviders.provider(this, 70);
    this.notificationSettingsUseCase = ComponentProviders.provider(this, 71);
    this.permissionHelper = ComponentProviders.provider(this, 73);
    this.deviceTokenUseCase = ComponentProviders.provider(this, 72);
    this.settingsUseCase = ComponentProviders.provider(this, 74);
    this.promoCodeUseCase = ComponentProviders.provider(this, 75);
    this.ticketUseCase = ComponentProviders.provider(this, 76);
    this.complaintUseCase = ComponentProviders.provider(this, 77);
    this.faqUseCase = ComponentProviders.provider(this, 78);
    this.secureOkHttpClient = ComponentProviders.provider(this, 82);
    this.notificationLocalSource = ComponentProviders.provider(this, 81);
    this.notificationApi = ComponentProviders.provider(this, 83);
    this.notificationRepository = ComponentProviders.provider(this, 80);
    this.notificationsUseCase = ComponentProviders.provider(this, 79);
    this.chatRepository = ComponentProviders.provider(this, 84);
    this.chatUseCase = ComponentProviders.provider(this, 85);
    this.chatMessageUseCase = ComponentProviders.provider(this, 86);
    this.chatAttachmentUseCase = ComponentProviders.provider(this, 87);
    this.mapsHelper = ComponentProviders.provider(this, 88);
    this.chatTypingUseCase = ComponentProviders.provider(this, 89);
    this.rideHistoryUseCase = ComponentProviders.provider(this, 90);
    this.rideDetailsUseCase = ComponentProviders.provider(this, 91);
    this.rideCancelUseCase = ComponentProviders.provider(this, 92);
    this.rideRatingUseCase = ComponentProviders.provider(this, 93);
    this.placeSuggestionUseCase = ComponentProviders.provider(this, 94);
    this.ridePaymentUseCase = ComponentProviders.provider(this, 95);
    this.rideTipUseCase = ComponentProviders.provider(this, 96);
    this.rideTrackingUseCase = ComponentProviders.provider(this, 97);
    this.rideRouteUseCase = ComponentProviders.provider(this, 98);
    this.rideSharingUseCase = ComponentProviders.provider(this, 99);
    // Ids 100 to 126 are wrapped inline with DoubleCheck, giving the same
    // one-instance-per-component behavior as ComponentProviders.provider. In SwitchingProvider
    // they reach the second inner switch, because id / 100 equals 1 for each of them.
    this.promoLocalSource = DoubleCheck.provider(new SwitchingProvider<>(this, 100));
    this.promoRemoteSource = DoubleCheck.provider(new SwitchingProvider<>(this, 101));
    this.ratingApi = DoubleCheck.provider(new SwitchingProvider<>(this, 103));
    this.ratingRepository = DoubleCheck.provider(new SwitchingProvider<>(this, 102));
    this.ridePricingUseCase = DoubleCheck.provider(new SwitchingProvider<>(this, 104));
    this.walletSyncUseCase = DoubleCheck.provider(new SwitchingProvider<>(this, 105));
    this.driverProfileUseCase = DoubleCheck.provider(new SwitchingProvider<>(this, 106));
    this.driverDocumentsUseCase = DoubleCheck.provider(new SwitchingProvider<>(this, 107));
    this.driverVehicleUseCase = DoubleCheck.provider(new SwitchingProvider<>(this, 108));
    this.driverStatusUseCase = DoubleCheck.provider(new SwitchingProvider<>(this, 109));
    this.driverLocationUseCase = DoubleCheck.provider(new SwitchingProvider<>(this, 110));
    this.countryApi = DoubleCheck.provider(new SwitchingProvider<>(this, 113));
    this.countryRepository = DoubleCheck.provider(new SwitchingProvider<>(this, 112));
    this.phoneVerificationUseCase = DoubleCheck.provider(new SwitchingProvider<>(this, 111));
    this.payoutHistoryUseCase = DoubleCheck.provider(new SwitchingProvider<>(this, 114));
    this.orderStatusUseCase = DoubleCheck.provider(new SwitchingProvider<>(this, 115));
    this.orderTimelineUseCase = DoubleCheck.provider(new SwitchingProvider<>(this, 116));
    this.orderPricingUseCase = DoubleCheck.provider(new SwitchingProvider<>(this, 117));
    this.orderRouteUseCase = DoubleCheck.provider(new SwitchingProvider<>(this, 118));
    this.orderNotesUseCase = DoubleCheck.provider(new SwitchingProvider<>(this, 119));
    this.orderAssignUseCase = DoubleCheck.provider(new SwitchingProvider<>(this, 120));
    this.orderReassignUseCase = DoubleCheck.provider(new SwitchingProvider<>(this, 121));
    this.bankCardUseCase = DoubleCheck.provider(new SwitchingProvider<>(this, 122));
    this.bankTransferUseCase = DoubleCheck.provider(new SwitchingProvider<>(this, 123));
    this.bankVerificationUseCase = DoubleCheck.provider(new SwitchingProvider<>(this, 124));
    this.bankSettingsUseCase = DoubleCheck.provider(new SwitchingProvider<>(this, 125));
    this.bankDeleteUseCase = DoubleCheck.provider(new SwitchingProvider<>(this, 126));

  }

  /**
   * Each call returns a new ServiceInjector.Builder that carries this component.
   */
  @Override
  public final ServiceInjector.Builder serviceComponentBuilder(
      ) {
    return new ServiceInjector.Builder(self);
  }

  /**
   * Field-injects three shared instances into the application. The first read, authApi.get(),
   * forces the whole network chain: Retrofit, the main OkHttpClient, TokenAuthenticator, the
   * interceptors, and authStorage with its PrefsStore. The application Context must be usable by
   * then. The later authStorage.get() and hostInterceptor.get() return objects the chain already
   * built.
   */
  @Override
  public final void attach(DriverApplication application) {
    application.authApi = authApi.get();
    application.authSharedPrefs = authStorage.get();
    application.hostInterceptor = hostInterceptor.get();
  }

  /**
   * Returns an empty immutable set, which rejects any attempt to add to it.
   */
  @Override
  public final java.util.Set<Boolean> getDisableFragmentGetContextFix() {
    // Hilt's fix stays on: no module contributes to this set.
    return com.google.common.collect.ImmutableSet.of();
  }

  /**
   * Each call returns a new ApplicationRef bound to this component.
   */
  @Override
  public final ApplicationRef retainedComponentBuilder() {
    return new ApplicationRef(self);
  }

  /**
   * Scoped provider for the ids below 100: one instance per component, built on first get().
   */
  public static final class ComponentProviders {
    /**
     * Returns a new memoizing provider on each call. Calling this twice with the same id would
     * give two independent caches and thus two instances, so the constructor wraps each id once.
     */
    public static <T> Provider<T> provider(AppComponent component, int id) {
      return DoubleCheck.provider(new SwitchingProvider<T>(component, id));
    }
  }

  /**
   * One class serves every binding: the id given at creation decides which construction branch
   * get() runs. It keeps no cache of its own; single-instance behavior comes from the DoubleCheck
   * wrapper around it.
   */
  public static final class SwitchingProvider<T> implements Provider<T> {
    public final AppComponent component;

    /**
     * Binding number. The switch in get() accepts 0 to 126 and throws AssertionError for any other
     * value.
     */
    public final int id;

    /**
     * Stores the component and id without checking them, so an unknown id only shows up when get()
     * throws.
     */
    public SwitchingProvider(AppComponent component, int id) {
      this.component = component;
      this.id = id;
    }

    /**
     * Dispatches by hundreds first and then by exact id. For example, id 113 gives 113 / 100 = 1
     * and builds CountryApi in the second switch, while id 45 gives 0 and builds
     * GetDetailPlaceUseCase in the first. The casts to T are unchecked, so an id paired with a
     * wrongly typed field would fail with ClassCastException where the caller uses the value, not
     * here.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public final T get() {
      // Integer division truncates toward zero, so ids 0 to 99 select 0 and 100 to 126 select 1. A
      // negative id such as -5 also selects 0 and then falls to the inner default.
      switch (id / 100) {
        case 0:
          switch (id) {
            case 0: {
              // Retrofit.create returns a proxy implementing the interface. The same call in the
              // other API cases binds each API to this one Retrofit.
              return (T) (AuthApi) component.retrofit.get().create(AuthApi.class);
            }

            case 1: {
              // Fetching the client and Moshi first builds them on demand if this is the first
              // request for Retrofit.
              okhttp3.OkHttpClient client = component.okHttpClient.get();
              Moshi moshi = component.moshi.get();
              // The Moshi converter turns request bodies into JSON and parses responses with the
              // shared Moshi instance and its Kotlin adapter factory.
              return (T) new retrofit2.Retrofit.Builder()
                  .client(client)
                  .baseUrl("https://api.driver-backend.example/")
                  .addConverterFactory(retrofit2.converter.moshi.MoshiConverterFactory.create(moshi))
                  .build();
            }

            case 2: {
              Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextHolder);
              okhttp3.Authenticator authenticator = component.authenticator.get();
              HostInterceptor hostInterceptor = component.hostInterceptor.get();
              AppHeaderInterceptor headersInterceptor = component.headersInterceptor.get();
              HttpLoggingInterceptor loggingInterceptor = component.loggingInterceptor.get();
              // The response cache lives in an http-cache folder under the app's cache directory.
              File cacheDir = context.getCacheDir();
              File file = new File(cacheDir, "http-cache");
              // The cap is 10L * 1024 * 1024 = 10,485,760 bytes; the L suffix makes the product a
              // long, as the Cache constructor expects.
              okhttp3.Cache cache = new okhttp3.Cache(file, 10L * 1024 * 1024);
              okhttp3.OkHttpClient.Builder builder = new okhttp3.OkHttpClient.Builder();
              // OkHttp calls the authenticator when a response comes back 401 Unauthorized.
              // TokenAuthenticator can then return a new request to retry, or null to give up.
              builder.authenticator(authenticator);
              // Application interceptors run in the order they are added. The host and header
              // interceptors therefore change the request before the logging interceptor and
              // CommonInterceptor see it.
              builder.addInterceptor(hostInterceptor);
              builder.addInterceptor(headersInterceptor);
              builder.addInterceptor(loggingInterceptor);
              // CommonInterceptor is built here rather than taken from a provider, so each run of
              // this case creates its own. With the DoubleCheck wrapper, that means one per
              // component.
              builder.addInterceptor(new CommonInterceptor());
              builder.cache(cache);
              // Connect and read timeouts are 60 seconds each. The write timeout is not set, so
              // OkHttp's default applies, unlike the second client.
              TimeUnit unit = TimeUnit.SECONDS;
              builder.connectTimeout(60L, unit);
              builder.readTimeout(60L, unit);
              return (T) builder.build();
            }

            // Exposed through the okhttp3.Authenticator field type. It gets the Context and the
            // shared authStorage.
            case 3: {
              Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextHolder);
              return (T) new TokenAuthenticator(context, component.authStorage.get());
            }

            case 4: {
              // Wraps the single PrefsStore from id 5, so auth values and other preferences share
              // one underlying store.
              return (T) new SharedPrefsAppPreferences(component.preferencesStore.get());
            }

            case 5: {
              Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextHolder);
              return (T) new PrefsStore(context);
            }

            case 6: {
              // Gets the shared authStorage, the same instance attach() places on the application.
              return (T) new HostInterceptor(component.authStorage.get());
            }

            case 7: {
              Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextHolder);
              return (T) new AppHeaderInterceptor(context, component.authStorage.get());
            }

            case 8: {
              // Level NONE means requests and responses pass through without logging, even though
              // the interceptor is in the chain.
              HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(HttpLoggingInterceptor.Logger.DEFAULT);
              interceptor.level(HttpLoggingInterceptor.Level.NONE);
              return (T) interceptor;
            }

            case 9: {
              // KotlinJsonAdapterFactory adds reflection-based adapters for Kotlin classes. Moshi
              // consults factories added this way before its built-in adapters.
              Moshi.Builder builder = new Moshi.Builder();
              builder.add(new KotlinJsonAdapterFactory());
              return (T) builder.build();
            }

            case 10: {
              ApplicationContextModule_ProvideContextFactory.provideContext(component.contextHolder);
              return (T) new TimestampHolder();
            }

            case 11: {
              // Receives the shared ConfigRepositoryImpl (id 12), which itself needs ConfigApi and
              // authStorage. UpdateLanguageUseCase (id 62) reuses that same repository.
              return (T) new CheckCountryUseCase(component.configRepository.get());
            }

            case 12: {
              // Built from the Retrofit-created ConfigApi plus authStorage. Asking for it first
              // builds the network chain if nothing has built it yet.
              return (T) new ConfigRepositoryImpl(component.configApi.get(), component.authStorage.get());
            }

            case 13: {
              return (T) (ConfigApi) component.retrofit.get().create(ConfigApi.class);
            }

            case 14: {
              return (T) new PlaceSaveUseCase(component.placeRepository.get());
            }

            case 15: {
              // One PlaceRepository2 instance is shared by the place use cases and by the
              // multi-repository use cases at ids 45, 77 and 104.
              return (T) new PlaceRepository2(component.placeApi.get());
            }

            case 16: {
              return (T) (PlaceApi) component.retrofit.get().create(PlaceApi.class);
            }

            case 17: {
              return (T) new CoroutineAccountRepoProvider(component.accountRepository.get());
            }

            case 18: {
              // Combines AccountApi with authStorage. This scoped object is what every binding
              // reading accountRepository receives.
              return (T) new AccountRepository(component.accountApi.get(), component.authStorage.get());
            }

            case 19: {
              return (T) (AccountApi) component.retrofit.get().create(AccountApi.class);
            }

            case 20: {
              return (T) new AddressFavoriteRepositoryImpl(component.cacheDao.get());
            }

            case 21: {
              // Both DAO bindings go through the same scoped AppDatabase, so whichever DAO is
              // requested first triggers the database build in id 22.
              AppDatabase database = component.appDatabase.get();
              FavoriteDao dao = database.getPrimaryDao();
              // checkNotNullFromProvides throws NullPointerException if the database returns null,
              // so a missing DAO fails here rather than later inside a repository.
              dagger.internal.Preconditions.checkNotNullFromProvides(dao);
              return (T) dao;
            }

            case 22: {
              Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextHolder);
              // The database file name is fixed. The same name is used below to find the file on
              // disk before Room opens it.
              RoomDatabase.Builder<AppDatabase> builder = androidx.room.Room.databaseBuilder(context, AppDatabase.class, "driver.db");
              // Without allowMainThreadQueries, Room throws when a query runs on the main thread.
              builder.allowMainThreadQueries();
              // Holds the schema version that decides whether the migration is registered.
              int version;
              // An existing database file is opened once to read its schema version.
              if (context.getDatabasePath("driver.db").exists()) {
                android.database.sqlite.SQLiteDatabase probe = android.database.sqlite.SQLiteDatabase.openDatabase(context.getDatabasePath("driver.db").getPath(), null, android.database.sqlite.SQLiteDatabase.OPEN_READONLY);
                // The probe opens the same file read-only, outside Room, and is closed once the
                // version is read; the database returned below comes from the builder's own build
                // call.
                try {
                  version = probe.getVersion();
                } finally {
                  probe.close();
                }
              } else {
                // No file means nothing has been created yet. This path counts as version 1, which
                // is below 2, so the migration is registered.
                version = 1;
              }
              // The migration is added only for versions 0 and 1. A file at user_version 3 skips
              // it; a fresh install (treated as 1) or a file whose version was never set (SQLite
              // reports 0) gets it. If openDatabase or getVersion throws, the exception leaves
              // get() and DoubleCheck caches nothing, so a later get() tries again.
              if (version < 2) {
                builder.addMigrations(component.databaseModule.migration);
              }
              // Room opens the file and applies any registered migration on first real access, not
              // during build().
              return (T) builder.build();
            }

            case 23: {
              return (T) new MediaRepositoryHolder(component.mediaRepository.get());
            }

            case 24: {
              Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextHolder);
              // Needs the Context in addition to MediaApi; MediaRepositoryHolder (id 23) wraps
              // this same instance.
              return (T) new ImageUploaderImpl(context, component.mediaApi.get());
            }

            case 25: {
              return (T) (MediaApi) component.retrofit.get().create(MediaApi.class);
            }

            case 26: {
              return (T) new AccountRepositoryHolder(component.accountRepository.get());
            }

            case 27: {
              return (T) new UpdateSupplierUseCase(component.accountRepository.get());
            }

            case 28: {
              return (T) new PaymentTransactionUseCase(component.walletRepository.get());
            }

            case 29: {
              // Combines WalletApi with authStorage. The wallet, payment and bank use cases at ids
              // 28, 34, 46, 105, 114 and 122 to 126 all share this instance.
              return (T) new WalletRepositoryImpl(component.walletApi.get(), component.authStorage.get());
            }

            case 30: {
              return (T) (WalletApi) component.retrofit.get().create(WalletApi.class);
            }

            case 31: {
              return (T) new UpdateFeeUseCase(component.orderRepository.get());
            }

            case 32: {
              // Built from OrderApi alone. This shared instance is reused by the order use cases,
              // for example ids 31, 35, 54 and 66 to 68, and by the mixed ones at ids 45, 84, 97,
              // 104 and 120.
              return (T) new OrderRepositoryImpl(component.orderApi.get());
            }

            case 33: {
              return (T) (OrderApi) component.retrofit.get().create(OrderApi.class);
            }

            case 34: {
              return (T) new GetBusinessCardInfoUseCase(component.walletRepository.get());
            }

            case 35: {
              return (T) new OrderRatingUseCase(component.orderRepository.get());
            }

            case 36: {
              return (T) new ListChargeUseCase(component.vehicleRepository.get());
            }

            case 37: {
              // One VehicleRepositoryImpl instance serves ids 36, 39 and 48.
              return (T) new VehicleRepositoryImpl(component.vehicleApi.get());
            }

            case 38: {
              return (T) (VehicleApi) component.retrofit.get().create(VehicleApi.class);
            }

            case 39: {
              return (T) new GetListChargeOnGoingAsyncUseCase(component.vehicleRepository.get());
            }

            case 40: {
              // Receives the same LanguageDao that LanguageRepositoryImpl (id 64) gets, along with
              // the shared authStorage.
              return (T) new LanguageAsyncUseCase(component.localeDao.get(), component.authStorage.get());
            }

            case 41: {
              AppDatabase database = component.appDatabase.get();
              // Second DAO from the same AppDatabase instance as id 21, so both reach the same
              // database.
              LanguageDao dao = database.getSecondaryDao();
              dagger.internal.Preconditions.checkNotNullFromProvides(dao);
              return (T) dao;
            }

            case 42: {
              return (T) new TripUseCase(component.accountRepository.get());
            }

            case 43: {
              return (T) new UpdateCodUseCase(component.accountRepository.get());
            }

            case 44: {
              return (T) new ClearAuthUseCase(component.authStorage.get(), component.accountRepository.get());
            }

            case 45: {
              // Needs three repositories. Requesting it first builds the place, order and account
              // repositories if none exist yet, each over the shared Retrofit.
              return (T) new GetDetailPlaceUseCase(component.placeRepository.get(), component.orderRepository.get(), component.accountRepository.get());
            }

            case 46: {
              return (T) new WalletTopUpUseCase(component.walletRepository.get());
            }

            case 47: {
              return (T) new AccountService(component.accountRepository.get());
            }

            case 48: {
              return (T) new ChargeRepositoryHolder(component.vehicleRepository.get());
            }

            case 49: {
              return (T) new GetFaceVerificationAsyncUseCase(component.accountRepository.get());
            }

            case 50: {
              return (T) new VoucherUseCase(component.promotionRepository.get());
            }

            case 51: {
              // The field is declared as PromotionRepository but this case builds
              // VoucherRepository. Users of promotionRepository (ids 50, 100 and 101) receive this
              // object through the PromotionRepository type.
              return (T) new app.promotion.VoucherRepository(component.promotionApi.get());
            }

            case 52: {
              return (T) (PromotionApi) component.retrofit.get().create(PromotionApi.class);
            }

            case 53: {
              return (T) new RepositoryHolder(component.accountRepository.get());
            }

            case 54: {
              return (T) new OrderSearchUseCase(component.orderRepository.get());
            }

            case 55: {
              return (T) new PriceQuoteUseCase(component.priceRepository.get());
            }

            case 56: {
              // The field is declared as PriceRepository but this case builds
              // PriceHeatMapRepository. PriceQuoteUseCase (id 55) receives it through that type.
              return (T) new app.pricing.heatmap.PriceHeatMapRepository(component.priceApi.get());
            }

            case 57: {
              return (T) (PriceApi) component.retrofit.get().create(PriceApi.class);
            }

            case 58: {
              return (T) new PlaceLookupUseCase(component.placeRepository.get());
            }

            case 59: {
              return (T) new AuthUseCase(component.authStorage.get(), component.authRepository.get());
            }

            case 60: {
              // Built over the same AuthApi instance that attach() puts on the application, since
              // authApi is scoped.
              return (T) new AuthRepositoryImpl(component.authApi.get());
            }

            case 61: {
              // ProviderHolder, AuthRepositoryHolderFactory (id 69) and AuthRepositoryHolder (id
              // 70) all wrap this one AuthRepositoryImpl.
              return (T) new ProviderHolder(component.authRepository.get());
            }

            case 62: {
              // Combines three stores: LanguageVersionStore over PrefsStore (id 63), the config
              // repository shared with CheckCountryUseCase (id 11), and the language repository
              // (id 64).
              return (T) new UpdateLanguageUseCase(component.supportRepository.get(), component.configRepository.get(), component.languageRepository.get());
            }

            case 63: {
              // Takes preferencesStore directly rather than authStorage, yet both end up on the
              // same PrefsStore instance.
              return (T) new LanguageVersionStore(component.preferencesStore.get());
            }

            case 64: {
              Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextHolder);
              // Needs the Context, LanguageApi, the shared LanguageDao and authStorage. Asking for
              // it can open the database and build the network chain in one call.
              return (T) new LanguageRepositoryImpl(context, component.languageApi.get(), component.localeDao.get(), component.authStorage.get());
            }

            case 65: {
              return (T) (LanguageApi) component.retrofit.get().create(LanguageApi.class);
            }

            case 66: {
              return (T) new OrderDetailUseCase(component.orderRepository.get());
            }

            case 67: {
              return (T) new OrderHistoryUseCase(component.orderRepository.get());
            }

            case 68: {
              return (T) new OrderTrackingUseCase(component.orderRepository.get());
            }

            case 69: {
              return (T) new AuthRepositoryHolderFactory(component.authRepository.get());
            }

            case 70: {
              return (T) new AuthRepositoryHolder(component.authRepository.get());
            }

            case 71: {
              return (T) new GetAccountUseCase(component.accountRepository.get());
            }

            case 72: {
              // The permissionHelper field holds the LocationRepositoryImpl from id 73. Together
              // with the shared accountRepository, it is what this use case receives.
              return (T) new SyncLocationUseCase(component.accountRepository.get(), component.permissionHelper.get());
            }

            case 73: {
              Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextHolder);
              return (T) new LocationRepositoryImpl(context, component.authStorage.get());
            }

            case 74: {
              return (T) new LogoutUseCase(component.authStorage.get(), component.authRepository.get());
            }

            case 75: {
              return (T) new GetFaceVerificationUseCase(component.accountRepository.get());
            }

            case 76: {
              return (T) new AccountRepositoryProvider(component.accountRepository.get());
            }

            case 77: {
              return (T) new SetPlaceSettingUseCase(component.placeRepository.get(), component.accountRepository.get());
            }

            case 78: {
              return (T) new OrderShareUseCase(component.orderRepository.get());
            }

            case 79: {
              return (T) new RegisterFcmUseCase(component.notificationRepository.get());
            }

            case 80: {
              Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextHolder);
              // The field is declared as NotificationRepository but this case builds
              // NotificationRepositoryImpl. Through the SessionProvider from id 81, this is the
              // one binding where the second OkHttpClient enters the graph; NotificationApi itself
              // still comes from the shared Retrofit.
              return (T) new app.notification2.NotificationRepositoryImpl(context, component.notificationLocalSource.get(), component.notificationApi.get(), component.authStorage.get());
            }

            case 81: {
              // Gets the client from id 82, not the Retrofit client, so its calls skip the disk
              // cache, logging and CommonInterceptor.
              return (T) new SessionProviderImpl(component.secureOkHttpClient.get());
            }

            case 82: {
              // Reuses the authenticator, HostInterceptor and AppHeaderInterceptor instances of
              // the main client, so both clients handle 401 responses, hosts and headers with the
              // same objects. It needs no Context because no cache is set.
              okhttp3.Authenticator authenticator = component.authenticator.get();
              HostInterceptor hostInterceptor = component.hostInterceptor.get();
              AppHeaderInterceptor headersInterceptor = component.headersInterceptor.get();
              okhttp3.OkHttpClient.Builder builder = new okhttp3.OkHttpClient.Builder();
              builder.authenticator(authenticator);
              builder.addInterceptor(hostInterceptor);
              builder.addInterceptor(headersInterceptor);
              // All three timeouts are 60 seconds here, including the write timeout the main
              // client leaves at its default. retryOnConnectionFailure(true) lets OkHttp retry a
              // request after certain connection failures.
              TimeUnit unit = TimeUnit.SECONDS;
              builder.readTimeout(60L, unit);
              builder.writeTimeout(60L, unit);
              builder.connectTimeout(60L, unit);
              builder.retryOnConnectionFailure(true);
              return (T) builder.build();
            }

            case 83: {
              return (T) (NotificationApi) component.retrofit.get().create(NotificationApi.class);
            }

            case 84: {
              // Needs both the order and account repositories, so it shares their single instances
              // with the other use cases.
              return (T) new DispatchStatusUpdater(component.orderRepository.get(), component.accountRepository.get());
            }

            case 85: {
              // Ids 79, 85, 86, 87 and 89 all wrap the one notification repository from id 80.
              // Requesting any of them first builds the second client as well.
              return (T) new NotificationUseCase(component.notificationRepository.get());
            }

            case 86: {
              return (T) new DeleteNotificationUseCase(component.notificationRepository.get());
            }

            case 87: {
              return (T) new GetListNotificationAsyncUseCase(component.notificationRepository.get());
            }

            case 88: {
              Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextHolder);
              // Built from the Context and authStorage only. It does not touch the notification
              // repository or the second client.
              return (T) new NotificationDispatcher(context, component.authStorage.get());
            }

            case 89: {
              return (T) new ListenerNotificationUseCase(component.notificationRepository.get());
            }

            case 90: {
              return (T) new LocationCodeResolver(component.orderRepository.get());
            }

            case 91: {
              return (T) new OrderReceiptUseCase(component.orderRepository.get());
            }

            case 92: {
              return (T) new OrderReorderUseCase(component.orderRepository.get());
            }

            case 93: {
              return (T) new OrderFeedbackUseCase(component.orderRepository.get());
            }

            case 94: {
              return (T) new PlaceQueryUseCase(component.placeRepository.get());
            }

            case 95: {
              return (T) new FeeUpdateUseCase(component.orderRepository.get());
            }

            case 96: {
              return (T) new RideTaxiEndUseCase(component.orderRepository.get());
            }

            case 97: {
              // Combines the shared authStorage with the shared order repository.
              return (T) new AuthOrderUseCase(component.authStorage.get(), component.orderRepository.get());
            }

            case 98: {
              return (T) new OrderCancellationUseCase(component.orderRepository.get());
            }

            case 99: {
              return (T) new OrderStatusUseCase(component.orderRepository.get());
            }

            // Only a negative id reaches here, since ids 0 to 99 each have a case. For example, -5
            // / 100 is 0 in Java, which selects this inner switch. The AssertionError carries the
            // id that was asked for.
            default: {
              throw new AssertionError(id);
            }
          }

        case 1:
          switch (id) {
            case 100: {
              // Wraps the same promotion repository instance as VoucherUseCase (id 50) and
              // ListVoucherUseCase (id 101).
              return (T) new ListPaymentCodeSupportVoucherUseCase(component.promotionRepository.get());
            }

            case 101: {
              return (T) new ListVoucherUseCase(component.promotionRepository.get());
            }

            case 102: {
              // Built over RatingApi from id 103, which is created from the shared Retrofit like
              // the other APIs.
              return (T) new RatingRepository(component.ratingApi.get());
            }

            case 103: {
              return (T) (RatingApi) component.retrofit.get().create(RatingApi.class);
            }

            case 104: {
              // Needs the same three repositories as GetDetailPlaceUseCase (id 45) and receives
              // the same instances.
              return (T) new AcceptGodEyeUseCase(component.placeRepository.get(), component.orderRepository.get(), component.accountRepository.get());
            }

            case 105: {
              // Pairs the shared wallet repository with authStorage.
              return (T) new ListPaymentUseCase(component.walletRepository.get(), component.authStorage.get());
            }

            case 106: {
              return (T) new GetAddonSettingUseCase(component.accountRepository.get());
            }

            case 107: {
              return (T) new GetServiceSettingUseCase(component.accountRepository.get());
            }

            case 108: {
              return (T) new SetAutoAcceptUseCase(component.accountRepository.get());
            }

            case 109: {
              return (T) new SetStopAcceptUseCase(component.accountRepository.get());
            }

            case 110: {
              return (T) new CoroutineAccountRepoHolder(component.accountRepository.get());
            }

            case 111: {
              // Combines authStorage with CountryRepositoryImpl, which is built over CountryApi
              // from id 113.
              return (T) new SaveCountryConfigUseCase(component.authStorage.get(), component.countryRepository.get());
            }

            case 112: {
              return (T) new CountryRepositoryImpl(component.countryApi.get());
            }

            case 113: {
              return (T) (CountryApi) component.retrofit.get().create(CountryApi.class);
            }

            case 114: {
              return (T) new GetCurrentBalanceAsyncUseCase(component.walletRepository.get());
            }

            case 115: {
              // The ride and order use cases at ids 115 to 121 all take the shared
              // OrderRepositoryImpl; id 120 also takes the account repository.
              return (T) new RideHourEstimateUseCase(component.orderRepository.get());
            }

            case 116: {
              return (T) new RideEndUseCase(component.orderRepository.get());
            }

            case 117: {
              return (T) new RideMHUDEndUseCase(component.orderRepository.get());
            }

            case 118: {
              return (T) new ActiveOrderUseCase(component.orderRepository.get());
            }

            case 119: {
              return (T) new OrderDetailFetcher(component.orderRepository.get());
            }

            case 120: {
              return (T) new CompleteOrderUseCase(component.orderRepository.get(), component.accountRepository.get());
            }

            case 121: {
              return (T) new OrderCouponUseCase(component.orderRepository.get());
            }

            case 122: {
              // The bank, transaction and balance use cases at ids 122 to 126 each wrap the shared
              // WalletRepositoryImpl and nothing else.
              return (T) new BankAccountUseCase(component.walletRepository.get());
            }

            case 123: {
              return (T) new TransactionHistoryUseCase(component.walletRepository.get());
            }

            case 124: {
              return (T) new GetTransactionDetailUseCase(component.walletRepository.get());
            }

            case 125: {
              return (T) new GetCurrentBalanceUseCase(component.walletRepository.get());
            }

            case 126: {
              return (T) new WalletWithdrawUseCase(component.walletRepository.get());
            }

            // Ids 127 to 199 land here. For example, 150 / 100 is 1, but no inner case matches
            // 150.
            default: {
              throw new AssertionError(id);
            }
          }

        // Ids of 200 and above reach the outer default. For example, 250 / 100 is 2.
        default: {
          throw new AssertionError(id);
        }
      }
    }
  }
}

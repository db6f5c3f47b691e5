/*
 * Declares an empty abstract class whose only content is its list of interfaces. These are Hilt's
 * activity component marker, its view-model factory and fragment builder entry points, and the
 * injector and component interfaces for app screens, from chat and face ID to trip, wallet and web
 * views. An object of this type can therefore be used through any of those interfaces.
 */
package app.di;

public abstract class ComposedContract
        implements dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint,
                   dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint,
                   dagger.hilt.internal.GeneratedComponent, dagger.hilt.android.components.ActivityComponent,
                   app.navigation.BearingLiveDataHolder,
                   chat2.ActivityComponent,
                   app.faceid.coroutine.CheckingActivity_GeneratedInjector,
                   app.faceid.coroutine.EnrollActivity_GeneratedInjector,
                   app.home.HomeActivityListener,
                   app.ui.mainactivity.MainActivityComponent,
                   app.notification.NotificationActivity_GeneratedInjector,
                   app.order.OrderInjector,
                   app.ui.parking.ParkingActivityComponent,
                   app.splash.glue.SplashComponent,
                   app.trip.coroutines.TripActivityComponent,
                   app.wallet.deeplink.WalletActivityComponent,
                   webview.WebActivityInjector,
                   webview.WebContributeInjector,
                   webview.WebDetailContributeInjector,
                   webview.WebVehicleSafetyInjector {}

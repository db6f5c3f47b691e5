package app.di;

/**
 * Gathers the activity-level injector interfaces into one abstract type. One generated component
 * then serves every listed activity. An activity whose injector is not listed gets nothing from
 * this type.
 */
public abstract class ComposedContract
        implements dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint,
                   dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint,
                   dagger.hilt.internal.GeneratedComponent, dagger.hilt.android.components.ActivityComponent,
                   app.navigation.ActivityInjector,
                   chat2.ActivityInjector,
                   app.faceid.coroutine.ActivityInjector,
                   app.faceid.coroutine.ScreenInjector,
                   app.home.HomeActivityListener,
                   app.ui.mainactivity.MainActivityComponent,
                   app.notification.ActivityInjector,
                   app.order.ActivityInjector,
                   app.ui.parking.ActivityInjector,
                   app.splash.glue.ActivityInjector,
                   app.trip.coroutines.ActivityInjector,
                   app.wallet.deeplink.ActivityInjector,
                   webview.WebActivityInjector,
                   webview.WebContributeInjector,
                   webview.WebDetailContributeInjector,
                   webview.WebVehicleSafetyInjector {}

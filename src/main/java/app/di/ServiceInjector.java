package app.di;

import injectors.FirebaseMessagingInjector;
import notification.LocationServiceCallback;
import net.zallerel.driver.app.service.DriverLocationService;
import net.zallerel.driver.app.service.MyFirebaseMessagingService;

//
// Injectors
//

public final class ServiceInjector implements gk.a_2, FirebaseMessagingInjector, LocationServiceCallback {

    //
    // Fields
    //

    public final AppComponent appComponent;

    //
    // Initializer
    //

    public ServiceInjector(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    //
    // Extensions
    //

    @Override
    public void onMessagingService(MyFirebaseMessagingService firebaseMessagingService) {
        firebaseMessagingService.authSharedPrefs = appComponent.authStorage.get();
        // registerFcmUseCase is filled from notificationsUseCase; the field and provider names
        // differ.
        firebaseMessagingService.registerFcmUseCase = appComponent.notificationsUseCase.get();
    }

    @Override
    public void onLocationService(DriverLocationService locationService) {
        // syncLocationUseCase is filled from deviceTokenUseCase, not from a location-named
        // provider.
        locationService.syncLocationUseCase = appComponent.deviceTokenUseCase.get();
        locationService.authSharedPrefs = appComponent.authStorage.get();
    }

}

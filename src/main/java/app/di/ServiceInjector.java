/*
 * Injects the two Android services from the application component. The messaging service and the
 * driver location service each get their fields filled from AppComponent providers. The Builder
 * ignores the service instance it receives, so every injector built over the same AppComponent
 * injects the same providers.
 */
package app.di;

import notification.MessagingCallback;
import notification.LocationServiceCallback;
import net.zallerel.driver.app.service.DriverLocationService;
import net.zallerel.driver.app.service.MyFirebaseMessagingService;

//
// Injectors
//

public final class ServiceInjector implements dagger.hilt.internal.GeneratedComponent, dagger.hilt.android.components.ServiceComponent, MessagingCallback, LocationServiceCallback {

    //
    // Fields
    //

    public final AppComponent appComponent;

    //
    // Initializer
    //

    public ServiceInjector(AppComponent appComponent) {
        // The only state; both injection methods read all their providers from it.
        this.appComponent = appComponent;
    }

    /**
     * Builds the service component for one service; AppComponent.serviceComponentBuilder() hands
     * out a new one for every service.
     */
    public static final class Builder implements dagger.hilt.android.internal.builders.ServiceComponentBuilder {
        public final AppComponent appComponent;

        public Builder(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Builder service(android.app.Service service) {
            // Returns this for chaining; the service is not stored.
            return this;
        }

        @Override
        public ServiceInjector build() {
            // A new injector for each build() call, all sharing one AppComponent.
            return new ServiceInjector(appComponent);
        }
    }

    //
    // Extensions
    //

    @Override
    public void onMessagingService(MyFirebaseMessagingService firebaseMessagingService) {
        // The messaging service gets two values: authSharedPrefs from authStorage and
        // registerFcmUseCase from notificationsUseCase.
        firebaseMessagingService.authSharedPrefs = appComponent.authStorage.get();
        firebaseMessagingService.registerFcmUseCase = appComponent.notificationsUseCase.get();
    }

    @Override
    public void onLocationService(DriverLocationService locationService) {
        // syncLocationUseCase is filled from the deviceTokenUseCase provider; this assignment and
        // the authStorage one do not depend on each other.
        locationService.syncLocationUseCase = appComponent.deviceTokenUseCase.get();
        locationService.authSharedPrefs = appComponent.authStorage.get();
    }

}

/*
 * Lazily creates a service-scoped component and, on the first onCreate, hands this service to it
 * through LocationServiceCallback before the base service starts.
 */
package net.zallerel.driver.app.service;

import notification.LocationServiceCallback;



import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

public abstract class Hilt_DriverLocationService extends BaseService implements GeneratedComponentManager<Object> {
  public volatile ServiceComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the volatile field lets the unlocked read see only a fully built
    // manager, and the lock lets just one thread create it.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ServiceComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public void onCreate() {
    if (!injected) {
      injected = true;
      ((LocationServiceCallback) this.generatedComponent()).onLocationService((DriverLocationService) this);
    }
    super.onCreate();
  }
}

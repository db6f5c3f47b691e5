/*
 * Gives the messaging service a lazily built component and passes the service to it once, through
 * MessagingCallback, before the messaging base class runs its own onCreate.
 */
package net.zallerel.driver.app.service;

import com.google.firebase.messaging.FirebaseMessagingService;



import notification.MessagingCallback;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

public abstract class Hilt_MyFirebaseMessagingService extends FirebaseMessagingService implements GeneratedComponentManager<Object> {
  public volatile ServiceComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ServiceComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  /**
   * Final, so a subclass cannot override onCreate and skip injection; the injected flag limits the
   * hand-off to one call per instance.
   */
  @Override
  public final void onCreate() {
    if (!injected) {
      injected = true;
      ((MessagingCallback) this.generatedComponent()).onMessagingService((MyFirebaseMessagingService) this);
    }
    super.onCreate();
  }
}

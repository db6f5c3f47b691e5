/*
 * Builds the app-wide dependency component and attaches this application to it before the base
 * class starts up. The component manager is given a supplier that creates six modules and
 * assembles an AppComponent from them. generatedComponent() returns the manager's component, and
 * onCreate casts that same object to AppInitializer to attach this instance.
 */
package net.zallerel.driver.app.platform;

import app.di.AppModule;

import dagger.hilt.internal.GeneratedComponentManager;

import app.remote.RemoteModule;

import dagger.hilt.android.internal.modules.ApplicationContextModule;

import locationdb.DatabaseHolder;

import app.di.AppComponent;
import app.di.AppInitializer;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;

import network.ApiModule;

import storage.StorageModule;

import net.zallerel.driver.base.platform.BaseApplication;

public abstract class Hilt_DriverApplication extends BaseApplication implements GeneratedComponentManager<Object> {
  public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
      public final Object get() {
        ApplicationContextModule contextHolder = new ApplicationContextModule(Hilt_DriverApplication.this);
        AppModule appModule = new AppModule();
        StorageModule storageModule = new StorageModule();
        DatabaseHolder databaseHolder = new DatabaseHolder();
        ApiModule networkModule = new ApiModule();
        RemoteModule configModule = new RemoteModule();
        // Modules go to AppComponent in its constructor's order (app, network, context, database,
        // storage, config), not in the order they are created above.
        return new AppComponent(appModule, networkModule, contextHolder, databaseHolder, storageModule, configModule);
      }
    });

  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManager.generatedComponent();
  }

  /**
   * Attaching runs before super.onCreate(), so the base class's startup already sees the attached
   * dependencies; the injected flag stops a second call from attaching again.
   */
  @Override
  public void onCreate() {
    if (!injected) {
      injected = true;
      ((AppInitializer) componentManager.generatedComponent()).attach((DriverApplication) this);
    }
    super.onCreate();
  }
}

package net.zallerel.driver.app.platform;

import androidx.lifecycle.m1_2;

import components.GeneratedComponentOwner;

import config.ConfigModule;

import context.ContextHolder;

import locationdb.DatabaseHolder;

import app.di.AppComponent;
import di.DriverApplication_GeneratedInjector;

import managers.ApplicationComponentManager;

import network.NetworkModule;

import storage.StorageModule;

import net.zallerel.driver.base.platform.BaseApplication;

public abstract class Hilt_DriverApplication extends BaseApplication implements GeneratedComponentOwner {
  /**
   * The component is built inside get(), so every module is created there rather than held by the
   * application.
   */
  public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new Object() {
      public final AppComponent get() {
        ContextHolder contextHolder = new ContextHolder(Hilt_DriverApplication.this);
        m1_2 appModule = new m1_2();
        StorageModule storageModule = new StorageModule();
        DatabaseHolder databaseHolder = new DatabaseHolder();
        NetworkModule networkModule = new NetworkModule();
        ConfigModule configModule = new ConfigModule();
        return new AppComponent(appModule, storageModule, contextHolder, databaseHolder, networkModule, configModule);
      }
    });

  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManager.generatedComponent();
  }

  @Override
  public void onCreate() {
    // The flag makes sure attach runs only once per application instance.
    if (!injected) {
      injected = true;
      ((DriverApplication_GeneratedInjector) componentManager.generatedComponent()).attach((DriverApplication) this);
    }
    // Injection runs before super.onCreate, so injected fields are already set when the base
    // class's onCreate runs.
    super.onCreate();
  }
}

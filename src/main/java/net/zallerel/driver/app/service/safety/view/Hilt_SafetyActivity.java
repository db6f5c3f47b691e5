package net.zallerel.driver.app.service.safety.view;

import android.os.Bundle;

import androidx.databinding.k_2;
import androidx.lifecycle.ViewModelProvider;
import androidx.window.layout.e0_2;

import viewmodels.ActivityViewModelFactoryHelper;

import managers.ActivityComponentManager;

import app.navigation.ActivityInitAction;

import components.GeneratedComponentOwner;

import net.zallerel.driver.base.ui.BaseActivity;

public abstract class Hilt_SafetyActivity<DataBinding extends k_2> extends BaseActivity<DataBinding> implements GeneratedComponentOwner {
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  /**
   * Injection is registered to run once a context is attached, not inside onCreate.
   */
  public Hilt_SafetyActivity() {
    addOnContextAvailableListener(new ActivityInitAction(this, 0));
  }

  public final ActivityComponentManager getComponentManager() {
    // Double-checked locking with a volatile field ensures that one manager per activity is
    // created lazily.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return ActivityViewModelFactoryHelper.createFactory(this,super.getDefaultViewModelProviderFactory()
    );
  }

  public e0_2 layoutListener;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The window helper is only created when the application owns a generated component; otherwise
    // layoutListener stays null, which onDestroy tolerates.
    if (getApplication() instanceof GeneratedComponentOwner) {
      this.layoutListener=getComponentManager().createWindowHelper();
      // b receives the creation extras only when a() returns true.
      if(this.layoutListener.a())
        this.layoutListener.b=getDefaultViewModelCreationExtras();
    }


  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    // Clears the extras assigned in onCreate so they are not held after destruction.
    e0_2 tmp=layoutListener;
    if(tmp!=null)
      tmp.b=null;
  }
}

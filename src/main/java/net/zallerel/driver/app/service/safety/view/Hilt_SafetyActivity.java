/*
 * Sets up dependency support for this activity. The constructor registers an init listener, the
 * component manager is built lazily under a lock, and ViewModels get a factory layered over the
 * default one. onCreate links the activity to the component's SavedStateHandleHolder, and
 * onDestroy clears it.
 */
package net.zallerel.driver.app.service.safety.view;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;



import app.navigation.ActivityInitAction;


import net.zallerel.driver.base.ui.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

public abstract class Hilt_SafetyActivity<DataBinding extends ViewDataBinding> extends BaseActivity<DataBinding> implements GeneratedComponentManager<Object> {
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_SafetyActivity() {
    // Registered in the constructor, so the listener is in place before the activity receives its
    // context.
    addOnContextAvailableListener(new ActivityInitAction(this, 0));
  }

  public final ActivityComponentManager getComponentManager() {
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
    // The default factory is passed as the delegate, so the returned factory can fall back to it.
    return DefaultViewModelFactories.getActivityFactory(this,super.getDefaultViewModelProviderFactory()
    );
  }

  public SavedStateHandleHolder layoutListener;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The holder is linked only when the application itself hosts a component. Otherwise
    // layoutListener stays null, which is why onDestroy checks for null. Extras are set only when
    // the holder reports itself invalid.
    if (getApplication() instanceof GeneratedComponentManager) {
      this.layoutListener=getComponentManager().getSavedStateHandleHolder();
      if(this.layoutListener.isInvalid())
        this.layoutListener.setExtras(getDefaultViewModelCreationExtras());
    }


  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    // Read into a local once, then cleared after the base teardown so ViewModel state stays
    // reachable while super.onDestroy runs.
    SavedStateHandleHolder tmp=layoutListener;
    if(tmp!=null)
      tmp.clear();
  }
}

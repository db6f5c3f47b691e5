/*
 * Gives the chat activity dependency support. A context-available listener is added at
 * construction, the component manager is created once under a lock, and the default ViewModel
 * factory is wrapped. onCreate ties the activity to its SavedStateHandleHolder, and onDestroy
 * releases it.
 */
package net.zallerel.driver.app.ui.chat;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;



import chat2.ChatActivityInjector;


import net.zallerel.driver.app.ui.common.WrapBaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

public abstract class Hilt_ChatActivity<DataBinding extends ViewDataBinding> extends WrapBaseActivity<DataBinding> implements GeneratedComponentManager<Object> {
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_ChatActivity() {
    addOnContextAvailableListener(new ChatActivityInjector(this));
  }

  /**
   * The volatile field plus the second null check inside the lock mean that concurrent callers all
   * get the same manager instance.
   */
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
    // Wrapping the inherited factory lets ViewModels be created through the component while
    // keeping the default as a fallback.
    return DefaultViewModelFactories.getActivityFactory(this,super.getDefaultViewModelProviderFactory()
    );
  }

  public SavedStateHandleHolder layoutListener;

  /**
   * Not final, so an override that skips super.onCreate also skips linking layoutListener. The
   * holder is fetched only when the application is a component manager, and extras are set only if
   * the holder is invalid.
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getApplication() instanceof GeneratedComponentManager) {
      this.layoutListener=getComponentManager().getSavedStateHandleHolder();
      if(this.layoutListener.isInvalid())
        this.layoutListener.setExtras(getDefaultViewModelCreationExtras());
    }


  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    // layoutListener may be null if onCreate never linked it, so it is cleared only when set.
    SavedStateHandleHolder tmp=layoutListener;
    if(tmp!=null)
      tmp.clear();
  }
}

package net.zallerel.driver.app.ui.chat;

import android.os.Bundle;

import androidx.databinding.k_2;
import androidx.lifecycle.ViewModelProvider;
import androidx.window.layout.e0_2;

import viewmodels.ActivityViewModelFactoryHelper;

import managers.ActivityComponentManager;

import chat2.ChatActivityInjector;

import components.GeneratedComponentOwner;

import net.zallerel.driver.app.ui.common.WrapBaseActivity;

public abstract class Hilt_ChatActivity<DataBinding extends k_2> extends WrapBaseActivity<DataBinding> implements GeneratedComponentOwner {
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  /**
   * Injection is registered to run once a context is attached, not inside onCreate.
   */
  public Hilt_ChatActivity() {
    addOnContextAvailableListener(new ChatActivityInjector(this));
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
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Without a generated component, layoutListener stays null, and onDestroy tolerates that.
    if (getApplication() instanceof GeneratedComponentOwner) {
      this.layoutListener=getComponentManager().createWindowHelper();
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

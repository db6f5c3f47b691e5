package app.ui.address;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import net.zallerel.driver.app.ui.main.fragment.address.AddressFragment;
import net.zallerel.driver.base.ui.BaseFragment;

// Hilt base for AddressFragment: wraps the fragment context and injects on first attach.
public abstract class AddressHiltFragment<DataBinding extends androidx.databinding.k_2> extends BaseFragment<DataBinding>
    implements gk.b_2 {
  public dk.g_2 componentContext;

  public boolean disableContext;

  public volatile dk.e_2 componentManager;

  public boolean injected = false;

  public final Object componentManagerLock = new Object();

  @Override
  public final void B(Activity activity) {
    // Marks the base attach as called.
    R = true;
    dk.g_2 context = this.componentContext;
    // The wrapped context, once created, must belong to the same activity. Reattaching to another
    // activity fails this check.
    a4.f_2.f(context == null || dk.e_2.b(context) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    // Both attach paths can run. This flag makes the injection step run once per instance.
    if (!injected) {
      injected = true;
      AddressComponentFactory component = (AddressComponentFactory) f();
      AddressFragment fragment = (AddressFragment) this;
      component.getClass();
    }
  }

  @Override
  public final void C(Context context) {
    super.C(context);
    initializeComponentContext();
    if (!injected) {
      injected = true;
      AddressComponentFactory component = (AddressComponentFactory) f();
      AddressFragment fragment = (AddressFragment) this;
      component.getClass();
    }
  }

  @Override
  public final LayoutInflater J(Bundle savedInstanceState) {
    LayoutInflater inflater = super.J(savedInstanceState);
    // Inflated views receive the wrapped component context.
    return inflater.cloneInContext(new dk.g_2(inflater, this));
  }

  @Override
  public final Object f() {
    // Double-checked creation. The volatile field makes the manager visible across threads, and
    // the lock builds it only once.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new dk.e_2(this);
        }
      }
    }
    return componentManager.f();
  }

  @Override
  public final Context k() {
    // Returns null while the base has no context, unless disableContext was set.
    if (super.k() == null && !disableContext) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public final ViewModelProvider.Factory l() {
    return ck.a_2.b(this, super.l());
  }

  /**
   * Creates the wrapper only once. Later calls reuse it, and the attach check compares against it.
   */
  public final void initializeComponentContext() {
    if (componentContext == null) {
      Context context = super.k();
      componentContext = new dk.g_2(context, this);
      disableContext = ak.a_2.a(super.k());
    }
  }
}

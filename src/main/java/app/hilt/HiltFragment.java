package app.hilt;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.k_2;
import androidx.lifecycle.ViewModelProvider;

import dk.g_2;
import net.zallerel.driver.app.ui.common.notify_gps.GPSNotifyDialogFragment;
import net.zallerel.driver.base.ui.BaseDialogFragment;

// Hilt base for GPSNotifyDialogFragment: wraps the fragment context and injects on first attach.
public abstract class HiltFragment<DataBinding extends k_2> extends BaseDialogFragment<DataBinding> implements gk.b_2 {
  public g_2 componentContext;

  public boolean disableContext;

  public volatile dk.e_2 componentManager;

  public boolean injected = false;

  public final Object componentManagerLock = new Object();

  @Override
  public final void B(Activity activity) {
    // Marks the base attach as called.
    R = true;
    g_2 context = componentContext;
    // The wrapped context, once created, must belong to the same activity. Attaching this fragment
    // again to a different activity fails this check.
    a4.f_2.f(context == null || dk.e_2.b(context) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    // Both attach paths can run. This flag makes the injection step run only once per instance.
    if (!injected) {
      injected = true;
      AppComponentFactory component = (AppComponentFactory) f();
      GPSNotifyDialogFragment fragment = (GPSNotifyDialogFragment) this;
      component.getClass();
    }
  }

  @Override
  public final void C(Context context) {
    super.C(context);
    initializeComponentContext();
    if (!injected) {
      injected = true;
      AppComponentFactory component = (AppComponentFactory) f();
      GPSNotifyDialogFragment fragment = (GPSNotifyDialogFragment) this;
      component.getClass();
    }
  }

  @Override
  public final LayoutInflater J(Bundle savedInstanceState) {
    LayoutInflater inflater = super.J(savedInstanceState);
    // Views inflated by this inflater see the wrapped component context instead of the plain one.
    return inflater.cloneInContext(new g_2(inflater, this));
  }

  @Override
  public final Object f() {
    // Double-checked creation. The volatile field publishes the manager to other threads, and the
    // lock makes sure only one manager is ever built.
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
   * Builds the wrapper only once. Later calls keep the first one, which is what the attach check
   * compares against.
   */
  public final void initializeComponentContext() {
    if (componentContext == null) {
      Context context = super.k();
      componentContext = new g_2(context, this);
      disableContext = ak.a_2.a(super.k());
    }
  }
}

package trip;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;


public final class CreationExtrasProvider extends Lambda implements Function0 {
   public final Object stateFlow;

   @Override
   public final Object invoke() {

      // The owner is read from lazyOwner on every call, not at construction.
      ViewModelStoreOwner owner = (ViewModelStoreOwner)((Lazy)this.stateFlow).getValue();
      HasDefaultViewModelProviderFactory factoryOwner = null;
      if (owner instanceof HasDefaultViewModelProviderFactory) {
         factoryOwner = (HasDefaultViewModelProviderFactory)owner;
      }

      // Owners without a default factory get d6.a_2.a_3.b instead.
      return factoryOwner != null ? factoryOwner.m() : CreationExtras.Empty.INSTANCE;
   }

   public CreationExtrasProvider(Lazy lazyOwner) {
      super(0);
      this.stateFlow = lazyOwner;
   }
}

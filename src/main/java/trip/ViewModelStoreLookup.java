package trip;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import net.zallerel.driver.app.ui.trip.fragment.TripFragment;


public final class ViewModelStoreLookup extends Lambda implements Function0 {
   public final Object stateFlow;
   public final TripFragment tripFragment;

   @Override
   public final Object invoke() {
      // The owner is resolved on each call.
      ViewModelStoreOwner owner = (ViewModelStoreOwner)((Lazy)this.stateFlow).getValue();
      HasDefaultViewModelProviderFactory factoryOwner = null;
      if (owner instanceof HasDefaultViewModelProviderFactory) {
         factoryOwner = (HasDefaultViewModelProviderFactory)owner;
      }

      // The owner's own factory is used when it has one and it is non-null. In every other case
      // the factory comes from tripFragment.
      if (factoryOwner != null) {
         ViewModelProvider.Factory factory = factoryOwner.l();
         if (factory != null) {
            return factory;
         }
      }

      return tripFragment.l();
   }

   public ViewModelStoreLookup(TripFragment tripFragment, Lazy lazyOwner) {
      super(0);
      this.tripFragment = tripFragment;
      this.stateFlow = lazyOwner;
   }
}

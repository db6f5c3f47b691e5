package app.ui.address;

import android.os.Bundle;
import androidx.activity.ComponentActivity;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "net.zallerel.driver.app.ui.main.fragment.address.FavoriteDestinationNavigationDeepLink", f = "AddressFragment.kt", l = 303, m = "navigation")
public final class FavoriteDestinationNavigationContinuation extends ContinuationImpl {
   public ComponentActivity activity;
   public Bundle bundle;
   public Object result;
   public int label;
   public final FavoriteDestinationNavigationDeepLink owner;

   public FavoriteDestinationNavigationContinuation(FavoriteDestinationNavigationDeepLink owner, ContinuationImpl continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Stored so that navigation can read the resumed value from this object.
      this.result = result;
      // Sets the top bit while keeping the lower bits of label, so navigation can tell a
      // resumption from a first call.
      this.label |= Integer.MIN_VALUE;
      return this.owner.navigation(null, null, null, this);
   }
}

/*
 * Pushes each address list emitted while observing data into the fragment's adapter. The flow
 * machinery calls invoke with the list, which builds a fresh instance holding that list in obj and
 * runs its body at once; the body submits the list and scrolls the results back to the top after
 * the submit.
 */
package app.ui.address;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.reflect.KProperty;

import app.ui.binding3.SearchBaseBinding;

import java.util.List;

import net.zallerel.driver.app.ui.main.fragment.address.AddressFragment;
import net.zallerel.driver.base.ui.adapters.MultiAdapter;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;


// Submits the observed address list to the adapter while the binding exists.
@DebugMetadata(c = "net.zallerel.driver.app.ui.main.fragment.address.AddressFragment$observeData$1$3", f = "AddressFragment.kt", l = {}, m = "invokeSuspend")
public final class AddressListSubmitter extends SuspendLambda implements Function3<Object, Object, Object, Object> {
   public List obj;
   public final AddressFragment fragment;

   public AddressListSubmitter(AddressFragment fragment, Continuation<? super AddressListSubmitter> continuation) {
      // Arity 3 matches the scope, list and continuation passed to invoke.
      super(3, (Continuation) continuation);
      this.fragment = fragment;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Rethrows if the resumed result carries a failure, before any UI is touched.
      ResultKt.throwOnFailure(result);
      List items = this.obj;
      AddressFragment fragment = this.fragment;
      SearchBaseBinding binding = fragment.binding;
      // With no binding the view is gone, so the list is dropped and nothing is submitted.
      if (binding == null) {
         return Unit.INSTANCE;
      }
      // The adapter delegate is cleared with the view, so it is read only while the binding exists.
      MultiAdapter adapter = fragment.getAdapter();
      if (adapter != null) {
         // The callback runs after the adapter commits the list, so the scroll to row 0 applies to
         // the new items.
         adapter.submitList(items, () -> binding.rvResults.scrollToPosition(0));
      }
      return Unit.INSTANCE;
   }

   @Override
   public final Object invoke(Object scope, Object list, Object continuation) {
      List items = (List) list;
      Continuation cont = (Continuation) continuation;
      // Each emission gets its own instance, so obj never holds a list from an earlier call.
      AddressListSubmitter submitter = new AddressListSubmitter(fragment, cont);
      submitter.obj = items;
      return submitter.invokeSuspend(Unit.INSTANCE);
   }
}

package app.ui.address;

import al.w_2;

import app.ui.binding3.SearchBaseBinding;

import java.util.List;

import net.zallerel.driver.app.ui.main.fragment.address.AddressFragment;
import net.zallerel.driver.base.ui.adapters.MultiAdapter;

import nl.q_2;

// Submits the observed address list to the adapter while the binding exists.
@gl.e_2(c = "net.zallerel.driver.app.ui.main.fragment.address.AddressFragment$observeData$1$3", f = "AddressFragment.kt", l = {}, m = "invokeSuspend")
public final class AddressListSubmitter extends gl.i_2 implements q_2 {
   // Set by s before i runs. Each emission gets its own instance, so lists are never shared
   // between instances.
   public List obj;
   public final AddressFragment fragment;

   public AddressListSubmitter(AddressFragment fragment, el.d_2<? super AddressListSubmitter> continuation) {
      super(3, (el.d_2) continuation);
      this.fragment = fragment;
   }

   @Override
   public final Object i(Object result) {
      al.q_2.b(result);
      List items = this.obj;
      AddressFragment fragment = this.fragment;
      SearchBaseBinding binding = fragment.binding;
      // With no binding the view is gone. The list is dropped and the same completion value is
      // returned.
      if (binding == null) {
         return w_2.a;
      }
      vl.l_2<Object> property = AddressFragment.DELEGATES[0];
      MultiAdapter adapter = (MultiAdapter) fragment.adapterDelegate.a(fragment, property);
      // If no adapter has been set up, the list is not submitted.
      if (adapter != null) {
         adapter.submitList(items, new ag.e_2(3, binding));
      }
      return w_2.a;
   }

   @Override
   public final Object s(Object scope, Object list, Object continuation) {
      List items = (List) list;
      el.d_2 cont = (el.d_2) continuation;
      AddressListSubmitter submitter = new AddressListSubmitter(fragment, cont);
      submitter.obj = items;
      return submitter.i(w_2.a);
   }
}

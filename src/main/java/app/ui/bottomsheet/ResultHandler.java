/*
 * One-argument callback shared by several screens. The kind given at construction picks the
 * branch, and target is cast to the owner that branch expects. Kind 0 sets the title on the
 * country dialog's binding. Kind 1 and the default branch forward a map to a view model's
 * sendText. Kind 2 consumes a one-time event and either navigates to payment or reports the error,
 * and kind 3 dismisses a rating sheet. If the kind and the target type don't match, invoke fails
 * with ClassCastException.
 */
package app.ui.bottomsheet;

import app.base.viewmodel.BaseViewModel;
import app.core.queue.Resource;
import app.rating.RatingBottomSheetFragment;
import app.resources2.ResourceIds;
import app.trip.items.NavigationHelper;
import app.ui.binding3.RecyclerTitleBinding;
import app.ui4.Event;
/* library lambda merged in by R8; the served jar holds its own copy
import app.util.CompositionHost;
import app.util.CompositionHostHolder;
*/

import android.view.View;

import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;

import net.zallerel.driver.app.ui.trip.TripActivity;
import net.zallerel.driver.app.ui.trip.fragment.confirm_payment_failed.ConfirmPaymentFailedDialog;
import net.zallerel.driver.app.ui.trip.fragment.confirm_payment_failed.ConfirmPaymentFailedViewModel;
import net.zallerel.driver.app.ui.wallet.fragment.detail_transaction.WalletTransactionDetailFragment;
import net.zallerel.driver.app.ui.wallet.fragment.detail_transaction.WalletTransactionDetailViewModel;
import kotlin.jvm.internal.Intrinsics;


// Shared one-argument callback; kind selects which owner and behaviour apply.
public final class ResultHandler extends Lambda implements Function1 {

   /**
    * Any value other than 0 to 3 falls into the default branch.
    */
   public final int kind;
   public final Object target;


   public ResultHandler(int kind, Object target) {
      super(1);
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Object invoke(Object value) {
      Object target = this.target;
      switch(this.kind) {
      case 0: {
         String text = (String)value;
         RecyclerTitleBinding binding = ((ChooseCountryDialogFragment)target).getBinding();
         // The binding is null when the dialog has no view, so the title update is skipped.
         if(binding != null) {
            binding.titleView.setText(text);
         }

         return Unit.INSTANCE;
      }
      case 1: {
         Map map = (Map)value;
         BaseViewModel viewModel = (WalletTransactionDetailViewModel)((WalletTransactionDetailFragment)target).viewModelLazy.getValue();
         // A null map throws here, before it reaches the view model.
         Intrinsics.checkNotNull(map);
         viewModel.sendText(map);
         return Unit.INSTANCE;
      }
      case 2: {
         Resource resource = (Resource)((Event)value).consume();
         // A null result from consume leaves this branch with no action.
         if(resource != null) {
            boolean isSuccess = resource instanceof Resource.Success;
            TripActivity activity = (TripActivity)target;
            if(isSuccess) {
               Pair pair = (Pair)((Resource.Success)resource).data;
               // On success, navigates from the main nav host to the payment destination without
               // arguments.
               androidx.navigation.Navigation.findNavController(activity, ResourceIds.nav_host_main_fragment).navigate(ResourceIds.action_global_paymentFragment, null);
            }

            // Error hands its throwable to the activity's static handler; other Resource states do
            // nothing here.
            if(resource instanceof Resource.Error) {
               TripActivity.handleError(activity, ((Resource.Error)resource).throwable);
            }
         }

         return Unit.INSTANCE;
      }
      case 3:
         // A null clicked view throws before the rating sheet is dismissed.
         Intrinsics.checkNotNullParameter((View)value, "it");
         ((RatingBottomSheetFragment)target).dismiss();
         return Unit.INSTANCE;
      /* library lambda merged in by R8; the served jar holds its own copy
      case 4: {
         q1.s0_2 local = (q1.s0_2)value;
         // The incoming value is only cast, never used. The result depends on target alone.
         return new CompositionHostHolder((CompositionHost)target);
      }
      */
      default: {
         // The default branch expects a payment-failed dialog and forwards the map to its view
         // model, as in kind 1.
         Map map = (Map)value;
         BaseViewModel viewModel = (ConfirmPaymentFailedViewModel)((ConfirmPaymentFailedDialog)target).viewModelLazy.getValue();
         Intrinsics.checkNotNull(map);
         viewModel.sendText(map);
         return Unit.INSTANCE;
      }
      }
   }
}

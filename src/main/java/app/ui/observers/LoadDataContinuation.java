/*
 * Saves the suspended state of OrderHistoryChildViewModel.loadData between suspension and
 * resumption. label records where execution resumes, and the L$ fields keep the view model, map
 * and list alive across the suspension. When the awaited result arrives, invokeSuspend stores it
 * and calls loadData again with this object, so the call picks up where it stopped.
 */
package app.ui.observers;

import java.util.ArrayList;
import java.util.Map;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import net.zallerel.driver.app.ui.main.fragment.order_history.child.OrderHistoryChildViewModel;

// Suspension frame of OrderHistoryChildViewModel.loadData.
@DebugMetadata(
   c = "net.zallerel.driver.app.ui.main.fragment.order_history.child.OrderHistoryChildViewModel",
   f = "OrderHistoryChildViewModel.kt",
   l = {92},
   m = "loadData"
)
public final class LoadDataContinuation extends ContinuationImpl {

   public OrderHistoryChildViewModel L$0;
   public Object result;
   public Map L$1;
   public ArrayList L$2;
   public int label;
   public final OrderHistoryChildViewModel this$0;


   public LoadDataContinuation(OrderHistoryChildViewModel viewModel, ContinuationImpl completion) {
      super(completion);
      this.this$0 = viewModel;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit of label marks this frame as resuming, so loadData reuses this object
      // instead of creating a new one.
      this.label |= Integer.MIN_VALUE;
      return this.this$0.loadData(null, this);
   }
}

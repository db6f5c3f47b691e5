/*
 * Takes a CancelTripViewModel.ButtonInfo and renders it into the surcharge fragment's header
 * include: the button text, the enabled look and the loading spinner, with the changes animated by
 * an automatic transition. When the fragment has no binding, nothing is changed. The return value
 * is always Unit.
 */
package trip.surcharge;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding3.AcceptProgressBinding;
import app.ui.binding3.SearchListBaseBinding;

import extensions.ViewExtensionsKt;

import net.zallerel.driver.app.ui.customview.CustomProgressBar;
import net.zallerel.driver.app.ui.trip.fragment.confirm_cancel.CancelTripViewModel;
import net.zallerel.driver.app.ui.trip.fragment.surcharge.SurchargeFragment;



import util.TransitionExtensionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class CancelTripStateBinder extends Lambda implements Function1 {
   public final SurchargeFragment fragment;

   public CancelTripStateBinder(SurchargeFragment fragment) {
      super(1);
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object value) {
      // Any argument of another type makes this cast throw ClassCastException.
      CancelTripViewModel.ButtonInfo buttonInfo = (CancelTripViewModel.ButtonInfo)value;
      SearchListBaseBinding binding = this.fragment.binding;
      if (binding != null) {
         AcceptProgressBinding header = binding.headerInclude;
         ConstraintLayout root = header.root;
         Intrinsics.checkNotNullExpressionValue(root, "root");
         View acceptView = header.acceptView;
         TextView acceptText = header.acceptText;
         CustomProgressBar progressBar = header.progressBar;
         // The transition starts before the properties change so that the following updates to
         // these three views animate.
         TransitionExtensionsKt.beginAutoTransition(root, new View[]{acceptView, acceptText, progressBar});
         acceptText.setText(buttonInfo.getText());
         // The single enable flag drives both clickability and the selected state of the button
         // and its text.
         boolean enabled = buttonInfo.isEnable();
         acceptView.setClickable(enabled);
         acceptView.setSelected(enabled);
         acceptText.setSelected(enabled);
         // The button and its text are always made visible; only the progress bar's visibility
         // follows isLoading.
         ViewExtensionsKt.setVisibleOrGone(acceptView, true);
         ViewExtensionsKt.setVisibleOrGone(acceptText, true);
         ViewExtensionsKt.setVisibleOrGone(progressBar, buttonInfo.isLoading());
      }

      return Unit.INSTANCE;
   }
}

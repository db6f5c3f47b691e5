/*
 * Renders a cancel-trip button state into the accept header of the trip road fragment's layout.
 * Each call takes a ButtonInfo and starts an auto transition on the header's content layout around
 * the button, label and progress bar. It then applies the label text, the enabled state and the
 * loading spinner. It does nothing while the fragment's binding is null.
 */
package app.ui.triproad;

import kotlin.Unit;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding3.AcceptProgressBinding;
import app.ui.binding3.SearchListBaseBinding;

import net.zallerel.driver.app.ui.customview.CustomProgressBar;
import net.zallerel.driver.app.ui.main.fragment.trip_road.TripRoadFragment;
import net.zallerel.driver.app.ui.trip.fragment.confirm_cancel.CancelTripViewModel;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.ui.view.ViewExtensionsKt;
import app.ui.view.ViewExtensions;

public final class CancelTripBinder extends Lambda implements Function1 {
    public final TripRoadFragment fragment;

    public CancelTripBinder(TripRoadFragment tripRoadFragment) {
        super(1);
        this.fragment = tripRoadFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        CancelTripViewModel.ButtonInfo buttonInfo = (CancelTripViewModel.ButtonInfo) obj;
        SearchListBaseBinding searchListBaseBinding = this.fragment.binding;
        // The binding is null when the fragment has no view, and the update is then skipped, not
        // kept for later.
        if (searchListBaseBinding != null) {
            AcceptProgressBinding acceptProgressBinding = searchListBaseBinding.headerInclude;
            ConstraintLayout constraintLayout = acceptProgressBinding.contentLayout;
            Intrinsics.checkNotNullExpressionValue(constraintLayout, "root");
            View view = acceptProgressBinding.acceptView;
            TextView textView = acceptProgressBinding.acceptText;
            CustomProgressBar customProgressBar = acceptProgressBinding.progressBar;
            // The transition is started before any property changes, so the changes below happen
            // inside it.
            ViewExtensionsKt.beginAutoTransition(constraintLayout, new View[]{view, textView, customProgressBar});
            textView.setText(buttonInfo.getText());
            // One flag drives both clickability and the selected look of the button and its label,
            // so a disabled button cannot be tapped and also shows as unselected.
            boolean enabled = buttonInfo.isEnable();
            view.setClickable(enabled);
            view.setSelected(enabled);
            textView.setSelected(enabled);
            // The button and label are always made visible; only the progress bar follows
            // isLoading.
            ViewExtensions.setVisibleOrGone(view, true);
            ViewExtensions.setVisibleOrGone(textView, true);
            ViewExtensions.setVisibleOrGone(customProgressBar, buttonInfo.isLoading());
        }
        return Unit.INSTANCE;
    }
}

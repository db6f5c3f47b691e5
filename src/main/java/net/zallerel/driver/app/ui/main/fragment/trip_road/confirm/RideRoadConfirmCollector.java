/*
 * Applies each confirm-dialog screen state to the dialog's progress binding: it sets the four
 * texts and swaps the negative button for a progress bar while loading, then animates the change.
 * Every emitted value must be a RideRoadConfirmViewModel.ScreenInfo. Each emission touches the
 * views only while the dialog's binding is non-null. After updating, it suspends until the root
 * view has drawn, so the flow delivers the next state only after that point.
 */
package net.zallerel.driver.app.ui.main.fragment.trip_road.confirm;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.ride.confirm.RideRoadConfirmDialog;
import app.ui.binding3.ProgressBinding;
import app.ui.transition.ViewTransitionsKt;
import app.ui.view.ViewExtensionsKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.FlowCollector;

public final class RideRoadConfirmCollector implements FlowCollector {
    /**
     * Dialog whose binding is read on every emission, never cached here.
     */
    public final RideRoadConfirmDialog fragment;

    public RideRoadConfirmCollector(RideRoadConfirmDialog rideRoadConfirmDialog) {
        this.fragment = rideRoadConfirmDialog;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // A value of any other type throws ClassCastException.
        RideRoadConfirmViewModel.ScreenInfo screenInfo = (RideRoadConfirmViewModel.ScreenInfo) value;
        ProgressBinding progressBinding = this.fragment.binding;
        // With no binding there are no views to update, so the state is dropped and collection
        // continues.
        if (progressBinding == null) {
            return Unit.INSTANCE;
        }
        // While loading, the progress bar replaces the negative button
        TextView tvNegative = progressBinding.tvNegative;
        ViewExtensionsKt.setVisibleOrGone(tvNegative, !screenInfo.loading);
        ProgressBar progressBar = progressBinding.progressBar;
        ViewExtensionsKt.setVisibleOrGone(progressBar, screenInfo.loading);
        TextView textView = progressBinding.tvTitle;
        textView.setText(screenInfo.title);
        TextView textView2 = progressBinding.tvValue;
        textView2.setText(screenInfo.value);
        tvNegative.setText(screenInfo.negative);
        TextView tvPositive = progressBinding.tvPositive;
        tvPositive.setText(screenInfo.positive);
        View root = progressBinding.root;
        // All five views whose content or visibility changed above are passed, so each one takes
        // part in the automatic transition under the root.
        ViewTransitionsKt.beginAutoTransition(root, new View[]{textView, textView2, tvNegative, tvPositive, progressBar});
        // Passes 350 to awaitDraw along with the root view, and suspends the collector on that
        // call.
        Object awaitDraw = ViewTransitionsKt.awaitDraw(root, 350L, continuation);
        // Passing the suspension marker back tells the coroutine machinery to resume later;
        // otherwise the emission completes immediately with Unit.
        return awaitDraw == CoroutineSingletons.COROUTINE_SUSPENDED ? awaitDraw : Unit.INSTANCE;
    }
}

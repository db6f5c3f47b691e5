/*
 * Handles a click on the back-to-home control of the trip screen. When the control's layout is
 * fully opaque, it builds an analytics event from the lazily fetched trip view model's parameters
 * plus fixed screen, component, action and target pairs, logs it as execute_order, and finishes
 * the hosting activity.
 */
package app.flow.progress;

import app.measurement.r3_2;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import analytics.tracking.AnalyticsLogger;

import android.app.Activity;

import androidx.lifecycle.ViewModelLazy;

import app.ui.binding3.MainBinding;

import java.util.ArrayList;

import net.zallerel.driver.app.ui.trip.TripGlobalViewModel;
import net.zallerel.driver.app.ui.trip.fragment.TripFragment;



public final class BackToHomeClickHandler extends Lambda implements Function1 {
    public final MainBinding binding;
    public final TripFragment fragment;
    public final ViewModelLazy viewModel$delegate;

    public BackToHomeClickHandler(MainBinding mainBinding, TripFragment tripFragment, ViewModelLazy viewModelLazy) {
        super(1);
        this.binding = mainBinding;
        this.fragment = tripFragment;
        this.viewModel$delegate = viewModelLazy;
    }

    @Override
    public final Object invoke(Object obj) {
        // Only reacts once the button is fully shown: logs the click and closes the screen.
        if (this.binding.linearLayout.getAlpha() == 1.0f) {
            r3_2 analyticsParams = new r3_2(5, 2);
            analyticsParams.b(((TripGlobalViewModel) this.viewModel$delegate.getValue()).buildAnalyticsParams());
            analyticsParams.a(new Pair<>("screen", "execute order"));
            analyticsParams.a(new Pair<>("component", "back to home button"));
            analyticsParams.a(new Pair<>("action", "click"));
            analyticsParams.a(new Pair<>("target", "back to home"));
            ArrayList pairs = (ArrayList) analyticsParams.n;
            // logEvent takes a Pair array, so the list held in n is copied into an array of its
            // own size.
            AnalyticsLogger.logEvent("execute_order", (Pair[]) pairs.toArray(new Pair[pairs.size()]));
            Activity activity = this.fragment.getActivity();
            // getActivity returns null when the fragment is not attached; then only the event is
            // logged.
            if (activity != null) {
                activity.finish();
            }
        }
        return Unit.INSTANCE;
    }
}

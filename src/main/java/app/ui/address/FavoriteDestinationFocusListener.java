/*
 * Sends analytics when the address search field on the favorite destination screen changes focus.
 * The last known focus state lives in the fragment's flag; while it is null the first change is
 * only recorded. Later changes log either a click, when focus is gained, or an input event with
 * the typed text, when focus is lost, each joined with the trip view model's analytics parameters
 * and the two parts of the favorite destination usage string.
 */
package app.ui.address;

import kotlin.jvm.internal.SpreadBuilder;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import analytics.tracking.AnalyticsLogger;

import android.view.View;

import androidx.lifecycle.ViewModelLazy;

import app.ui.binding3.SearchBaseBinding;



import java.util.ArrayList;
import java.util.List;

import net.zallerel.driver.app.ui.main.fragment.address.AddressFragment;
import net.zallerel.driver.app.ui.trip.TripGlobalViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class FavoriteDestinationFocusListener implements View.OnFocusChangeListener {
   public final AddressFragment fragment;
   public final SearchBaseBinding binding;

   public FavoriteDestinationFocusListener(AddressFragment fragment, SearchBaseBinding binding) {
      this.fragment = fragment;
      this.binding = binding;
   }

   // Logs a search click when focus was not held before, otherwise logs the typed input.
   @Override
   public final void onFocusChange(View view, boolean hasFocus) {
    AddressFragment fragment = this.fragment;
    SearchBaseBinding binding = this.binding;
    // A repeat of the stored state logs nothing and leaves the flag unchanged.
    if (!Intrinsics.areEqual(fragment.flag, hasFocus)) {
        Boolean lastFocus = fragment.flag;
        // A null flag means no earlier state is known, so no event is logged and only the new
        // state is stored below.
        if (lastFocus != null) {
            boolean hadFocus = lastFocus;
            Lazy tripViewModel = fragment.tripViewModel;
            Lazy favDesUsed = fragment.dataArg;
            // The state differs from the stored false, so focus is being gained here. That is logged
            // as a click on the search.
            if (!hadFocus) {
                String value = (String) favDesUsed.getValue();
                // The usage string is split on "/"; for "3/5" the first part "3" becomes
                // favdes_used and the last part "5" favdes_max_used, while "7" with no slash fills
                // both with "7".
                List parts = StringsKt.split(value, new String[]{"/"}, false, 0);
                // Capacity 7 is one spread of trip parameters plus the six pairs added below.
                SpreadBuilder params = new SpreadBuilder(7);
                params.addSpread(((TripGlobalViewModel) tripViewModel.getValue()).buildAnalyticsParams());
                params.add(new Pair<>("screen", "favorite destination screen"));
                params.add(new Pair<>("component", "address search"));
                params.add(new Pair<>("action", "click"));
                params.add(new Pair<>("target", "search address"));
                String used = (String) CollectionsKt.firstOrNull(parts);
                // firstOrNull gives null only for an empty list, and the empty-string fallback
                // keeps the parameter present.
                String usedValue = used == null ? "" : used;
                params.add(new Pair<>("favdes_used", usedValue));
                String maxUsed = (String) CollectionsKt.lastOrNull(parts);
                params.add(new Pair<>("favdes_max_used", maxUsed == null ? "" : maxUsed));
                // After the spread, size counts every single pair, so the array is sized to hold
                // them all.
                int size = params.size();
                AnalyticsLogger.logAnalytics(
                    "favorite_destination", (Pair[]) params.toArray(new Pair[size])
                );
            } else {
                String value = (String) favDesUsed.getValue();
                List parts = StringsKt.split(value, new String[]{"/"}, false, 0);
                // Capacity 8 is the trip parameter spread plus seven pairs, one more than the
                // click event for the typed input.
                SpreadBuilder params = new SpreadBuilder(8);
                params.addSpread(((TripGlobalViewModel) tripViewModel.getValue()).buildAnalyticsParams());
                params.add(new Pair<>("screen", "favorite destination screen"));
                params.add(new Pair<>("component", "address search"));
                params.add(new Pair<>("action", "input"));
                params.add(new Pair<>("target", "input address"));
                String used = (String) CollectionsKt.firstOrNull(parts);
                String usedValue = used == null ? "" : used;
                params.add(new Pair<>("favdes_used", usedValue));
                String maxUsed = (String) CollectionsKt.lastOrNull(parts);
                params.add(new Pair<>("favdes_max_used", maxUsed == null ? "" : maxUsed));
                // The text is read when focus is lost, so it holds what was typed while the field
                // was focused.
                params.add(new Pair<>(
                    "input", binding.etSearch.getText().toString()));
                int size = params.size();
                AnalyticsLogger.logAnalytics(
                    "favorite_destination", (Pair[]) params.toArray(new Pair[size])
                );
            }
        }
        // Set after any logging, so the next change compares against this state, including after
        // the first null-to-value change.
        fragment.flag = hasFocus;
    }
   }
}

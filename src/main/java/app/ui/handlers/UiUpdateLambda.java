package app.ui.handlers;

import kotlin.Pair;
import kotlin.Unit;

import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.navigation.fragment.NavHostFragment;
/* library lambda merged in by R8; the served jar holds its own copy
import androidx.viewpager2.widget.d_2;
*/


import java.util.Map;

import net.zallerel.driver.app.ui.home.input_phone.choose_contry.ChooseCountryViewModel;
import net.zallerel.driver.app.ui.home.submitted.SubmittedFragment;
import net.zallerel.driver.app.ui.home.submitted.SubmittedViewModel;
import net.zallerel.driver.app.ui.trip.fragment.TripFragment;

/* library lambda merged in by R8; the served jar holds its own copy
import cache.UrlCache;
*/

import app.ui4.Event;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import app.resources2.ResourceIds;
import app.trip.items.NavigationHelper;

import app.ui.fragment.InputCustomerOtpDialog;

import app.ui.binding3.PinEntryBaseBinding;
import app.ui.binding3.RecyclerBaseBinding2;

import app.ui.bottomsheet.ChooseCountryDialogFragment;
import kotlin.jvm.internal.Intrinsics;

/**
 * Same dispatch scheme as the other handlers: kind picks the body and fixes what type target must
 * be. Kinds 0 to 5 are explicit; any other value takes the default branch.
 */
public final class UiUpdateLambda extends Lambda implements Function1 {
    // Selects which of the callback bodies below runs.
    public final int kind;
    public final Object target;

    public UiUpdateLambda(int i10, Object obj) {
        super(1);
        this.kind = i10;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit;
        switch (this.kind) {
            /* library lambda merged in by R8; the served jar holds its own copy
            case 0:
                String url = (String) obj;
                // The expiry below is 14 × 86,400,000 ms = 1,209,600,000 ms past the current
                // clock, so a null url must fail before the save.
                Intrinsics.checkNotNullParameter(url, "url");
                // Entry expires 14 days from now.
                ((UrlCache) ((d_2) ((CacheHolder) this.target).delegate).n).saveUntil(url, System.currentTimeMillis() + 1209600000);
                return Unit.INSTANCE;
            */
            case 1:
                // The view is only null-checked; the navigation target depends solely on the
                // fragment.
                Intrinsics.checkNotNullParameter((View) obj, "it");
                NavigationHelper.navigateWithSlideAnimation(NavHostFragment.findNavController((TripFragment) this.target), ResourceIds.action_global_onGoingFragment, null);
                return Unit.INSTANCE;
            case 2:
                Map map = (Map) obj;
                ((ChooseCountryViewModel) ((ChooseCountryDialogFragment) this.target).getChooseViewModel()).sendText(map);
                return Unit.INSTANCE;
            case 3:
                Map map2 = (Map) obj;
                ((SubmittedViewModel) ((SubmittedFragment) this.target).getViewModel()).sendText(map2);
                return Unit.INSTANCE;
            case 4:
                String text = (String) obj;
                PinEntryBaseBinding pinEntryBaseBinding = ((InputCustomerOtpDialog) this.target).binding;
                // A null binding means the text is dropped, not kept for later.
                if (pinEntryBaseBinding != null) {
                    pinEntryBaseBinding.tvTitle.setText(text);
                }
                return Unit.INSTANCE;
            case 5:
                String text2 = (String) obj;
                ((RecyclerBaseBinding2) this.target).getTvTitle().setText(text2);
                return Unit.INSTANCE;
            // The pair itself must be non-null or checkNotNull throws. Only the second element is
            // wrapped in an Event; the first passes through unchanged.
            default:
                Pair pair = (Pair) obj;
                unit = Unit.INSTANCE;
                Intrinsics.checkNotNull(pair);
                ((MutableLiveData) this.target).setValue(new Pair(pair.getFirst(), new Event(pair.getSecond())));
                return unit;
        }
    }
}

/*
 * A one-argument callback whose switchId selects the action on capturedRef. It can pass a
 * translation map to the on-going trip, address, profile update or left menu view model, or return
 * the held object unchanged. It can also toast a wallet transaction error, or react to a payment
 * result event in the trip activity. Every case returns Unit except case 1, which returns
 * capturedRef itself.
 */
package app.observers;

import android.content.Context;
import android.widget.Toast;

import app.base.viewmodel.BaseViewModel;

import app.core.queue.Resource;

import androidx.navigation.Navigation;

import app.resources2.ResourceIds;

/* library lambda merged in by R8; the served jar holds its own copy (kotlin-reflect)
import app.types.captured.CapturedArgument;
import app.types.captured.CapturedTypeHolder;

import app.types2.KotlinType;
import app.types2.TypeMapper;
*/

import app.trip.items.NavigationHelper;

import app.ui4.Event;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.Map;

import net.zallerel.driver.app.ui.main.fragment.address.AddressFragment;
import net.zallerel.driver.app.ui.main.fragment.left_menu.LeftMenuFragment;
import net.zallerel.driver.app.ui.main.fragment.update_profile.ProfileUpdateFragment;
import net.zallerel.driver.app.ui.main.fragment.update_profile.ProfileUpdateViewModel;
import net.zallerel.driver.app.ui.trip.TripActivity;
import net.zallerel.driver.app.ui.trip.fragment.view.on_going.OnGoingViewModel;
import net.zallerel.driver.app.ui.wallet.fragment.detail_transaction.WalletTransactionDetailFragment;
import kotlin.jvm.internal.Intrinsics;

public final class ActionLambda extends Lambda implements Function1 {
    public final int switchId;
    public final Object capturedRef;

    public ActionLambda(int switchId, Object capturedRef) {
        super(1);
        this.switchId = switchId;
        this.capturedRef = capturedRef;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (switchId) {
            case 0:
                Map translations = (Map) obj;
                // Each map case checks for null first, so a null emission throws rather than
                // reaching sendText.
                Intrinsics.checkNotNull(translations);
                ((OnGoingViewModel) capturedRef).sendText(translations);
                return Unit.INSTANCE;

            case 1:
                ((Number) obj).intValue();
                return capturedRef;

            /* library lambda merged in by R8; the served jar holds its own copy (kotlin-reflect)
            case 2:
                KotlinType type = (KotlinType) obj;
                Intrinsics.checkNotNullExpressionValue(type, "it");
                return ((TypeMapper) capturedRef).mapType(type);

            case 3:
                ((CapturedTypeHolder) obj).bind((CapturedArgument) capturedRef);
                // Returns null, not Unit, so callers must accept a null result.
                return null;
            */

            case 4:
                Resource resource = (Resource) obj;
                Intrinsics.checkNotNull(resource);
                // Only errors are acted on, and any other Resource passes silently. The toast is
                // skipped when getContext() returns null, and its duration 0 is
                // Toast.LENGTH_SHORT.
                if (resource instanceof Resource.Error) {
                    Resource.Error error = (Resource.Error) resource;
                    Context ctx = ((WalletTransactionDetailFragment) capturedRef).getContext();
                    if (ctx != null) {
                        Toast.makeText(ctx, error.throwable.getMessage(), 0).show();
                    }
                }
                return Unit.INSTANCE;

            case 5:
                Map textMap = (Map) obj;
                BaseViewModel vm = ((AddressFragment) capturedRef).getViewModelOwner();
                Intrinsics.checkNotNull(textMap);
                vm.sendText(textMap);
                return Unit.INSTANCE;

            case 6:
                // The wrapped Resource is taken from the event with consume(), and a null result
                // does nothing.
                Resource resEvent = (Resource) ((Event) obj).consume();
                if (resEvent != null) {
                    TripActivity activity = (TripActivity) capturedRef;
                    // Success navigates the main nav host to the payment screen with the slide
                    // animation and no arguments, and Error hands the throwable to
                    // TripActivity.handleError. The two checks are independent, so a Resource that
                    // is neither does nothing.
                    if (resEvent instanceof Resource.Success) {
                        Pair result = (Pair) ((Resource.Success) resEvent).data;
                        NavigationHelper.navigateWithSlideAnimation(
                                Navigation.findNavController(activity, ResourceIds.nav_host_main_fragment),
                                ResourceIds.action_global_paymentFragment, null);
                    }
                    if (resEvent instanceof Resource.Error) {
                        TripActivity.handleError(activity, ((Resource.Error) resEvent).throwable);
                    }
                }
                return Unit.INSTANCE;

            case 7:
                Map translations2 = (Map) obj;
                BaseViewModel vm2 =
                        (ProfileUpdateViewModel) ((ProfileUpdateFragment) capturedRef)
                                .getViewModel();
                Intrinsics.checkNotNull(translations2);
                vm2.sendText(translations2);
                return Unit.INSTANCE;

            // Every switchId not matched above lands here, not just the left-menu one, and casts
            // capturedRef to LeftMenuFragment.
            default:
                Map textMap2 = (Map) obj;
                BaseViewModel vm3 = ((LeftMenuFragment) capturedRef).getViewModelOwner();
                Intrinsics.checkNotNull(textMap2);
                vm3.sendText(textMap2);
                return Unit.INSTANCE;
        }
    }
}

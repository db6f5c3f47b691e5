/*
 * A one-argument observer callback whose switchId picks what to do with each delivered value. It
 * can forward a translation map to the share-location or logout view model, apply a
 * promotion-detail result event, or set the address search hint. Each handled case returns Unit,
 * and any switchId other than 0 to 3 throws IllegalArgumentException.
 */
package app.deeplink;

import app.base.viewmodel.BaseViewModel;

import app.core.queue.Resource;

import app.resources2.ResourceIds;

import app.ui.binding3.SearchBaseBinding;

import app.ui4.Event;

/* library lambda merged in by R8; the served jar holds its own copy
import app.util.resolve.ResolveMode;
import app.util.resolve.ResolveTarget;
import app.util.resolve.Resolver;
*/

import androidx.navigation.fragment.NavHostFragment;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.Map;

import net.zallerel.driver.app.ui.main.fragment.address.AddressFragment;
import net.zallerel.driver.app.ui.main.fragment.profile.confirm_logout.LogoutConfirmViewModel;
import net.zallerel.driver.app.ui.trip.fragment.confirm_share_location.ConfirmShareLocationDialog;
import net.zallerel.driver.app.ui.trip.fragment.confirm_share_location.ConfirmShareLocationViewModel;
import net.zallerel.driver.app.ui.trip.fragment.promotion.detail.PromotionDetailFragment;

import app.ui.account.LogoutConfirmDialogFragment;

import ui.ListUtils;
import kotlin.jvm.internal.Intrinsics;

public final class ObserverLambda extends Lambda implements Function1 {
    public final int switchId;
    public final Object capturedRef;

    public ObserverLambda(int switchId, Object capturedRef) {
        super(1);
        this.switchId = switchId;
        this.capturedRef = capturedRef;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (switchId) {
            case 0:
                Map textMap = (Map) obj;
                ConfirmShareLocationViewModel vm =
                        (ConfirmShareLocationViewModel) ((ConfirmShareLocationDialog) capturedRef)
                                .getShareViewModel();
                // A null map throws NullPointerException here, before the view model is touched.
                Intrinsics.checkNotNull(textMap);
                vm.translations.setValue(textMap);
                return Unit.INSTANCE;

            case 1:
                Map data = (Map) obj;
                BaseViewModel logoutVm =
                        (LogoutConfirmViewModel) ((LogoutConfirmDialogFragment) capturedRef)
                                .getLogoutViewModel();
                Intrinsics.checkNotNull(data);
                logoutVm.sendText(data);
                return Unit.INSTANCE;

            case 2:
                Pair pair = (Pair) obj;
                Object eventKey = pair.getFirst();
                Object matchedConstant = null;
                // Only a pair whose first element is in the UPDATE_PROMOTION_IN_DETAIL string list
                // is handled. Any other key leaves the event unconsumed.
                if (ListUtils.getStringList("UPDATE_PROMOTION_IN_DETAIL").contains(eventKey)) {
                    matchedConstant = eventKey;
                }
                if (matchedConstant != null) {
                    // A null from consume() skips both the state update and the navigation.
                    Resource resource = (Resource) ((Event) pair.getSecond()).consume();
                    if (resource != null) {
                        PromotionDetailFragment fragment = (PromotionDetailFragment) capturedRef;
                        // Every non-null resource, errors included, is pushed to detailState. Only
                        // a Success also pops the back stack to paymentFragment, keeping that
                        // destination because inclusive is false.
                        fragment.getViewModelOwner().detailState.setValue(resource);
                        if (resource instanceof Resource.Success) {
                            Pair paymentData = (Pair) ((Resource.Success) resource).data;
                            NavHostFragment.findNavController(fragment).popBackStack(ResourceIds.paymentFragment, false);
                        }
                    }
                }
                return Unit.INSTANCE;

            case 3:
                String hint = (String) obj;
                SearchBaseBinding binding = ((AddressFragment) capturedRef).binding;
                // A null binding drops the hint without an error.
                if (binding != null) {
                    binding.etSearch.setHint(hint);
                }
                return Unit.INSTANCE;

            /* library lambda merged in by R8; the served jar holds its own copy
            default:
                Resolver resolver = (Resolver) obj;
                Intrinsics.checkNotNullParameter(resolver, "it");
                // Any other switchId resolves capturedRef in WHEN_GET_SUPER_MEMBERS mode.
                return resolver.resolve((ResolveTarget) capturedRef, ResolveMode.WHEN_GET_SUPER_MEMBERS);
            */
            default:
                throw new IllegalArgumentException("switchId " + switchId);
        }
    }
}

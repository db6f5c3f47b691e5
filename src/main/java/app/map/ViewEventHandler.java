package app.map;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.Pair;
import kotlin.Unit;

import app.base.viewmodel.BaseViewModel;
import app.core.queue.Resource;
import app.ui4.Event;
import app.ui4.LiveDataExtensionsKt;
import app.voucher.glue.EnterVoucherCodeDialog;

/* Case 4's (see below)
import app.ui.node.TraverseDescendantsAction;
*/

import kotlinx.coroutines.BuildersKt;

import java.util.Map;

import net.zallerel.driver.app.ui.home.input_phone.provider_sms.OTPProviderBottomSheetFragment;
import net.zallerel.driver.app.ui.home.input_phone.provider_sms.OTPProviderViewModel;
import net.zallerel.driver.app.ui.trip.fragment.promotion.PromotionFragment;
import net.zallerel.driver.app.ui.trip.fragment.promotion.enter_voucher_code.EnterVoucherCodeViewModel;
import net.zallerel.driver.app.ui.trip.fragment.view.go_home.GoHomeViewModel;
import net.zallerel.driver.base.entity.OrderDetail;
import net.zallerel.map.ui.MapFragment;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

/* Case 4's (see below)
import v2.r_2;
*/
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.internal.Intrinsics;

/**
 * One handler whose input and target types depend on kind. A mismatched kind and target pair fails
 * with ClassCastException.
 */
public final class ViewEventHandler extends Lambda implements Function1 {
    public final int kind;
    public final Object target;

    public ViewEventHandler(int kind, Object target) {
        super(1);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        Map<String, String> it;

        switch (this.kind) {
            /* Cases 0 and 1 are MapFragment's former zoom observer and the OTP provider sheet's former result observer (both do
             * this work themselves now); nothing in the build creates them.
            case 0: {
                // kind 0: launches a zoom update for the fragment with the received zoom.
                Float zoom = (Float) obj;
                MapFragment mapFragment = (MapFragment) this.target;
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(mapFragment.q()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MapZoomUpdate(mapFragment, zoom, null));
                return Unit.INSTANCE;
            }

            case 1: {
                Pair pair = (Pair) obj;
                // kind 1: only pairs keyed "OTPProviderDialog" are handled. Any other key is
                // ignored.
                if (Intrinsics.areEqual(pair.first, "OTPProviderDialog")) {
                    OTPProviderViewModel otpViewModel = (OTPProviderViewModel) ((OTPProviderBottomSheetFragment) this.target).otpViewModelLazy
                            .getValue();
                    // If consume gives null, nothing is written to otpResult.
                    Resource resource = (Resource) ((Event) pair.second).consume();
                    if (resource != null) {
                        LiveDataExtensionsKt.setIfNotEqual(otpViewModel.otpResult, resource);
                    }
                }
                return Unit.INSTANCE;
            }

            */
            case 2:
                Map<String, String> t = (Map<String, String>) obj;
                PromotionFragment promotionFragment = (PromotionFragment) this.target;
                it = t;
                BaseViewModel viewModel = promotionFragment.getViewModel();
                // kind 2: a null map fails here, before sendText is reached.
                Intrinsics.checkNotNull(it);
                viewModel.sendText(it);
                return Unit.INSTANCE;

            case 3:
                OrderDetail orderDetail = (OrderDetail) obj;
                EnterVoucherCodeViewModel voucherViewModel = ((EnterVoucherCodeDialog) this.target).getVoucherViewModel();
                // kind 3: a null order detail fails here, before the view model's LiveData is
                // touched.
                Intrinsics.checkNotNull(orderDetail);
                voucherViewModel.orderDetail.setValue(orderDetail);
                return Unit.INSTANCE;
            /* Case 4 (Compose's semantics-node search): library lambda merged in by R8; the served jar holds its own copy.
            case 4:
                r_2 node = (r_2) obj;
                TraverseDescendantsAction traversal = TraverseDescendantsAction.ContinueTraversal;
                // kind 4: every node with D set overwrites the target reference, so the last one
                // visited wins. If C is also set, its subtree is skipped.
                if (node.D) {
                    ((Ref.ObjectRef) this.target).element = node;
                    if (node.C) {
                        traversal = TraverseDescendantsAction.SkipSubtreeAndContinueTraversal;
                    }
                }
                // This kind returns a traversal decision, not Unit.
                return traversal;

            */
            default:
                // Any other kind sends a non-null text map to GoHomeViewModel.
                Map<String, String> s = (Map<String, String>) obj;
                it = s;
                Intrinsics.checkNotNull(it);
                ((GoHomeViewModel) this.target).sendText(it);
                return Unit.INSTANCE;
        }
    }
}

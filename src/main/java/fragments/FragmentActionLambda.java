/*
 * invoke picks a branch by kind and casts both its argument and the held fragment to that branch's
 * types. Kind 0 consumes a promotion-update event, pushes the result into the detail view model
 * and, on success, cancels the current voucher's transaction. Kind 1 writes the text into the
 * cancel view of the search binding. Any other kind forwards a map to the view model's sendText.
 * Every branch returns Unit.
 */
package fragments;

import kotlin.Pair;
import kotlin.Unit;

import app.base.viewmodel.BaseViewModel;
import app.ui4.Event;
import app.core.queue.Resource;
import app.ui.binding3.SearchBaseBinding;

import kotlin.collections.SetsKt;

import net.zallerel.driver.app.ui.main.fragment.address.AddressFragment;
import net.zallerel.driver.app.ui.trip.fragment.business.scan.CalriRoFragment;
import net.zallerel.driver.app.ui.trip.fragment.promotion.detail.PromotionDetailFragment;
import net.zallerel.driver.app.ui.trip.view.payment.PaymentGlobalViewModel;
import net.zallerel.driver.base.entity.VoucherData;
import net.zallerel.driver.base.ui.BaseFragment;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

/**
 * This one Function1 serves three fragments, chosen by kind. Kind 0 is PromotionDetailFragment, 1
 * is AddressFragment, and any other value is CalriRoFragment. A fragment that does not match
 * its kind throws on the cast.
 */
public final class FragmentActionLambda extends Lambda implements Function1 {
    public final int kind;
    public final BaseFragment fragment;

    public FragmentActionLambda(BaseFragment baseFragment, int i) {
        super(1);
        this.kind = i;
        this.fragment = baseFragment;
    }

    private Unit handlePromotionUpdate(Pair pair) {
        Object obj = pair.getFirst();
        String str = (String) obj;
        // The one-element set makes contains an equality test with "UPDATE_PROMOTION_IN_DETAIL".
        // Any other key, including null, skips the whole block, and the event is left unconsumed.
        if ((String) (!SetsKt.setOf("UPDATE_PROMOTION_IN_DETAIL").contains(str) ? null : obj) != null) {
            // consume may yield null, and then nothing is updated.
            Resource resource = (Resource) ((Event) pair.getSecond()).consume();
            if (resource != null) {
                PromotionDetailFragment promotionDetailFragment = (PromotionDetailFragment) this.fragment;
                // Every resource is published to updateState, including failures; only Success
                // goes on to cancel.
                promotionDetailFragment.getViewModelOwner().updateState.setValue(resource);
                if (resource instanceof Resource.Success) {
                    VoucherData.Voucher d = promotionDetailFragment.getViewModelOwner().voucher.getValue();
                    if (d != null) {
                        PaymentGlobalViewModel paymentGlobalViewModel = (PaymentGlobalViewModel) promotionDetailFragment.paymentViewModelStore.getValue();
                        String str2 = d.getCode();
                        // A voucher with no code sends "" so cancelTransaction always gets a
                        // non-null code.
                        if (str2 == null) {
                            str2 = "";
                        }
                        paymentGlobalViewModel.cancelTransaction("UPDATE_PROMOTION_IN_DETAIL", str2);
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }

    @Override // nl.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return handlePromotionUpdate((Pair) obj);
            case 1:
                String text = (String) obj;
                SearchBaseBinding searchBaseBinding = ((AddressFragment) this.fragment).binding;
                // With no binding the text is dropped, and Unit is still returned.
                if (searchBaseBinding != null) {
                    searchBaseBinding.tvCancel.setText(text);
                }
                return Unit.INSTANCE;
            default:
                Map map = (Map) obj;
                BaseViewModel viewModelOwner = ((CalriRoFragment) this.fragment).getViewModelOwner();
                // A null map throws here, so sendText never sees null.
                Intrinsics.checkNotNull(map);
                viewModelOwner.sendText(map);
                return Unit.INSTANCE;
        }
    }
}

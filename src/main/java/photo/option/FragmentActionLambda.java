/*
 * A Function1 multiplexed by dispatchType, with owner cast in each branch to the fragment, dialog
 * or binding that branch updates. Branches start an image upload, copy an SMS provider name into
 * OtpViewModel, clear a search field, send a text map from a ride confirm dialog, apply a
 * surcharge submit result and navigate up on success, or forward cancel-trip results. Branches
 * that receive an Event read its content through consume and do nothing when that yields null.
 */
package photo.option;

import kotlin.Pair;
import kotlin.Unit;

import android.view.View;

import app.core.queue.Resource;
import app.ride.confirm.RideRoadConfirmDialog;
import app.ui.binding3.SwipeListBaseBinding;
import app.ui4.Event;
import app.ui4.LiveDataExtensionsKt;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Map;

import net.zallerel.driver.app.ui.home.otp.OtpFragment;
import net.zallerel.driver.app.ui.home.otp.OtpViewModel;
import net.zallerel.driver.app.ui.main.fragment.trip_road.confirm.RideRoadConfirmViewModel;
import net.zallerel.driver.app.ui.trip.fragment.confirm_cancel.CancelTripFragment;
import net.zallerel.driver.app.ui.trip.fragment.surcharge.SurchargeFragment;
import net.zallerel.driver.base.entity.Payment;
import net.zallerel.driver.base.entity.ProviderSMS;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import androidx.navigation.fragment.NavHostFragment;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

public final class FragmentActionLambda extends Lambda implements Function1 {
    public final int dispatchType;
    public final Object owner;

    /**
     * i picks the branch in invoke; any value not matched by a case runs the default branch, which
     * casts owner to CancelTripFragment.
     */
    public FragmentActionLambda(int i, Object obj) {
        super(1);
        this.dispatchType = i;
        this.owner = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean z;
        switch (this.dispatchType) {
            case 0: {
                // uploadImage takes no argument, so the upload works from state already held by
                // the photo view model rather than from the pair.
                Pair pair = (Pair) obj;
                ((OptionPhotoBottomSheet) this.owner).getPhotoViewModel().uploadImage();
                return Unit.INSTANCE;
            }
            case 1: {
                ProviderSMS sms = (ProviderSMS) obj;
                OtpViewModel model = ((OtpFragment) this.owner).getViewModel();
                String provider = sms.getProvider();
                // A null provider is mapped to an empty string before it reaches setIfNotEqual.
                String providerName = provider == null ? "" : provider;
                LiveDataExtensionsKt.setIfNotEqual(model.providerName, providerName);
                return Unit.INSTANCE;
            }
            /* library lambda merged in by R8; the served jar holds its own copy
            case 2: {
                // Returns true for methods to keep. Synthetic methods are always dropped.
                Method it = (Method) obj;
                boolean z2 = true;
                if (!it.isSynthetic()) {
                    // Enum classes: the generated values() and valueOf(String) are filtered out.
                    if (((km.q_2) this.owner).a.isEnum()) {
                        String it2 = it.getName();
                        z = (Intrinsics.areEqual(it2, "values") && it.getParameterTypes().length == 0) || (Intrinsics.areEqual(it2, "valueOf") && Arrays.equals(it.getParameterTypes(), new Class[]{String.class}));
                        if (z) {
                            z2 = false;
                        }
                    }
                } else {
                    z2 = false;
                }
                return Boolean.valueOf(z2);
            }
            */
            case 3: {
                View it3 = (View) obj;
                Intrinsics.checkNotNullParameter(it3, "it");
                SwipeListBaseBinding swipeListBaseBinding = (SwipeListBaseBinding) this.owner;
                // The Editable is cleared in place instead of setting new text, so the field keeps
                // the same Editable instance.
                swipeListBaseBinding.edtSearch.getText().clear();
                return Unit.INSTANCE;
            }
            case 4: {
                Map map = (Map) obj;
                ((RideRoadConfirmDialog) this.owner).getConfirmViewModel().sendText(map);
                return Unit.INSTANCE;
            }
            case 5: {
                Pair resultEvent = (Pair) obj;
                Object obj2 = resultEvent.getFirst();
                String key = (String) obj2;
                // Only the key "UPDATE_SURCHARGE" passes; for any other key surchargeKey is null
                // and the event is left unconsumed. For example "UPDATE_SURCHARGE" continues to
                // consume, while "OTHER" returns Unit at once.
                String surchargeKey = (String) (!SetsKt.setOf("UPDATE_SURCHARGE").contains(key) ? null : obj2);
                if (surchargeKey != null) {
                    Event consume = (Event) resultEvent.getSecond();
                    Resource resource = (Resource) consume.consume();
                    if (resource != null) {
                        SurchargeFragment topUpFragment = (SurchargeFragment) this.owner;
                        // The submit state receives every non-null resource, including Loading and
                        // Error, but navigating up happens only for Success.
                        topUpFragment.getViewModelOwner().getSubmitState().setValue(resource);
                        if ((resource instanceof Resource.Success)) {
                            Payment payment = (Payment) ((Resource.Success) resource).data;
                            NavHostFragment.findNavController(topUpFragment).navigateUp();
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                Event consume2 = (Event) obj;
                Resource resource2 = (Resource) consume2.consume();
                if (resource2 != null) {
                    CancelTripFragment cancelTripFragment = (CancelTripFragment) this.owner;
                    // The result is stored when it is Loading, or when the cancel result already
                    // holds a value; a first non-Loading result while the cancel result is still
                    // null is dropped. Example: Success with an empty cancel result is ignored,
                    // Success after an earlier Loading is stored.
                    if (!(resource2 instanceof Resource.Loading) && cancelTripFragment.getViewModel().getCancelResult().getValue() == null) {
                        z = false;
                    } else {
                        z = true;
                    }
                    if (z) {
                        cancelTripFragment.getViewModel().getCancelResult().setValue(resource2);
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}

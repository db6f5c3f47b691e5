/*
 * One Function1 class that serves several callbacks, chosen by kind, with target holding the
 * object each branch casts to. Kind 0 updates an OtpFragment's invalid-code label from a one-shot
 * Resource event. Kind 2 and the default branch pass a map to a fragment's view model through
 * sendText.
 */
package app.otp;

import kotlin.Unit;

import android.widget.TextView;

import app.base.viewmodel.BaseViewModel;
import app.core.queue.Resource;
import app.ui.binding3.AbstractPinInputBinding;
import app.ui.view.ViewExtensionsKt;
import app.ui4.Event;

import java.util.Map;

import net.zallerel.driver.app.ui.home.otp.OtpFragment;
import net.zallerel.driver.app.ui.main.fragment.heat_map_detail.HeatMapDetailFragment;
import net.zallerel.driver.app.ui.trip.fragment.surcharge.SurchargeFragment;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class OtpObserverLambda extends Lambda implements Function1 {
    public final int kind;
    public final Object target;

    public OtpObserverLambda(int i, Object obj) {
        super(1);
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {

        // Any kind other than 0 and 2, including 1, reaches default, so target must then be a
        // HeatMapDetailFragment or the cast throws ClassCastException.
        switch (this.kind) {
            case 0:
                Resource resource = (Resource) ((Event) obj).consume();
                // A null from consume(), or a null binding, leaves the label untouched.
                if (resource != null) {
                    AbstractPinInputBinding abstractPinInputBinding = ((OtpFragment) this.target).binding;
                    if (abstractPinInputBinding != null) {
                        // Loading hides the label and Error shows the throwable's message in it;
                        // every other Resource type changes nothing.
                        if (resource instanceof Resource.Loading) {
                            TextView textView = abstractPinInputBinding.labelInvalid;
                            Intrinsics.checkNotNullExpressionValue(textView, "labelInvalid");
                            ViewExtensionsKt.setVisibleOrGone(textView, false);
                        }

                        if (resource instanceof Resource.Error) {
                            TextView textView2 = abstractPinInputBinding.labelInvalid;
                            textView2.setText(((Resource.Error) resource).throwable.getMessage());
                            ViewExtensionsKt.setVisibleOrGone(textView2, true);
                        }
                    }
                }

                return Unit.INSTANCE;
            /* library lambda merged in by R8; the served jar holds its own copy (kotlin-reflect)
            case 1:
                dn.f_2 item = (dn.f_2) obj;
                Intrinsics.checkNotNullParameter(item, "it");
                return rm.i_2.v((rm.i_2) this.target, item);
            */
            case 2:
                Map map = (Map) obj;
                BaseViewModel baseViewModel = ((SurchargeFragment) this.target).getViewModel();
                // checkNotNull throws NullPointerException before sendText when the observed map
                // is null.
                Intrinsics.checkNotNull(map);
                baseViewModel.sendText(map);
                return Unit.INSTANCE;
            default:
                Map map2 = (Map) obj;
                // Same forwarding as kind 2, but through a HeatMapDetailFragment's view model.
                BaseViewModel baseViewModel2 = ((HeatMapDetailFragment) this.target).getViewModel();
                Intrinsics.checkNotNull(map2);
                baseViewModel2.sendText(map2);
                return Unit.INSTANCE;
        }
    }
}

/*
 * One Function1 class with three behaviours picked by kind. Kind 0 copies an OTP result into
 * OtpViewModel.otpData, kind 1 forwards a map to a PromotionDetailFragment's view model, and any
 * other kind turns a Number into a Long for a wrapped function.
 */
package app.otp;

import kotlin.Pair;
import kotlin.Unit;

import app.base.viewmodel.BaseViewModel;
import app.core.queue.Resource;
import app.ui4.Event;
import app.ui4.LiveDataExtensionsKt;

import java.util.Map;

import net.zallerel.driver.app.ui.home.otp.OtpFragment;
import net.zallerel.driver.app.ui.home.otp.OtpViewModel;
import net.zallerel.driver.app.ui.trip.fragment.promotion.detail.PromotionDetailFragment;
import net.zallerel.driver.base.ui.BaseFragment;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class OtpViewModelLambda extends Lambda implements Function1 {
    public final int kind;
    public final Object target;

    /**
     * Only kinds 0 and 1 fit this constructor; any other value reaches default, where the fragment
     * would be cast to Lambda.
     */
    public OtpViewModelLambda(BaseFragment baseFragment, int i) {
        super(1);
        this.kind = i;
        this.target = baseFragment;
    }

    public OtpViewModelLambda(Function1 function1) {
        super(1);
        this.kind = 2;
        this.target = (Lambda) function1;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                Pair pair = (Pair) obj;
                // Pairs whose first value is not "OTP" are ignored, and a null from consume()
                // leaves otpData alone.
                if (Intrinsics.areEqual(pair.getFirst(), "OTP")) {
                    OtpViewModel otpViewModel = ((OtpFragment) this.target).getViewModel();
                    Resource resource = (Resource) ((Event) pair.getSecond()).consume();
                    if (resource != null) {
                        LiveDataExtensionsKt.setIfNotEqual(otpViewModel.otpData, resource);
                    }
                }
                return Unit.INSTANCE;
            case 1:
                Map map = (Map) obj;
                BaseViewModel baseViewModel = ((PromotionDetailFragment) this.target).getViewModel();
                Intrinsics.checkNotNull(map);
                baseViewModel.sendText(map);
                return Unit.INSTANCE;
            default:
                // Any Number is converted with longValue and boxed, so an Integer 5 reaches the
                // wrapped function as Long 5 and a Double 2.9 as Long 2.
                Long l = ((Number) obj).longValue();
                return ((Function1) ((Lambda) this.target)).invoke(l);
        }
    }
}

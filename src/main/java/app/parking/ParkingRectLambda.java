/*
 * Builds a Rect from a pair of integers, which is the second of the two values passed in. The
 * pair's first value sets the top, and its second, added to the map sheet layout's height, sets
 * the bottom, capped at 500 dp in pixels. Left and right both use the 16-unit dimension.
 */
package app.parking;

import android.graphics.Rect;

import app.ui.binding3.AbstractMapSheetBinding;
import app.ui4.ContextKt;
import app.ui4.ScreenSizes;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

@DebugMetadata(c = "net.zallerel.driver.app.ui.parking.detail_charge.DetailChargeFragment$observeData$1$1", f = "DetailChargeFragment.kt", l = {}, m = "invokeSuspend")
public final class ParkingRectLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {

    public Pair position;

    public ParkingRectLambda(AbstractMapSheetBinding abstractMapSheetBinding, Continuation<? super ParkingRectLambda> continuation) {
        super(3, (Continuation) continuation);
        this.binding = abstractMapSheetBinding;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        Pair pair;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(object);
        pair = this.position;
        int dimen16 = ScreenSizes.getDimen16();
        int intValue = ((Number) pair.getFirst()).intValue();
        int dimen162 = ScreenSizes.getDimen16();
        int intValue2 = ((Number) pair.getSecond()).intValue();
        AbstractMapSheetBinding abstractMapSheetBinding = this.binding;
        // Example: the pair (40, 120) with a layout 300 px high gives top 40 and bottom min(420,
        // dpToPx(500)), so the cap applies only when the sheet would reach past 500 dp.
        return new Rect(dimen16, intValue, dimen162, Math.min(abstractMapSheetBinding.linearLayout.getHeight() + intValue2, ContextKt.dpToPx(500)));
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Pair pair = (Pair) obj2;
        // Each call makes a fresh instance, so position is never shared between calls, and runs it
        // at once, since invokeSuspend has no suspension point.
        ParkingRectLambda parkingReactLambda = new ParkingRectLambda(this.binding, (Continuation) obj3);
        parkingReactLambda.position = pair;
        return parkingReactLambda.invokeSuspend(Unit.INSTANCE);
    }

    public final AbstractMapSheetBinding binding;
}

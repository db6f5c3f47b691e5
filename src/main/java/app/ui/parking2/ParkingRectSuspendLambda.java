/*
 * Builds a Rect from a pair of sheet positions and the current height of the sheet's body frame.
 * It is written as a three-argument suspend function, and the first argument is ignored. Each
 * invoke creates a fresh instance that holds the pair and runs it at once, so the Rect is returned
 * directly without suspending.
 */
package app.ui.parking2;

import android.graphics.Rect;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import app.ui.binding3.AbstractSheetBinding;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;


import app.ui4.ScreenSizes;

/**
 * Turns the sheet position into the rect the sheet covers.
 */
@DebugMetadata(
        c = "net.zallerel.driver.app.ui.parking.detail_parking.DetailParkingFragment$observeData$1$1",
        f = "DetailParkingFragment.kt",
        l = {},
        m = "invokeSuspend"
)
public final class ParkingRectSuspendLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    // Set by invoke before invokeSuspend reads it. It must hold two Numbers, or the casts throw.
    public Pair position;
    public final AbstractSheetBinding fragment;

    public ParkingRectSuspendLambda(AbstractSheetBinding fragment, Continuation<? super ParkingRectSuspendLambda> continuation) {
        super(3, (Continuation)continuation);
        this.fragment = fragment;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(result);
        Pair position = this.position;
        int left = ScreenSizes.getDimen16();
        int top = ((Number)position.getFirst()).intValue();
        int right = ScreenSizes.getDimen16();
        int baseBottom = ((Number)position.getSecond()).intValue();
        // Example: the pair (120, 40) with a body frame 300 px tall gives top 120 and bottom 340,
        // and left and right are both dimen16.
        int bottom = this.fragment.frameBody.getHeight() + baseBottom;
        return new Rect(left, top, right, bottom);
    }

    @Override
    public final Object invoke(Object value, Object pair, Object continuation) {
        Pair position = (Pair)pair;
        Continuation cont = (Continuation)continuation;
        // A new instance per call keeps one call's position from leaking into another call.
        ParkingRectSuspendLambda lambda = new ParkingRectSuspendLambda(this.fragment, cont);
        lambda.position = position;
        return lambda.invokeSuspend(Unit.INSTANCE);
    }
}

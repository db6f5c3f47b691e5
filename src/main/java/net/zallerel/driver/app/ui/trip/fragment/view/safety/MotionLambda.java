/*
 * Turns a current and a start Y value into a SafetyMotion. The warning may show above when the
 * current Y exceeds the height of the top warning dialog, and the motion offset is current minus
 * start.
 */
package net.zallerel.driver.app.ui.trip.fragment.view.safety;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import app.ui.binding3.MainBinding;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;



@DebugMetadata(c = "net.zallerel.driver.app.ui.trip.fragment.view.safety.SafetyViewImpl$observeData$1$motion$1", f = "SafetyViewImpl.kt", l = {}, m = "invokeSuspend")
public final class MotionLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public float currentY;
    public final MainBinding binding;
    public float startY;

    public MotionLambda(Continuation continuation, MainBinding mainBinding) {
        super(3, continuation);
        this.binding = mainBinding;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        float floatValue = ((Number) obj).floatValue();
        float floatValue2 = ((Number) obj2).floatValue();
        // Each call builds a fresh instance, so the captured floats belong to that call and no
        // state is shared between invocations.
        MotionLambda motionLambda = new MotionLambda((Continuation) obj3, this.binding);
        motionLambda.currentY = floatValue;
        motionLambda.startY = floatValue2;
        return motionLambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        float f = this.currentY;
        float f2 = this.startY;
        // Example: with a top warning 120 px tall, currentY 200 and startY 50 give canShowAbove
        // true and motion 150, while currentY 100 and startY 50 give false and 50.
        return new SafetyMotionHolder.SafetyMotion(f > ((float) this.binding.includeNav.warningTop.getRoot().getHeight()), f - f2);
    }
}

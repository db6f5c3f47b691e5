/*
 * Suspend function of three arguments that turns a top and a bottom inset into a padding Rect
 * whose left and right both come from ScreenSizes.getDimen16(). invoke builds a fresh instance per
 * call, stores the two numbers in its fields and runs invokeSuspend directly. invokeSuspend never
 * suspends and returns the Rect.
 */
package app.ui.callbacks;

import android.graphics.Rect;

import app.ui4.ScreenSizes;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "net.zallerel.driver.app.ui.trip.fragment.view.map.MapTripViewImpl$setupMap$3", f = "MapTripView.kt", l = {}, m = "invokeSuspend")
public final class MapPaddingRectSuspend extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    // Written only by invoke on the fresh instance and then read once by invokeSuspend, so no
    // value is shared between calls.
    public int top;
    public int bottom;

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed result is a failure; invoke always passes Unit.
        ResultKt.throwOnFailure(obj);
        // Example: top 120 and bottom 300 give Rect(d, 120, d, 300), where d is the value of
        // ScreenSizes.getDimen16().
        return new Rect(ScreenSizes.getDimen16(), this.top, ScreenSizes.getDimen16(), this.bottom);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The first two arguments may be any Number; intValue truncates, so 12.9 becomes 12.
        int intValue = ((Number) obj).intValue();
        int intValue2 = ((Number) obj2).intValue();
        Continuation continuation = (Continuation) obj3;
        MapPaddingRectSuspend mapPaddingRectSuspend = new MapPaddingRectSuspend(3, continuation);
        mapPaddingRectSuspend.top = intValue;
        mapPaddingRectSuspend.bottom = intValue2;
        return mapPaddingRectSuspend.invokeSuspend(Unit.INSTANCE);
    }

    public MapPaddingRectSuspend(int i, Continuation continuation) {
        super(i, continuation);
    }
}

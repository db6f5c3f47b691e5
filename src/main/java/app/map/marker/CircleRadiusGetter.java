/*
 * Reads the current radius of an optional Maps SDK circle inside a coroutine and returns it boxed
 * as a Double. invoke rebuilds the lambda via create with the caller's continuation and runs
 * invokeSuspend directly, which completes without suspending.
 */
package app.map.marker;

import com.google.android.gms.maps.model.Circle;
import kotlin.ResultKt;
import kotlin.Unit;

import android.os.RemoteException;

import app.ui4.JsonHelpers;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

@DebugMetadata(c="net.zallerel.map.ui.view.marker.MarkerMapViewImpl$awaitAnim$radiusStart$1", f="MarkerMapViewImpl.kt", l={}, m="invokeSuspend")
public final class CircleRadiusGetter
extends SuspendLambda
implements Function2<Object, Object, Object> {
    // Nullable; the null case is handled in invokeSuspend, not here.
    public final Circle circle;

    public CircleRadiusGetter(Circle markerHandle, Continuation<? super CircleRadiusGetter> continuation) {
        super(2, (Continuation)continuation);
        this.circle = markerHandle;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        CoroutineScope coroutineScope = (CoroutineScope)object;
        return ((CircleRadiusGetter)this.create(coroutineScope, (Continuation)object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        return new CircleRadiusGetter(this.circle, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before the circle is touched.
        ResultKt.throwOnFailure(result);
        Circle markerHandle = this.circle;
        Double d2;
        // With no circle, null instead of a radius is handed to JsonHelpers.doubleOrZero. Whatever
        // double that call returns is boxed as the result.
        if (markerHandle != null) {
            double value;
            value = markerHandle.getRadius();
            d2 = new Double(value);
        } else {
            d2 = null;
        }
        double d = JsonHelpers.doubleOrZero(d2);
        return new Double(d);
    }
}

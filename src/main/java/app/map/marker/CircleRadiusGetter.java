package app.map.marker;

import al.ResultKt;
import al.Unit;

import android.os.RemoteException;

import app.ui4.JsonHelpers;

import el.Continuation;

import coroutines.CoroutineSingletons;

import gl.DebugMetadata;
import gl.SuspendLambda;

import io.CoroutineScope;

import nl.Function2;

/**
 * Reads circle's value via d(). When circle is null, null goes to JsonHelpers.orDefault, so its
 * default becomes the result.
 */
@DebugMetadata(c="net.zallerel.map.ui.view.marker.MarkerMapViewImpl$awaitAnim$radiusStart$1", f="MarkerMapViewImpl.kt", l={}, m="invokeSuspend")
public final class CircleRadiusGetter
extends SuspendLambda
implements Function2 {
    public final yc.b_2 circle;

    public CircleRadiusGetter(yc.b_2 markerHandle, Continuation<? super CircleRadiusGetter> continuation) {
        super(2, (Continuation)continuation);
        this.circle = markerHandle;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        CoroutineScope coroutineScope = (CoroutineScope)object;
        return ((CircleRadiusGetter)this.b((Continuation)object2, coroutineScope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation b(Continuation continuation, Object object) {
        return new CircleRadiusGetter(this.circle, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        yc.b_2 markerHandle = this.circle;
        Double d2;
        // A null circle is legal here, unlike marker in the sibling getters.
        if (markerHandle != null) {
            double value;
            try {
                value = markerHandle.a.d();
            }
            catch (RemoteException remoteException) {
                throw new yc.f_2(remoteException);
            }
            // The value is boxed so a missing circle stays distinguishable from a real reading
            // until the default is applied.
            d2 = new Double(value);
        } else {
            d2 = null;
        }
        double d = JsonHelpers.orDefault(d2);
        // The value is boxed because the coroutine result type is Object.
        return new Double(d);
    }
}

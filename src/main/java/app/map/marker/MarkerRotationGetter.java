/*
 * Reads a Maps SDK marker's current rotation inside a coroutine and returns it boxed as a Float.
 * invoke builds a copy with create for the given continuation and runs invokeSuspend directly,
 * which completes on that first call.
 */
package app.map.marker;

import com.google.android.gms.maps.model.Marker;
import kotlin.ResultKt;
import kotlin.Unit;

import android.os.RemoteException;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

@DebugMetadata(c="net.zallerel.map.ui.view.marker.MarkerMapViewImpl$awaitAnim$rotationStart$1", f="MarkerMapViewImpl.kt", l={}, m="invokeSuspend")
public final class MarkerRotationGetter
extends SuspendLambda
implements Function2<Object, Object, Object> {
    // Dereferenced without a null check in invokeSuspend, so it must not be null.
    public final Marker marker;

    public MarkerRotationGetter(Marker overlayHandle, Continuation<? super MarkerRotationGetter> continuation) {
        super(2, (Continuation)continuation);
        this.marker = overlayHandle;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        CoroutineScope coroutineScope = (CoroutineScope)object;
        return ((MarkerRotationGetter)this.create(coroutineScope, (Continuation)object2)).invokeSuspend(Unit.INSTANCE);
    }

    // Discards the scope object. The copy shares this instance's marker and receives the new
    // continuation.
    @Override
    public final Continuation create(Object object, Continuation continuation) {
        return new MarkerRotationGetter(this.marker, continuation);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(object);
        Marker overlayHandle = this.marker;
        float rotation;
        rotation = overlayHandle.getRotation();
        // Boxing is required because the lambda returns Object; a rotation of 45.0f comes back as
        // Float 45.0.
        return new Float(rotation);
    }
}

/*
 * Pushes one set of animation values onto a Maps SDK marker and its optional circle. The radius is
 * applied whenever a circle is present, but the position (for the marker and the circle center)
 * and the rotation are written only when they differ from the marker's current values. invoke
 * clones the lambda through create, binding it to the caller's continuation, and runs
 * invokeSuspend at once. That body never suspends and ends with Unit or an exception.
 */
package app.map.marker;

import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.Marker;
import kotlin.ResultKt;
import kotlin.Unit;

import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;


@DebugMetadata(c="net.zallerel.map.ui.view.marker.MarkerMapViewImpl$awaitAnim$2", f="MarkerMapViewImpl.kt", l={}, m="invokeSuspend")
public final class AwaitAnimApplyCoroutine
extends SuspendLambda
implements Function2<Object, Object, Object> {
    public final Marker marker;
    public final LatLng position;
    public final float rotation;
    // May be null, and invokeSuspend then skips the radius and center updates. marker must be
    // non-null, because its getters are called unconditionally.
    public final Circle circle;
    public final double radius;

    // The arguments arrive in the order circle, radius, marker, position, rotation, and create
    // passes them back in that same order.
    public AwaitAnimApplyCoroutine(Circle markerHandle, double d, Marker overlayHandle, LatLng latLng, float f, Continuation<? super AwaitAnimApplyCoroutine> continuation) {
        super(2, (Continuation)continuation);
        this.circle = markerHandle;
        this.radius = d;
        this.marker = overlayHandle;
        this.position = latLng;
        this.rotation = f;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        CoroutineScope coroutineScope = (CoroutineScope)object;
        return ((AwaitAnimApplyCoroutine)this.create(coroutineScope, (Continuation)object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        return new AwaitAnimApplyCoroutine(this.circle, this.radius, this.marker, this.position, this.rotation, continuation);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(object);
        Circle markerHandle = this.circle;
        if (markerHandle != null) {
            double d = this.radius;
            markerHandle.setRadius(d);
        }
        Marker overlayHandle = this.marker;
        Marker delegate = overlayHandle;
        LatLng current;
        current = delegate.getPosition();
        LatLng target = this.position;
        // Null-safe equality, and LatLng compares by latitude and longitude. An unchanged target
        // therefore skips both setPosition and setCenter.
        boolean bl = Intrinsics.areEqual(current, target);
        if (!bl) {
            delegate.setPosition(target);
        }
        if (!bl && markerHandle != null) {
            markerHandle.setCenter(target);
        }
        float f;
        f = delegate.getRotation();
        float f2 = this.rotation;
        // This is an exact float comparison: 90.0f against 90.0f skips the write, while 90.0f
        // against 90.0001f sets the rotation.
        if (f != f2) {
            delegate.setRotation(f2);
        }
        return Unit.INSTANCE;
    }
}

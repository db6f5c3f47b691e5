/*
 * Coroutine block that sets the captured polyline's points to the captured list and returns Unit.
 * Calling invoke creates a copy tied to the supplied continuation and immediately runs
 * invokeSuspend with Unit. Nothing in the body suspends, so the whole update happens in a single
 * pass. The polyline and list are assigned only in the constructor.
 */
package map.polyline;

import com.google.android.gms.maps.model.Polyline;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;


import java.util.List;


@DebugMetadata(c = "net.zallerel.map.ui.view.polyline.PolylineMapViewImpl$awaitAnim$2", f = "PolylineMapViewImpl.kt", l = {}, m = "invokeSuspend")
public final class AwaitAnimRedraw extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Polyline polyline;
    public final List<LatLng> points;

    public AwaitAnimRedraw(Polyline polyline, List<LatLng> points, Continuation<? super AwaitAnimRedraw> completion) {
        super(2, (Continuation) completion);
        this.polyline = polyline;
        this.points = points;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        return ((AwaitAnimRedraw) create(coroutineScope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Each copy holds the same polyline and list references as this one, with its own
        // completion.
        return new AwaitAnimRedraw(this.polyline, this.points, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Any failure carried in result is thrown before setPoints runs.
        ResultKt.throwOnFailure(result);
        Polyline polyline = this.polyline;
        List<LatLng> points = this.points;
        // A null polyline throws NullPointerException here instead of inside setPoints.
        polyline.getClass();
        polyline.setPoints(points);
        return Unit.INSTANCE;
    }
}

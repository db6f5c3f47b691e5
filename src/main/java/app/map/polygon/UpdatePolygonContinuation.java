/*
 * Coroutine body that brings a map polygon's fill and stroke color in line with a HeatMapRegion's
 * color through the handle's MapDelegate. invoke creates a fresh instance bound to the given
 * completion continuation and runs its body at once. Every path finishes without suspending,
 * either returning Unit or throwing. Each RemoteException from the delegate is rethrown as
 * MarkerRemoteException.
 */
package app.map.polygon;

import stdlib.ResultKt;
import stdlib.Unit;

import android.os.RemoteException;

import heatmap.HeatMapRegion;

import coroutines.CoroutineSingletons;

import continuations.Continuation;

import suspending.DebugMetadata;
import suspending.SuspendLambda;

import io.CoroutineScope;

import functions.Function2;

import delegates.MapDelegate;

import model.MarkerRemoteException;
import model.PolygonHandle;

@DebugMetadata(c = "net.zallerel.map.ui.view.polygon.PolygonMapViewImpl$updatePolygon$2", f = "PolygonMapViewImpl.kt", l = {}, m = "invokeSuspend")
public final class UpdatePolygonContinuation extends SuspendLambda implements Function2 {
    public final PolygonHandle mapController;
    public final HeatMapRegion polygonState;

    public UpdatePolygonContinuation(PolygonHandle polygonHandle, HeatMapRegion heatMapRegion, Continuation<? super UpdatePolygonContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.mapController = polygonHandle;
        this.polygonState = heatMapRegion;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        // The scope argument is handed to create, which ignores it. The new instance keeps the
        // same handle and region and completes into obj2.
        return ((UpdatePolygonContinuation) create((Continuation) obj2, coroutineScope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation continuation, Object value) {
        return new UpdatePolygonContinuation(this.mapController, this.polygonState, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the value it was resumed with is a failure result, before any delegate call
        // is made.
        ResultKt.throwOnFailure(obj);
        PolygonHandle polygonHandle = this.mapController;
        MapDelegate delegate = polygonHandle.delegate;
        int fillColor;
        try {
            fillColor = delegate.getFillColor();
        } catch (RemoteException e) {
            // Wrapping keeps the checked RemoteException out of the suspend body and surfaces it
            // as MarkerRemoteException.
            throw new MarkerRemoteException(e);
        }
        HeatMapRegion heatMapRegion = this.polygonState;
        int color = heatMapRegion.color;
        // Nothing to do when the polygon already has this color
        if (fillColor == color) {
            return Unit.INSTANCE;
        }
        try {
            delegate.setFillColor(color);
        } catch (RemoteException e) {
            throw new MarkerRemoteException(e);
        }
        // The stroke takes the same region color as the fill, so both sides of the polygon end up
        // one color.
        int strokeColor = heatMapRegion.color;
        try {
            delegate.setStrokeColor(strokeColor);
        } catch (RemoteException e) {
            throw new MarkerRemoteException(e);
        }
        return Unit.INSTANCE;
    }
}

/*
 * Coroutine body that adds a polygon to a GoogleMap and returns it. create makes a new instance
 * holding the same map and options for the given continuation. invoke chains create and
 * invokeSuspend with Unit as the resume value. invokeSuspend finishes in one step without
 * suspending.
 */
package map.utils;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Polygon;
import kotlin.ResultKt;

import kotlin.Unit;

import android.os.RemoteException;

import com.google.android.gms.maps.model.PolygonOptions;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "net.zallerel.map.utils.exts.GoogleMapKt$addPolygon$2", f = "GoogleMap.kt", l = {}, m = "invokeSuspend")
public final class AddPolygonSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final /* synthetic */ GoogleMap $this_addPolygon;
    public final /* synthetic */ PolygonOptions $polygonOptions;

    // The superclass arity 2 matches invoke's scope and continuation arguments.
    public AddPolygonSuspend(GoogleMap map, PolygonOptions polygonOptions, Continuation<? super AddPolygonSuspend> continuation) {
        super(2, (Continuation) continuation);
        this.$this_addPolygon = map;
        this.$polygonOptions = polygonOptions;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AddPolygonSuspend(this.$this_addPolygon, this.$polygonOptions, continuation);
    }

    @Override // nl.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((AddPolygonSuspend) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result is rethrown here, so addPolygon is not reached when an earlier step
        // failed.
        ResultKt.throwOnFailure(obj);
        Polygon polygon = this.$this_addPolygon.addPolygon(this.$polygonOptions);
        // The Polygon returned by the map becomes the coroutine's result, so the caller holds the
        // shape that was added.
        return polygon;
    }
}

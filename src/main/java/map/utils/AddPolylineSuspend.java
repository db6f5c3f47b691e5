/*
 * Coroutine body that adds a polyline to a GoogleMap with the captured options and returns the
 * Polyline. Each invoke creates a fresh instance through create, so no state carries between runs,
 * then runs invokeSuspend with Unit.
 */
package map.utils;

import com.google.android.gms.maps.GoogleMap;
import kotlin.ResultKt;

import kotlin.Unit;

import android.os.RemoteException;

import com.google.android.gms.maps.model.PolylineOptions;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "net.zallerel.map.utils.exts.GoogleMapKt$addPolyline$2", f = "GoogleMap.kt", l = {}, m = "invokeSuspend")
public final class AddPolylineSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final /* synthetic */ GoogleMap $this_addPolyline;
    public final /* synthetic */ PolylineOptions $polylineOptions;

    // super(2, ...) records two parameters, the scope and continuation that invoke takes.
    public AddPolylineSuspend(GoogleMap map, PolylineOptions polylineOptions, Continuation<? super AddPolylineSuspend> continuation) {
        super(2, (Continuation) continuation);
        this.$this_addPolyline = map;
        this.$polylineOptions = polylineOptions;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AddPolylineSuspend(this.$this_addPolyline, this.$polylineOptions, continuation);
    }

    @Override // nl.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((AddPolylineSuspend) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown before the map is called.
        ResultKt.throwOnFailure(obj);
        // There is no suspension point, so the Polyline is returned at once rather than
        // COROUTINE_SUSPENDED.
        return this.$this_addPolyline.addPolyline(this.$polylineOptions);
    }
}

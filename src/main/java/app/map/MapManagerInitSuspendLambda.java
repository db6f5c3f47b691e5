/*
 * Coroutine body that reads the style resource Style.map_style with the captured context and posts
 * the resulting MapStyleOptions to MapManager.mapStyleLiveData, where MapStyleCallback later reads
 * it with getValue. invoke has create build a fresh instance with the same context and runs it
 * with Unit.
 */
package app.map;

import kotlin.ResultKt;
import kotlin.Unit;

import android.content.Context;

import com.google.android.gms.maps.model.MapStyleOptions;

import app.map.location.Style;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "net.zallerel.map.ui.MapManager$init$1", f = "MapManager.kt", l = {}, m = "invokeSuspend")
public final class MapManagerInitSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;

    public MapManagerInitSuspendLambda(Context context, Continuation<? super MapManagerInitSuspendLambda> continuation) {
        super(2, (Continuation) continuation);
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        return ((MapManagerInitSuspendLambda) create(coroutineScope, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new MapManagerInitSuspendLambda(this.context, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // postValue can be called from any thread, but the value is only set later on the main
        // thread. A getValue before then still returns the earlier value, and of several posts
        // made before then only the last one lands.
        MapManager.mapStyleLiveData.postValue(MapStyleOptions.loadRawResourceStyle(this.context, Style.map_style));
        return Unit.INSTANCE;
    }
}

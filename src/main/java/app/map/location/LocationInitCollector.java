/*
 * Pairs a LocationResult2 with a zoom Float without suspending. invoke builds a fresh instance for
 * each call, stores both arguments in it and runs invokeSuspend at once with Unit, whose Pair it
 * returns.
 */
package app.map.location;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

import locationmodel.LocationResult2;

@DebugMetadata(c = "net.zallerel.map.LocationManager$init$1", f = "LocationManager.kt", l = {}, m = "invokeSuspend")
public final class LocationInitCollector extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public LocationResult2 scope;
    public Float zoom;

    public LocationInitCollector(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Unit is never a failure, so on the path through invoke this line never throws.
        ResultKt.throwOnFailure(result);
        return new Pair<>(this.scope, this.zoom);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // A new object per call keeps separate calls from overwriting each other's scope and zoom.
        LocationInitCollector locationInitCollector = new LocationInitCollector(3, (Continuation) obj3);
        locationInitCollector.scope = (LocationResult2) obj;
        locationInitCollector.zoom = (Float) obj2;
        return locationInitCollector.invokeSuspend(Unit.INSTANCE);
    }
}

/*
 * Coroutine block that reads how many points the captured polyline holds and returns that count
 * boxed as an Integer. invoke makes a fresh copy through create, bound to the given continuation,
 * and runs it at once with Unit. The body has no suspension point, so it returns the count and
 * never the suspension marker.
 */
package map.polyline;

import com.google.android.gms.maps.model.Polyline;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import android.os.RemoteException;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;


import java.util.List;


@DebugMetadata(c = "net.zallerel.map.ui.view.polyline.PolylineMapViewImpl$awaitAnim$startSize$1", f = "PolylineMapViewImpl.kt", l = {}, m = "invokeSuspend")
public final class AwaitAnimStartSize extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Polyline polyline;

    public AwaitAnimStartSize(Polyline polyline, Continuation<? super AwaitAnimStartSize> completion) {
        super(2, (Continuation) completion);
        this.polyline = polyline;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        return ((AwaitAnimStartSize) create(coroutineScope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Only the polyline is captured, and each copy gets its own continuation.
        return new AwaitAnimStartSize(this.polyline, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        List points;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        Polyline polyline = this.polyline;
        // A null polyline fails here with NullPointerException; a failed result was already
        // rethrown above.
        polyline.getClass();
        points = polyline.getPoints();
        return new Integer(points.size());
    }
}

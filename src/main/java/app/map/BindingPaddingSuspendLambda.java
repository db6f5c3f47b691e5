/*
 * Coroutine body that applies a MapPadding to a captured GoogleMap. invoke has create build a
 * fresh instance holding the same map, with the incoming padding in value, then runs it once.
 * setPadding is its only effect, and nothing suspends.
 */
package app.map;

import kotlin.ResultKt;
import kotlin.Unit;

import android.os.RemoteException;

import app.map.model.MapPadding;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import com.google.android.gms.maps.GoogleMap;

import com.google.android.gms.maps.model.RuntimeRemoteException;

@DebugMetadata(c = "net.zallerel.map.ui.MapFragment$bindingPadding$2", f = "MapFragment.kt", l = {}, m = "invokeSuspend")
public final class BindingPaddingSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    // Filled only by create; invokeSuspend casts it to MapPadding, so running an instance not made
    // by create fails on a null value.
    public Object value;
    public final GoogleMap $googleMap;

    public BindingPaddingSuspendLambda(GoogleMap googleMap, Continuation<? super BindingPaddingSuspendLambda> continuation) {
        super(2, (Continuation) continuation);
        this.$googleMap = googleMap;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        MapPadding mapPadding = (MapPadding) obj;
        return ((BindingPaddingSuspendLambda) create(mapPadding, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        BindingPaddingSuspendLambda bindingPaddingSuspendLambda = new BindingPaddingSuspendLambda(this.$googleMap, continuation);
        bindingPaddingSuspendLambda.value = obj;
        return bindingPaddingSuspendLambda;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MapPadding mapPadding = (MapPadding) this.value;
        int left = mapPadding.left;
        int top = mapPadding.top;
        int right = mapPadding.right;
        int bottom = mapPadding.bottom;
        GoogleMap googleMap = this.$googleMap;
        // The order matches setPadding(left, top, right, bottom): a padding of left 0, top 120,
        // right 0, bottom 300 gives setPadding(0, 120, 0, 300), and the map then places its
        // controls and camera centre inside those insets.
        googleMap.setPadding(left, top, right, bottom);
        return Unit.INSTANCE;
    }
}

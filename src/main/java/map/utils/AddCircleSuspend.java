/*
 * Coroutine body that adds a circle to a GoogleMap. create copies the captured map and options
 * into a fresh instance bound to a new continuation. invoke runs create and then invokeSuspend
 * with Unit. invokeSuspend returns the Circle from addCircle.
 */
package map.utils;

import com.google.android.gms.maps.GoogleMap;
import kotlin.ResultKt;

import kotlin.Unit;

import android.os.RemoteException;

import com.google.android.gms.maps.model.CircleOptions;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "net.zallerel.map.utils.exts.GoogleMapKt$addCircle$2", f = "GoogleMap.kt", l = {}, m = "invokeSuspend")
public final class AddCircleSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final /* synthetic */ CircleOptions $circleOptions;
    public final /* synthetic */ GoogleMap $this_addCircle;

    public AddCircleSuspend(GoogleMap map, CircleOptions circleOptions, Continuation<? super AddCircleSuspend> continuation) {
        // Arity 2 matches the scope and continuation that invoke receives.
        super(2, (Continuation) continuation);
        this.$this_addCircle = map;
        this.$circleOptions = circleOptions;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AddCircleSuspend(this.$this_addCircle, this.$circleOptions, continuation);
    }

    @Override // nl.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((AddCircleSuspend) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown before the map is touched. There is no suspension
        // point, so the Circle is returned directly.
        ResultKt.throwOnFailure(obj);
        return this.$this_addCircle.addCircle(this.$circleOptions);
    }
}

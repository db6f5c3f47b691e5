/*
 * Runs as a four-argument suspend lambda that ignores its three numeric arguments and finishes at
 * once with Unit. It never suspends, so every call completes synchronously.
 */
package app.ui.support;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

@lambdas.DebugMetadata(c = "net.zallerel.driver.app.ui.main.fragment.main_nav.view.map.MapViewImpl$setupMap$2", f = "MapViewImpl.kt", l = {}, m = "invokeSuspend")
public final class MapSetupCoroutine extends lambdas.SuspendLambda implements functions.Function4 {
    public MapSetupCoroutine(int arity, Continuation continuation) {
        super(arity, continuation);
    }
    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Throws the stored exception if the resumed result is a failure; with Unit passed from
        // invoke this does nothing.
        ResultKt.throwOnFailure(result);
        return Unit.INSTANCE;
    }
    @Override
    public final Object invoke(Object first, Object second, Object third, Object completion) {
        ((Number) first).longValue();
        ((Number) second).longValue();
        ((Number) third).longValue();
        Continuation continuation = (Continuation) completion;
        // A fresh instance is built for each call, bound to the caller's continuation, and then
        // run directly.
        MapSetupCoroutine coroutine = new MapSetupCoroutine(4, continuation);
        return coroutine.invokeSuspend(Unit.INSTANCE);
    }
}

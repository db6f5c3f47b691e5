/*
 * Coroutine body that hands a map of user properties to the app's analytics tracker, if there is
 * one. invoke builds a fresh copy through create and runs it with Unit. invokeSuspend never
 * suspends, so the job finishes in one step and returns Unit.
 */
package app.alert;

import kotlin.ResultKt;
import kotlin.Unit;

import app.startup.AnalyticsTracker;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import java.util.Map;

import kotlin.jvm.functions.Function2;

/**
 * Coroutine body of TrackingEvent.launchCleverCreateUser: hands the user properties to the analytics tracker.
 */
@DebugMetadata(c = "net.zallerel.driver.app.utils.TrackingEvent$launchCleverCreateUser$1", f = "TrackingEvent.kt", l = {}, m = "invokeSuspend")
public final class CleverCreateUserEventJob extends SuspendLambda implements Function2<Object, Object, Object> {
    // Always holds the Map passed to the constructor; it is typed Object and cast back on use.
    public final Object params;
    public final AnalyticsHolder holder;

    public CleverCreateUserEventJob(Continuation completion, Map params, AnalyticsHolder holder) {
        super(2, completion);
        this.holder = holder;
        this.params = params;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        CoroutineScope p1_it = (CoroutineScope) p1;
        Continuation p2_it = (Continuation) p2;
        // Each invocation runs on a new instance, so one job object can be launched more than
        // once.
        return ((CleverCreateUserEventJob) create(p1_it, p2_it)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object initial, Continuation completion) {
        AnalyticsHolder holder = this.holder;
        // The initial argument is ignored; only the captured map and holder carry over.
        return new CleverCreateUserEventJob(completion, (Map) params, holder);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspendStarted = CoroutineSingletons.COROUTINE_SUSPENDED;

        // If the coroutine is resumed with a failure, this rethrows it before any tracking
        // happens.
        ResultKt.throwOnFailure(result);

        AnalyticsTracker analyticsTracker = this.holder.analytics;

        // With no tracker the job does nothing and still completes normally with Unit.
        if (analyticsTracker != null) {
            // Sends the map with no event name, unlike the push job, which names its event.
            analyticsTracker.track((Map) params);
        }
        return Unit.INSTANCE;
    }
}

/*
 * Coroutine body that reports one fixed event, with a caller-supplied parameter map, to the
 * tracker held by an AnalyticsHolder.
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
 * A non-suspending lambda: invoke, create and invokeSuspend together run the work once per launch.
 */
@DebugMetadata(c = "net.zallerel.driver.app.utils.TrackingEvent$launchCleverPushEvent$1", f = "TrackingEvent.kt", l = {}, m = "invokeSuspend")
public final class CleverPushEventJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Object params;
    public final AnalyticsHolder holder;

    public CleverPushEventJob(Continuation completion, Map params, AnalyticsHolder holder) {
        super(2, completion);
        this.params = params;
        this.holder = holder;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        CoroutineScope p1_it = (CoroutineScope) p1;
        Continuation p2_it = (Continuation) p2;
        // create returns a fresh copy, and that copy is started with Unit as its resume value.
        return ((CleverPushEventJob) create(p1_it, p2_it)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object initial, Continuation completion) {
        AnalyticsHolder holder = this.holder;
        // The copy shares the same map and holder references; nothing is cloned.
        return new CleverPushEventJob(completion, (Map) params, holder);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspendStarted = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here, so no event is sent.
        ResultKt.throwOnFailure(obj);
        AnalyticsHolder targetRef = this.holder;
        Object params = this.params;
        AnalyticsTracker analyticsTracker = targetRef.analytics;
        // With a null tracker the event is dropped quietly.
        if (analyticsTracker != null) {
            // The event name is fixed, so every launch reports the same event and only the map
            // changes.
            analyticsTracker.trackEvent("acceptorder_reject_click", (Map) params);
        }
        return Unit.INSTANCE;
    }
}

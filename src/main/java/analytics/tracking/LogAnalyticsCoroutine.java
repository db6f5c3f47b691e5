/*
 * Delivers one analytics event to every registered tracker. invoke builds a fresh copy through
 * create, bound to the given continuation, and runs invokeSuspend on it at once. The body never
 * suspends, so it walks the tracker list in order and returns Unit directly. The event name and
 * parameter array live in final fields so each created copy carries the same data.
 */
package analytics.tracking;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "net.zallerel.tracking.AnalyticsKt$logAnalytics$1", f = "Analytics.kt", l = {}, m = "invokeSuspend")
public final class LogAnalyticsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final String eventName;

    public final Pair<String, String>[] params;

    public LogAnalyticsCoroutine(String event, Pair<String, String>[] params, Continuation<? super LogAnalyticsCoroutine> continuation) {
        // Arity 2 matches Function2's invoke, which takes the scope and the continuation.
        super(2, (Continuation) continuation);
        this.eventName = event;
        this.params = params;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;

        // The scope is handed to create but the new instance does not keep it.
        return ((LogAnalyticsCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LogAnalyticsCoroutine(this.eventName, this.params, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {

        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result passed in as the resume value is rethrown here, before any tracker is
        // called.
        ResultKt.throwOnFailure(obj);
        Iterator it = ((ArrayList) AnalyticsLogger.analyticsTrackers.getValue()).iterator();

        // Each tracker gets its own copy of the parameter array, so one tracker changing entries
        // cannot affect the next; an empty array yields empty copies.
        while (it.hasNext()) {
            ((AnalyticsTracker) it.next()).logEvent(eventName, (Pair[]) Arrays.copyOf(this.params, this.params.length));
        }
        return Unit.INSTANCE;
    }
}

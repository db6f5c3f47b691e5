/*
 * Delivers one error event to every registered crash sink. invoke makes a fresh copy through
 * create with the given continuation and runs invokeSuspend at once. That body never suspends: it
 * walks the sink list in order, hands each sink the event name, the same throwable and a copy of
 * the parameters, and returns Unit. Event name, throwable and parameters are final fields, so
 * every created copy carries identical data.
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

@DebugMetadata(c = "net.zallerel.tracking.CrashlyticsKt$logCrashlytics$1", f = "Crashlytics.kt", l = {}, m = "invokeSuspend")
public final class LogCrashlyticsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final String eventName;

    public final Pair<String, String>[] params;

    public final Throwable throwable;

    public LogCrashlyticsCoroutine(String event, Throwable throwable, Pair<String, String>[] params, Continuation<? super LogCrashlyticsCoroutine> continuation) {
        // Arity 2 matches Function2's invoke taking scope and continuation.
        super(2, (Continuation) continuation);
        this.eventName = event;
        this.throwable = throwable;
        this.params = params;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;


        // The scope argument reaches create but is not stored by the new instance.
        return ((LogCrashlyticsCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);

    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        Throwable th = this.throwable;
        Pair<String, String>[] pairArr = this.params;
        return new LogCrashlyticsCoroutine(this.eventName, th, pairArr, continuation);
    }


    @Override
    public final Object invokeSuspend(Object obj) {

        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result given as the resume value is rethrown before any sink runs.
        ResultKt.throwOnFailure(obj);
        Iterator it = ((ArrayList) CrashlyticsLogger.crashlyticsSinks.getValue()).iterator();

        // Every sink shares the one throwable but gets its own copy of the parameter array, so
        // changes made by one sink do not reach the next.
        while (it.hasNext()) {
            ((CrashlyticsSink) it.next()).logError(eventName, this.throwable, (Pair[]) Arrays.copyOf(this.params, this.params.length));
        }
        return Unit.INSTANCE;


    }
}

/*
 * Bundles coroutine state for one service: a scope, a closed flag, the current ConnectionJob, a
 * deferred and a Long flow.
 */
package app.alert;

import kotlinx.coroutines.CompletableDeferredKt;

import chat.ConnectionJob;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.CompletableDeferred;

import kotlinx.coroutines.flow.Flow;

public final class ServiceStateHolder {

    public final CoroutineScope lock;

    public boolean closed;
    public ConnectionJob job;
    public final Flow<Long> resultFlow;
    public CompletableDeferred<Object> deferred;

    public ServiceStateHolder(final CoroutineScope coroutineScopeHolder) {
        this.lock = coroutineScopeHolder;

        // Passing null makes the deferred parentless, so cancelling the scope does not complete or
        // cancel it.
        this.deferred = CompletableDeferredKt.CompletableDeferred(null);

        // Built last, after lock and deferred are assigned, because it receives this holder.
        this.resultFlow = new TimerFlowCoroutine(this).asFlow();
    }
}

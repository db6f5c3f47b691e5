package app.alert;

import androidx.fragment.app.y_2;

import chat.ConnectionJob;

import e6.CoroutineScopeHolder;

import io.RefreshJob;

import lo.CachedFlow;

public final class ServiceStateHolder {

    public final CoroutineScopeHolder lock;

    public boolean closed;
    public ConnectionJob job;
    public final CachedFlow resultFlow;
    public RefreshJob deferred;

    public ServiceStateHolder(final CoroutineScopeHolder coroutineScopeHolder) {
        this.lock = coroutineScopeHolder;

        // lock and deferred are set before this is handed to TimerFlowCoroutine.
        this.deferred = y_2.a();

        // resultFlow is still null while TimerFlowCoroutine is being constructed.
        this.resultFlow = new CachedFlow(new TimerFlowCoroutine(this, null));
    }
}

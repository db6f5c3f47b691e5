/*
 * Wraps an upstream Flow and, on each collect, feeds the upstream into UiReadyFilterCollector when
 * kind is 0, or into NewLocationFilter for any other kind, which then pass on to the caller's
 * collector.
 */
package app.base.viewmodel;

import kotlin.Unit;

import app.map.location.NewLocationFilter;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class FlowTransformer<T> implements Flow<T> {
    public final int kind;
    public final Flow upstream;

    public FlowTransformer(Flow flow, int kind) {
        this.kind = kind;
        this.upstream = flow;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        switch (this.kind) {
            case 0: {
                UiReadyFilterCollector uiReadyFilterCollector = new UiReadyFilterCollector<>(flowCollector);
                Object collect = this.upstream.collect(uiReadyFilterCollector, continuation);
                return collect != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collect;
            }
            // Any kind but 0, such as 1 or 7, lands here.
            default: {
                NewLocationFilter newLocationFilter = new NewLocationFilter(flowCollector);
                Object collect = this.upstream.collect(newLocationFilter, continuation);
                // A suspended upstream collect is passed up as COROUTINE_SUSPENDED; otherwise
                // completion returns Unit.
                return collect != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collect;
            }
        }
    }
}

/*
 * Wraps an upstream Flow and, each time it is collected, puts a filtering collector between the
 * upstream and the caller's collector. Kind 0 uses UiReadyFilterCollectorTwo, kind 1 uses
 * PermissionLocationFilter, and every other value uses NonNullFilterCollector.
 */
package app.base.viewmodel;

import kotlin.Unit;

import app.map.location.NonNullSourceFlow;
import app.map.location.PermissionLocationFilter;
import app.ui.support.NonNullFilterCollector;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class FlowRouter<T> implements Flow<T> {
    /**
     * Fixed at construction; for example kind 2 and kind -1 both take the default branch.
     */
    public final int kind;
    public final Flow upstream;

    public FlowRouter(Flow flow, int kind) {
        this.kind = kind;
        this.upstream = flow;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        switch (this.kind) {
            case 0: {
                UiReadyFilterCollectorTwo uiReadyFilterCollectorTwo = new UiReadyFilterCollectorTwo<>(flowCollector);
                Object collect = this.upstream.collect(uiReadyFilterCollectorTwo, continuation);
                // Passing COROUTINE_SUSPENDED up lets the caller suspend until collection ends;
                // any other upstream result means it finished at once and is reported as Unit.
                return collect != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collect;
            }
            case 1: {
                PermissionLocationFilter permissionLocationFilter = new PermissionLocationFilter(flowCollector);
                Object collect = this.upstream.collect(permissionLocationFilter, continuation);
                return collect != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collect;
            }
            default: {
                NonNullFilterCollector nonNullFilterCollector = new NonNullFilterCollector<>(flowCollector);
                // The default branch casts upstream to NonNullSourceFlow, so a kind other than 0
                // or 1 needs such an upstream or throws ClassCastException.
                Object collect = ((NonNullSourceFlow) this.upstream).collect(nonNullFilterCollector, continuation);
                return collect != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collect;
            }
        }
    }
}

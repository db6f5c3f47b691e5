/*
 * Handles each on-going trip info emitted by a flow. For each one it runs BindingInfoCoroutine as
 * a callback flow for the fragment and that info, then suspends until its first value arrives, so
 * emissions are handled one at a time.
 */
package net.zallerel.driver.app.ui.trip.fragment.view.on_going;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

import kotlin.Unit;



import net.zallerel.driver.app.ui.trip.fragment.TripFragment;

public final class OnGoingStateCollector<T> implements FlowCollector {
    public final OnGoingHost impl;
    public final TripFragment fragment;

    public OnGoingStateCollector(OnGoingHost onGoingHost, TripFragment tripFragment) {
        this.impl = onGoingHost;
        this.fragment = tripFragment;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Object awaitSuspend = FlowKt.first(FlowKt.callbackFlow(new BindingInfoCoroutine(this.fragment, (OnGoingViewModel.OnGoingInfo) value, null)), continuation);
        // If first() suspended, the COROUTINE_SUSPENDED marker is passed up so the caller suspends
        // too; otherwise Unit is returned at once.
        return awaitSuspend == CoroutineSingletons.COROUTINE_SUSPENDED ? awaitSuspend : Unit.INSTANCE;
    }
}

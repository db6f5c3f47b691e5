/*
 * Coroutine body that copies the current MapState of the captured LiveData into a target LiveData,
 * wrapped in an Event. invoke has create build a fresh instance that carries the captured LiveData
 * and stores the target in source, then runs it once.
 */
package app.map;

import kotlin.ResultKt;
import kotlin.Unit;

import androidx.lifecycle.MutableLiveData;

import app.map.model.MapState;
import app.ui4.Event;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "net.zallerel.map.ui.MapViewModel$toEvent$1", f = "MapViewModel.kt", l = {}, m = "invokeSuspend")
public final class ToEventSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    // This holds the LiveData written to; $this_toEvent is the one read.
    public Object source;
    public final MutableLiveData $this_toEvent;

    public ToEventSuspendLambda(MutableLiveData liveData, Continuation continuation) {
        super(2, continuation);
        this.$this_toEvent = liveData;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        MutableLiveData mediator = (MutableLiveData) obj;
        return ((ToEventSuspendLambda) create(mediator, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ToEventSuspendLambda toEventSuspendLambda = new ToEventSuspendLambda(this.$this_toEvent, continuation);
        toEventSuspendLambda.source = obj;
        return toEventSuspendLambda;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MutableLiveData mediator = (MutableLiveData) this.source;
        MapState value = (MapState) this.$this_toEvent.getValue();
        // A null state writes nothing, so the target keeps whatever Event it held before.
        if (value == null) {
            return Unit.INSTANCE;
        }
        // setValue must run on the main thread; a state s becomes a new Event(s) even if s equals
        // the last state sent.
        mediator.setValue(new Event<>(value));
        return Unit.INSTANCE;
    }
}

package app.map;

import al.ResultKt;
import al.Unit;

import androidx.lifecycle.a0_2;
import androidx.lifecycle.b0_2;

import app.map.model.MapState;
import app.ui4.Event;

import el.Continuation;

import coroutines.CoroutineSingletons;

import gl.DebugMetadata;
import gl.SuspendLambda;

import nl.Function2;

/**
 * Coroutine body that copies the current MapState from the source LiveData into the mediator,
 * wrapped in an Event.
 */
@DebugMetadata(c = "net.zallerel.map.ui.MapViewModel$toEvent$1", f = "MapViewModel.kt", l = {}, m = "invokeSuspend")
public final class ToEventSuspendLambda extends SuspendLambda implements Function2 {
    public Object source;
    public final a0_2 $this_toEvent;

    public ToEventSuspendLambda(a0_2 liveData, Continuation continuation) {
        super(2, continuation);
        this.$this_toEvent = liveData;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        a0_2 mediator = (a0_2) obj;
        return ((ToEventSuspendLambda) b((Continuation) obj2, mediator)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation b(Continuation continuation, Object obj) {
        ToEventSuspendLambda toEventSuspendLambda = new ToEventSuspendLambda(this.$this_toEvent, continuation);
        // The mediator passed to invoke is kept here, and invokeSuspend reads it back.
        toEventSuspendLambda.source = obj;
        return toEventSuspendLambda;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        b0_2 mediator = (a0_2) this.source;
        MapState value = (MapState) this.$this_toEvent.d();
        // A null state posts nothing.
        if (value == null) {
            return Unit.INSTANCE;
        }
        // A new Event each time, so even an unchanged state reaches observers as a fresh event.
        mediator.k(new Event<>(value));
        return Unit.INSTANCE;
    }
}

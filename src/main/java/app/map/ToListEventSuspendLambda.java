package app.map;

import al.ResultKt;
import al.Unit;

import androidx.lifecycle.a0_2;
import androidx.lifecycle.b0_2;

import app.ui4.Event;

import el.Continuation;

import coroutines.CoroutineSingletons;

import gl.DebugMetadata;
import gl.SuspendLambda;

import java.util.List;

import nl.Function2;

/**
 * Coroutine body that posts the current list from the source LiveData to the mediator as a new
 * Event.
 */
@DebugMetadata(c = "net.zallerel.map.ui.MapViewModel$toListEvent$1", f = "MapViewModel.kt", l = {}, m = "invokeSuspend")
public final class ToListEventSuspendLambda extends SuspendLambda implements Function2 {
    public Object source;
    public final a0_2 $this_toListEvent;

    public ToListEventSuspendLambda(a0_2 liveData, Continuation continuation) {
        super(2, continuation);
        this.$this_toListEvent = liveData;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        a0_2 mediator = (a0_2) obj;
        return ((ToListEventSuspendLambda) b((Continuation) obj2, mediator)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation b(Continuation continuation, Object obj) {
        ToListEventSuspendLambda toListEventSuspendLambda = new ToListEventSuspendLambda(this.$this_toListEvent, continuation);
        // The mediator from invoke is stored per instance so that invokeSuspend can reach it.
        toListEventSuspendLambda.source = obj;
        return toListEventSuspendLambda;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        b0_2 mediator = (a0_2) this.source;
        List list = (List) this.$this_toListEvent.d();
        // Only null is skipped. An empty list is still posted as an Event.
        if (list == null) {
            return Unit.INSTANCE;
        }
        // Wrapping the list in a fresh Event each time lets observers see repeats of an equal
        // list.
        mediator.k(new Event<>(list));
        return Unit.INSTANCE;
    }
}

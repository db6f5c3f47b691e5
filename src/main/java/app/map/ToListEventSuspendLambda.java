/*
 * Coroutine body that takes the list currently held by the captured LiveData and, when it is not
 * null, sets it into a target LiveData inside a new Event. Each invoke runs a fresh instance from
 * create, with the target stored in source.
 */
package app.map;

import kotlin.ResultKt;
import kotlin.Unit;

import androidx.lifecycle.MutableLiveData;

import app.ui4.Event;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.util.List;

import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "net.zallerel.map.ui.MapViewModel$toListEvent$1", f = "MapViewModel.kt", l = {}, m = "invokeSuspend")
public final class ToListEventSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    // Receives the target LiveData from create; the list is read from $this_toListEvent.
    public Object source;
    public final MutableLiveData $this_toListEvent;

    public ToListEventSuspendLambda(MutableLiveData liveData, Continuation continuation) {
        super(2, continuation);
        this.$this_toListEvent = liveData;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        MutableLiveData mediator = (MutableLiveData) obj;
        return ((ToListEventSuspendLambda) create(mediator, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ToListEventSuspendLambda toListEventSuspendLambda = new ToListEventSuspendLambda(this.$this_toListEvent, continuation);
        toListEventSuspendLambda.source = obj;
        return toListEventSuspendLambda;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MutableLiveData mediator = (MutableLiveData) this.source;
        List list = (List) this.$this_toListEvent.getValue();
        // Only null is skipped: an empty list is still wrapped and sent, so observers also see a
        // list going empty.
        if (list == null) {
            return Unit.INSTANCE;
        }
        // A new Event is made on every run, so the same three-item list read twice gives two
        // Events; setValue needs the main thread.
        mediator.setValue(new Event<>(list));
        return Unit.INSTANCE;
    }
}

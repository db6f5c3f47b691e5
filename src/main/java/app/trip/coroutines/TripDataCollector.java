/*
 * Coroutine body bound to a TripActivity that gets the trip view model and starts collecting its
 * setting state as a flow. invoke builds a fresh instance through create and runs invokeSuspend
 * right away. Nothing in the body suspends, so it completes in one step and returns Unit.
 * TripOrderIdCollector passes a new instance to repeatOnLifecycle, so this body runs again each
 * time the activity reaches STARTED.
 */
package app.trip.coroutines;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.Unit;
import app.support.FlowAwait;

import net.zallerel.driver.app.ui.trip.TripActivity;
import net.zallerel.driver.app.ui.trip.TripGlobalViewModel;

@DebugMetadata(c = "net.zallerel.driver.app.ui.trip.TripActivity$observeData$1$11$1", f = "TripActivity.kt", l = {}, m = "invokeSuspend")
public final class TripDataCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TripActivity activity;

    public TripDataCollector(TripActivity tripActivity, Continuation<? super TripDataCollector> continuation) {
        super(2, (Continuation) continuation);
        this.activity = tripActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        return ((TripDataCollector) create(coroutineScope, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new TripDataCollector(this.activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure passed in as the resume value is rethrown before any work is done.
        ResultKt.throwOnFailure(obj);
        TripGlobalViewModel viewModel = this.activity.createViewModel();
        // launchIn returns without waiting, and the collection belongs to the view model scope
        // rather than this coroutine, so it is not cancelled when the lifecycle block that started
        // it ends.
        kotlinx.coroutines.flow.FlowKt.launchIn(FlowLiveDataConversions.asFlow(viewModel.getSettingState()), ViewModelKt.getViewModelScope(viewModel));
        return Unit.INSTANCE;
    }
}

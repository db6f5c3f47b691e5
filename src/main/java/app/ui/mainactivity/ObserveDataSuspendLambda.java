package app.ui.mainactivity;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowKt;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.ViewModelKt;


import net.zallerel.driver.app.ui.main.MainActivity;
import net.zallerel.driver.app.ui.main.MainViewModel;


@DebugMetadata(c = "net.zallerel.driver.app.ui.main.MainActivity$observeData$1$10$1", f = "MainActivity.kt", l = {}, m = "invokeSuspend")
public final class ObserveDataSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;

    public ObserveDataSuspendLambda(MainActivity mainActivity, Continuation<? super ObserveDataSuspendLambda> continuation) {
        super(2, (Continuation) continuation);
        this.activity = mainActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ObserveDataSuspendLambda(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        return ((ObserveDataSuspendLambda) create(coroutineScope, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Nothing here suspends, so each run finishes on its first call and returns w_2.a.
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MainActivity mainActivity = this.activity;
        MainViewModel createViewModel = mainActivity.createViewModel();
        FlowKt.launchIn(FlowLiveDataConversions.asFlow(createViewModel.settingState), ViewModelKt.getViewModelScope(createViewModel));
        return Unit.INSTANCE;
    }
}

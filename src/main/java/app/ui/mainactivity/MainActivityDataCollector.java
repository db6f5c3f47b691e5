package app.ui.mainactivity;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.RepeatOnLifecycleKt;

import net.zallerel.driver.app.ui.main.MainActivity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.jvm.internal.Intrinsics;

public final class MainActivityDataCollector<T> implements FlowCollector {
    public final MainActivity activity;

    public MainActivityDataCollector(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        return a((Bundle) obj, continuation);
    }

    public final Object emit(Bundle bundle, Continuation continuation) {
        Long longOrNull;
        // A missing DATA key gives null; a value that is not a decimal long makes parseLong throw
        // NumberFormatException.
        String data = bundle.getString("DATA");
        if (data != null) {
            longOrNull = new Long(Long.parseLong(data));
        } else {
            longOrNull = null;
        }
        MainActivity mainActivity = this.activity;
        Object repeatOnLifecycle = Unit.INSTANCE;
        // Reloads only when the received id differs from the current one.
        if (!Intrinsics.areEqual(mainActivity.createViewModel().settingLiveData.d(), longOrNull)) {
            Lifecycle lifecycle = mainActivity.q;
            repeatOnLifecycle = RepeatOnLifecycleKt.repeatOnLifecycle(lifecycle, Lifecycle.State.STARTED, new ObserveDataSuspendLambda(mainActivity, null), continuation);
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            // Any non-suspended result from j0_2.a is replaced by w_2.a, while COROUTINE_SUSPENDED
            // is passed up unchanged.
            if (repeatOnLifecycle != coroutineSingletons) {
                repeatOnLifecycle = Unit.INSTANCE;
            }
            if (repeatOnLifecycle == coroutineSingletons) {
                return repeatOnLifecycle;
            }
        }
        return Unit.INSTANCE;
    }
}

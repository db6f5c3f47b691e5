package app.lifecycle.helpers;

import kotlin.Unit;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.LifecycleOwner;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

import net.zallerel.driver.app.ui.main.MainActivity;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.internal.Intrinsics;

public final class LaunchUtilsKt {
    /**
     * Does not run the block directly: wraps it with this activity and context in
     * LaunchRepeatOnLifecycle and launches that wrapper.
     */
    public static final void launchInActivityScope(MainActivity mainActivity, CoroutineContext coroutineContext, Function2 function2) {
        Intrinsics.checkNotNullParameter(coroutineContext, "context");
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(mainActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LaunchRepeatOnLifecycle(mainActivity, coroutineContext, function2, null));
    }

    /**
     * Same as launchInActivityScope, but for any lifecycle owner, through PerformOnLifecycle.
     */
    public static final void launchInOwnerScope(LifecycleOwner owner, CoroutineContext coroutineContext, Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> function2) {
        Intrinsics.checkNotNullParameter(coroutineContext, "context");
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(owner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PerformOnLifecycle(coroutineContext, function2, owner, null));
    }
}

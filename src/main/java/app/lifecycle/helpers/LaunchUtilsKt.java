/*
 * Two helpers that bundle a lifecycle owner, a coroutine context and a suspend block into a
 * LaunchRepeatOnLifecycle or PerformOnLifecycle object, then hand it to BuildersKt.c with r0_2.f
 * of the owner.
 */
package app.lifecycle.helpers;

import al.Unit;

import androidx.compose.foundation.lazy.layout.r0_2;
import androidx.lifecycle.LifecycleOwner;

import el.Continuation;
import el.CoroutineContext;

import io.BuildersKt;
import io.CoroutineScope;

import net.zallerel.driver.app.ui.main.MainActivity;

import nl.Function2;

import ol.Intrinsics;

public final class LaunchUtilsKt {
    /**
     * Accepts only a MainActivity and passes it first to LaunchRepeatOnLifecycle.
     */
    public static final void launchInActivityScope(MainActivity mainActivity, CoroutineContext coroutineContext, Function2 function2) {
        Intrinsics.g("context", coroutineContext);
        BuildersKt.c(r0_2.f(mainActivity), null, null, new LaunchRepeatOnLifecycle(mainActivity, coroutineContext, function2, null), 3);
    }

    /**
     * Works for any LifecycleOwner; PerformOnLifecycle takes the owner after the context and the
     * block.
     */
    public static final void launchInOwnerScope(LifecycleOwner owner, CoroutineContext coroutineContext, Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> function2) {
        Intrinsics.g("context", coroutineContext);
        BuildersKt.c(r0_2.f(owner), null, null, new PerformOnLifecycle(coroutineContext, function2, owner, null), 3);
    }
}

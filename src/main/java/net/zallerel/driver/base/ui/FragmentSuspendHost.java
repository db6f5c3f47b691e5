package net.zallerel.driver.base.ui;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.flow.FlowKt;

import kotlin.Unit;

import androidx.fragment.app.FragmentManager;

public interface FragmentSuspendHost {

    public final class SuspendHostDefaults {
        /**
         * Launches the dialog job and awaits it. Returns COROUTINE_SUSPENDED if the wait suspends,
         * otherwise w_2.a.
         */
        public static Object showSuspendDialog(FragmentSuspendHost fragmentSuspendHost, FragmentManager fragmentManager, boolean z, SuspendLambda continuationImpl) {
            Object awaitResult = FlowKt.first(FlowKt.callbackFlow(new FragmentSuspendHost$showSuspendDialog$2(fragmentManager, fragmentSuspendHost, z, null)), continuationImpl);
            return awaitResult == CoroutineSingletons.COROUTINE_SUSPENDED ? awaitResult : Unit.INSTANCE;
        }
    }
}

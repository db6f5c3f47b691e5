/*
 * Zero-argument Kotlin lambda whose invoke chooses one of three behaviours by the selector given
 * to the constructor. owner and argument are cast to different types in each branch, so the
 * selector must be paired with matching objects or invoke throws ClassCastException.
 */
package app.observers;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import dm.g_2;
import dm.h_2;
import dm.k_2;

import app.descriptors.fragment.d0_2;

import l1.f1_2;
import l1.s0_2;

import net.zallerel.driver.app.ui.trip.fragment.TripFragment;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.Intrinsics;


public final class DispatchLambda extends Lambda implements Function0 {
    public final int selector;
    public final Object owner;
    public final Object argument;

    public DispatchLambda(Object obj, int i, Object obj2) {
        super(0);
        this.selector = i;
        this.owner = obj;
        this.argument = obj2;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            // Selector 0: argument is a Lazy that yields a store owner. That owner's default
            // factory is used when it has one, and the TripFragment's own factory is the fallback
            // when it has none or returns null.
            case 0:
                ViewModelStoreOwner viewModelStoreOwner = (ViewModelStoreOwner) ((Lazy) this.argument).getValue();
                HasDefaultViewModelProviderFactory factoryOwner = viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) viewModelStoreOwner : null;
                ViewModelProvider.Factory defaultViewModelProviderFactory = factoryOwner != null ? factoryOwner.getDefaultViewModelProviderFactory() : null;
                return defaultViewModelProviderFactory != null ? defaultViewModelProviderFactory : ((TripFragment) this.owner).getDefaultViewModelProviderFactory();
            // Selector 1: builds a k_2 from owner's k() result, argument and an h_2 that wraps
            // owner. A null from k() fails the Kotlin null check.
            case 1:
                Object companion = k_2.g;
                g_2 descriptorSource = (g_2) this.owner;
                d0_2 builtInsModule = descriptorSource.k();
                Intrinsics.checkNotNullExpressionValue(builtInsModule, "builtInsModule");
                h_2 factory = new h_2(descriptorSource);
                return new k_2(builtInsModule, (tn.c_2) this.argument, factory);
            // Any other selector: owner is cast to e1_2 and argument to a CoroutineScope. A
            // coroutine is launched with s0_2 only when the u call on Closed returns true, and
            // true is returned in every case.
            default:
                l1.e1_2 drawerState = (l1.e1_2) this.owner;
                if (drawerState.a.d.u(f1_2.Closed).booleanValue()) {
                    BuildersKt.launch((CoroutineScope) this.argument, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new s0_2(drawerState, null));
                }
                return Boolean.TRUE;
        }
    }
}

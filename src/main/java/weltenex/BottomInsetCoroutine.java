/*
 * Lifts the PIN screen's header and action container above the on-screen keyboard. It measures the
 * keyboard's bottom inset, subtracts the system navigation bar height, and moves both views up by
 * the remainder, never by a negative amount. It exits early when the fragment's binding or context
 * is gone. The body runs straight through without suspending.
 */
package weltenex;

import kotlin.ResultKt;
import kotlin.Unit;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import androidx.core.graphics.Insets;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.util.WeakHashMap;

import net.zallerel.driver.app.ui.trip.fragment.business.pin.WelteNexFragment;

import kotlin.jvm.functions.Function1;

import app.ui.binding3.AbstractPinBinding;

import app.ui4.JsonHelpers;

@DebugMetadata(c = "net.zallerel.driver.app.ui.trip.fragment.business.pin.WelteNexFragment$setupConfirm$2", f = "WelteNexFragment.kt", l = {}, m = "invokeSuspend")
public final class BottomInsetCoroutine extends SuspendLambda implements Function1<Object, Object> {
    public final WelteNexFragment fragment;
    // The binding whose views are moved; this can be a separate object from the fragment's own
    // binding, which is checked only for null.
    public final AbstractPinBinding binding;

    public BottomInsetCoroutine(WelteNexFragment welteNexFragment, AbstractPinBinding abstractPinBinding, Continuation<? super BottomInsetCoroutine> continuation) {
        super(1, (Continuation) continuation);
        this.fragment = welteNexFragment;
        this.binding = abstractPinBinding;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure; otherwise obj is not used.
        ResultKt.throwOnFailure(obj);
        WelteNexFragment welteNexFragment = this.fragment;
        // A null fragment binding means the view is gone, so nothing is moved.
        if (welteNexFragment.binding == null) {
            return Unit.INSTANCE;
        }
        Context context = welteNexFragment.getContext();
        if (context == null) {
            return Unit.INSTANCE;
        }
        AbstractPinBinding abstractPinBinding2 = this.binding;
        View view = abstractPinBinding2.getRoot();
        WindowInsetsCompat rootInsets = ViewCompat.getRootWindowInsets(view);
        // Type mask 8 selects the IME (keyboard) insets
        Insets imeInsets = rootInsets != null ? rootInsets.getInsets(8) : null;
        // Missing root insets, or no IME insets, count as a keyboard height of 0.
        int iIntOrDefault = JsonHelpers.intOrDefault(imeInsets != null ? new Integer(imeInsets.bottom) : null, 0);
        Resources resources = context.getResources();
        int identifier = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        // When the navigation_bar_height dimen is not found, the identifier is 0 and the bar
        // counts as 0 px.
        int i = identifier > 0 ? resources.getDimensionPixelSize(identifier) : 0;
        // Example: keyboard bottom 900 px with a 126 px bar gives 774, and both views move up 774
        // px. With the keyboard hidden, 0 - 126 is clamped to 0, which moves them back to rest.
        int iIntOrDefault2 = iIntOrDefault - JsonHelpers.intOrDefault(new Integer(i), 0);
        abstractPinBinding2.actionBinding.container.setTranslationY((-Math.max(0, iIntOrDefault2)) * 1.0f);
        // The header and the action container get the same offset, so they move together.
        abstractPinBinding2.headerBinding.root.setTranslationY((-Math.max(0, iIntOrDefault2)) * 1.0f);
        return Unit.INSTANCE;
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        Continuation continuation = (Continuation) obj;
        // Each call builds a fresh instance and runs its body right away; since the body never
        // suspends, the result is Unit.
        return new BottomInsetCoroutine(this.fragment, this.binding, continuation).invokeSuspend(Unit.INSTANCE);
    }
}

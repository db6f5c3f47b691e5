/*
 * Suspend lambda that sets the bottom padding of the binding's linearLayout view from the root
 * view's window insets of type 8, so the row sits above the keyboard. It never suspends: invoke
 * builds a fresh instance around the given continuation and runs invokeSuspend at once, returning
 * Unit.
 */
package app.cod;

import kotlin.Unit;
import kotlin.ResultKt;

import android.view.View;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function1;


import java.util.WeakHashMap;

import d5.g1_2;
import d5.w0_2;
import d5.w1_2;

import u4.d_2;

import app.ui.binding3.SettingsBinding;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "net.zallerel.driver.app.ui.main.fragment.cod.CodFragment$adjustLayoutForKeyboard$1", f = "CodFragment.kt", l = {}, m = "invokeSuspend")
public final class CodKeyboardInsetsCoroutine extends SuspendLambda implements Function1<Object, Object> {
    public final SettingsBinding binding;

    public CodKeyboardInsetsCoroutine(SettingsBinding settingsBinding, Continuation<? super CodKeyboardInsetsCoroutine> continuation) {
        super(1, continuation);
        this.binding = settingsBinding;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the value passed in is a failure result; invoke always passes Unit, so this
        // does not throw on that path.
        ResultKt.throwOnFailure(obj);
        SettingsBinding settingsBinding = this.binding;
        View root = settingsBinding.r;
        WeakHashMap<View, g1_2> animatorMap = w0_2.a;
        w1_2 insets = w0_2.e_2.a(root);
        d_2 keyboardInsets;
        int keyboardHeight;
        // 8 is the IME (keyboard) insets type
        if (insets != null && (keyboardInsets = insets.a.f(8)) != null) {
            keyboardHeight = keyboardInsets.d;
        } else {
            // No insets object, or no inset of that type, gives 0, which clears any earlier
            // padding.
            keyboardHeight = 0;
        }
        View view = settingsBinding.linearLayout;
        Intrinsics.checkNotNullExpressionValue(view, "viewBtn");
        // Only the bottom padding is changed; left, top and right are reset to 0, and a height of
        // 0 or less also gives 0.
        view.setPadding(0, 0, 0, keyboardHeight <= 0 ? 0 : keyboardHeight);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj) {
        Continuation continuation = (Continuation) obj;
        return new CodKeyboardInsetsCoroutine(this.binding, continuation).invokeSuspend(Unit.INSTANCE);
    }
}

/*
 * Three-argument suspend lambda that offsets the go-home layout vertically. invoke reads an int
 * from its first argument and a Continuation from its third, ignores the second, and builds a
 * fresh instance holding that int. It then runs invokeSuspend at once, which sets translationY
 * from the int plus a fixed dimension.
 */
package app.flow.progress;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import app.ui.binding3.MainBinding;
import app.ui4.ScreenSizes;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;



import net.zallerel.driver.app.ui.trip.fragment.TripFragment;

@DebugMetadata(c = "net.zallerel.driver.app.ui.trip.fragment.view.go_home.GoHomeViewImpl$setupGoHome$1", f = "GoHomeViewImpl.kt", l = {}, m = "invokeSuspend")
public final class SetupGoHomeCoroutine extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    // The int from invoke's first argument, stored per instance so each call uses its own value.
    public int I$0;
    public final TripFragment fragment;

    public SetupGoHomeCoroutine(TripFragment tripFragment, Continuation<? super SetupGoHomeCoroutine> continuation) {
        super(3, (Continuation) continuation);
        this.fragment = tripFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the incoming result is a failure, before the view is touched.
        ResultKt.throwOnFailure(obj);
        int i = this.I$0;
        MainBinding mainBinding = this.fragment.binding;
        if (mainBinding != null) {
            // For example, with I$0 at 100 and getDimen12 returning 24, translationY becomes
            // 124.0; nothing happens while the fragment's binding is null.
            mainBinding.linearLayout.setTranslationY((i * 1.0f) + ScreenSizes.getDimen12());
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int intValue = ((Number) obj).intValue();
        Continuation continuation = (Continuation) obj3;
        SetupGoHomeCoroutine setupGoHomeCoroutine = new SetupGoHomeCoroutine(this.fragment, continuation);
        setupGoHomeCoroutine.I$0 = intValue;
        return setupGoHomeCoroutine.invokeSuspend(Unit.INSTANCE);
    }
}

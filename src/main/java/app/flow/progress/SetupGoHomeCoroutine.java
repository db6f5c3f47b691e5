package app.flow.progress;

import al.w_2;

import app.ui.binding3.MainBinding;
import app.ui4.ScreenSizes;

import el.d_2;

import coroutines.a_2;

import gl.e_2;
import gl.i_2;

import net.zallerel.driver.app.ui.trip.fragment.TripFragment;

/**
 * A three-parameter suspend lambda. Only the first parameter, an Int, is used, to shift the layout
 * vertically.
 */
@e_2(c = "net.zallerel.driver.app.ui.trip.fragment.view.go_home.GoHomeViewImpl$setupGoHome$1", f = "GoHomeViewImpl.kt", l = {}, m = "invokeSuspend")
public final class SetupGoHomeCoroutine extends i_2 implements nl.q_2 {
    public int I$0;
    public final TripFragment fragment;

    public SetupGoHomeCoroutine(TripFragment tripFragment, d_2<? super SetupGoHomeCoroutine> continuation) {
        super(3, (d_2) continuation);
        this.fragment = tripFragment;
    }

    @Override
    public final Object i(Object obj) {
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        al.q_2.b(obj);
        int i = this.I$0;
        MainBinding mainBinding = this.fragment.binding;
        // When the binding is null, the update is skipped and the call still completes normally.
        if (mainBinding != null) {
            // The offset is the value plus getDimen12(). For example, a value of 40 with
            // getDimen12() returning 24 gives a translationY of 64.
            mainBinding.linearLayout.setTranslationY((i * 1.0f) + ScreenSizes.getDimen12());
        }
        return w_2.a;
    }

    @Override
    public final Object s(Object obj, Object obj2, Object obj3) {
        int intValue = ((Number) obj).intValue();
        d_2 continuation = (d_2) obj3;
        // Each call runs on a fresh instance that holds its own value, so separate invocations
        // never share I$0.
        SetupGoHomeCoroutine setupGoHomeCoroutine = new SetupGoHomeCoroutine(this.fragment, continuation);
        setupGoHomeCoroutine.I$0 = intValue;
        return setupGoHomeCoroutine.i(w_2.a);
    }
}

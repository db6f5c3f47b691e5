package net.zallerel.driver.app.ui.trip.fragment.view.safety;

import al.n_2;
import al.q_2;
import al.w_2;

import el.d_2;

import gl.i_2;

import nl.r_2;

@gl.e_2(c = "net.zallerel.driver.app.ui.trip.fragment.view.safety.SafetyViewImpl$observeData$1$1", f = "SafetyViewImpl.kt", l = {}, m = "invokeSuspend")
public final class ObserveDataLambda extends i_2 implements r_2 {
    public SafetyMotionHolder.SafetyMotion motion;
    public SafetyViewModel.SafetyInfo state;

    public ObserveDataLambda(int arity, d_2 continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object w(Object obj, Object obj2, Object obj3, Object obj4) {
        // A new instance per call keeps calls from sharing the motion and state fields.
        ObserveDataLambda observeDataLambda = new ObserveDataLambda(4, (d_2) obj4);
        observeDataLambda.motion = (SafetyMotionHolder.SafetyMotion) obj2;
        observeDataLambda.state = (SafetyViewModel.SafetyInfo) obj3;
        return observeDataLambda.i(w_2.a);
    }

    @Override
    public final Object i(Object obj) {
        q_2.b(obj);
        // Keep the order (state, motion): SafetyAnimationCollector casts the first to SafetyInfo
        // and the second to SafetyMotion.
        return new n_2<>(this.state, this.motion);
    }
}

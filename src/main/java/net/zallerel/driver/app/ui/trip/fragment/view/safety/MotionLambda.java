package net.zallerel.driver.app.ui.trip.fragment.view.safety;

import al.w_2;

import app.ui.binding3.MainBinding;

import el.d_2;

import gl.i_2;

import nl.q_2;

@gl.e_2(c = "net.zallerel.driver.app.ui.trip.fragment.view.safety.SafetyViewImpl$observeData$1$motion$1", f = "SafetyViewImpl.kt", l = {}, m = "invokeSuspend")
public final class MotionLambda extends i_2 implements q_2 {
    public float currentY;
    public final MainBinding binding;
    public float startY;

    public MotionLambda(d_2 continuation, MainBinding mainBinding) {
        super(3, continuation);
        this.binding = mainBinding;
    }

    @Override
    public final Object s(Object obj, Object obj2, Object obj3) {
        float floatValue = ((Number) obj).floatValue();
        float floatValue2 = ((Number) obj2).floatValue();
        MotionLambda motionLambda = new MotionLambda((d_2) obj3, this.binding);
        motionLambda.currentY = floatValue;
        motionLambda.startY = floatValue2;
        return motionLambda.i(w_2.a);
    }

    @Override
    public final Object i(Object obj) {
        al.q_2.b(obj);
        float f = this.currentY;
        float f2 = this.startY;
        // canShowAbove needs currentY above the top warning's height. Before layout that height is
        // 0, so any positive Y passes.
        return new SafetyMotionHolder.SafetyMotion(f > ((float) this.binding.includeNav.warningTop.root.getHeight()), f - f2);
    }
}

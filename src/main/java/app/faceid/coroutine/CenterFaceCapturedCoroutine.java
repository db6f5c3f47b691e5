package app.faceid.coroutine;

import al.q_2;
import al.w_2;

import app.ui.binding3.ResultBaseBinding;

import io.f0_2;

import net.zallerel.driver.app.ui.faceid.CheckingActivity;

import nl.p_2;

@gl.e_2(c = "net.zallerel.driver.app.ui.faceid.CheckingActivity$onCenterFaceCaptured$1", f = "CheckingActivity.kt", l = {}, m = "invokeSuspend")
public final class CenterFaceCapturedCoroutine extends gl.i_2 implements p_2 {
    public final CheckingActivity activity;

    public CenterFaceCapturedCoroutine(CheckingActivity checkingActivity, el.d_2<? super CenterFaceCapturedCoroutine> continuation) {
        super(2, (el.d_2) continuation);
        this.activity = checkingActivity;
    }

    @Override
    public final Object B(Object obj, Object obj2) {
        f0_2 scope = (f0_2) obj;
        // Each call builds a fresh instance for the given continuation and runs it.
        return ((CenterFaceCapturedCoroutine) b((el.d_2) obj2, scope)).i(w_2.a);
    }

    @Override
    public final el.d_2 b(el.d_2 continuation, Object obj) {
        return new CenterFaceCapturedCoroutine(this.activity, continuation);
    }

    @Override
    public final Object i(Object obj) {
        q_2.b(obj);
        CheckingActivity checkingActivity = this.activity;
        androidx.databinding.k_2 binding = checkingActivity.binding;
        // The binding must already be set when this runs.
        ol.k_2.d(binding);
        ((ResultBaseBinding) binding).resultText.setText(checkingActivity.texts.get("face_checking"));
        return w_2.a;
    }
}

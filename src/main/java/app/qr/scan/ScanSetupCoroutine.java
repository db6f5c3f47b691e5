package app.qr.scan;

import al.n_2;
import al.q_2;
import al.w_2;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.y_2;

import com.google.android.material.internal.g_2;

import gl.e_2;
import gl.i_2;

import io.f0_2;

import net.zallerel.driver.app.ui.common.qr.ScanFragment;

import nl.p_2;

import app.ui4.BundleUtils;

/**
 * Has no suspension point. It sends the scanned string under "DATA" to the result key stored as
 * "KEY_REQUEST", then closes the scanner.
 */
@e_2(c = "net.zallerel.driver.app.ui.common.qr.ScanFragment$setupScan$1$1", f = "ScanFragment.kt", l = {}, m = "invokeSuspend")
public final class ScanSetupCoroutine extends i_2 implements p_2 {
    public final ScanFragment fragment;
    public final String data;

    public ScanSetupCoroutine(ScanFragment scanFragment, String data, el.d_2<? super ScanSetupCoroutine> continuation) {
        super(2, (el.d_2) continuation);
        this.fragment = scanFragment;
        this.data = data;
    }

    @Override
    public final Object B(Object scope, Object completion) {
        return ((ScanSetupCoroutine) b((el.d_2) completion, (f0_2) scope)).i(w_2.a);
    }

    @Override
    public final el.d_2 b(el.d_2 continuation, Object value) {
        // Every new instance keeps the same fragment and scanned data, so a restart delivers the
        // identical result.
        return new ScanSetupCoroutine(fragment, data, continuation);
    }

    @Override
    public final Object i(Object result) {
        fl.a_2 coroutineSingletons = fl.a_2.COROUTINE_SUSPENDED;
        q_2.b(result);
        Fragment fragment = this.fragment;
        // Hands the scanned value back to the requesting fragment and closes the scanner
        y_2.r(fragment, BundleUtils.getBundleString("KEY_REQUEST", fragment.t), y4.c_2.a(new n_2<>("DATA", data)));
        g_2.b(fragment).m();
        return w_2.a;
    }
}

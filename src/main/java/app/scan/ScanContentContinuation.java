package app.scan;

import al.q_2;
import al.w_2;

import com.google.android.material.internal.g_2;

import el.d_2;

import gl.i_2;

import text.regex.o_2;

import io.f0_2;

import net.zallerel.driver.app.ui.trip.TripGlobalViewModel;
import net.zallerel.driver.app.ui.trip.fragment.scan_qr.ScanFragment;
import net.zallerel.driver.app.ui.trip.fragment.scan_qr.ScanViewModel;

import nl.p_2;

import ol.k_2;

import xh.m_2;

/**
 * Coroutine body for one scan result; it has no suspension points, so i finishes in a single call.
 */
@gl.e_2(c = "net.zallerel.driver.app.ui.trip.fragment.scan_qr.ScanFragment$setupScan$1$1", f = "ScanFragment.kt", l = {}, m = "invokeSuspend")
public final class ScanContentContinuation extends i_2 implements p_2 {
    public final m_2 scanResult;
    public final ScanFragment fragment;
    public final com.budiyev.android.codescanner.a_2 codeScanner;
    public final String content;

    public ScanContentContinuation(final String content,
                                  final ScanFragment fragment,
                                  final m_2 scanResult,
                                  final com.budiyev.android.codescanner.a_2 codeScanner,
                                  final d_2<? super ScanContentContinuation> continuation) {
        super(2, (d_2) continuation);
        this.content = content;
        this.fragment = fragment;
        this.scanResult = scanResult;
        this.codeScanner = codeScanner;
    }

    @Override
    public final Object B(Object obj, Object obj2) {
        f0_2 coroutineScope = (f0_2) obj;
        // Builds a fresh instance bound to the given continuation and runs it at once.
        return ((ScanContentContinuation) b((d_2) obj2, coroutineScope)).i(w_2.a);
    }

    @Override
    public final d_2 b(d_2 continuation, Object obj) {
        // Each run gets its own copy; the same content, fragment, scanResult and codeScanner are
        // carried over.
        return new ScanContentContinuation(content, fragment, scanResult, codeScanner, continuation);
    }

    @Override
    public final Object i(Object obj) {
        fl.a_2 coroutineSingletons = fl.a_2.COROUTINE_SUSPENDED;
        q_2.b(obj);
        k_2.f("$data", content);
        // only content containing '{' is passed on; otherwise the scanner is called again
        boolean contains = o_2.x(content, "{", true);
        ScanFragment scanFragment = fragment;
        if (contains) {
            ScanViewModel viewModel = (ScanViewModel) scanFragment.viewModel.getValue();

            String str = scanResult.a;
            k_2.f("getText(...)", str);
            // The text is saved first, then sent to TripGlobalViewModel, then
            // g_2.b(scanFragment).m() is called.
            viewModel.sharedPrefs.saveScanData(str);
            TripGlobalViewModel tripGlobalViewModel = (TripGlobalViewModel) scanFragment.tripViewModel.getValue();
            String str2 = scanResult.a;
            k_2.f("getText(...)", str2);
            tripGlobalViewModel.sendEvent(str2);
            g_2.b(scanFragment).m();
        } else {
            // Codes without '{' are not saved or sent.
            codeScanner.l();
        }
        return w_2.a;
    }
}

/*
 * Runs the follow-up to a decoded QR code as a one-shot coroutine body. Text containing a brace is
 * saved and broadcast before the screen is left; anything else resumes scanning. invoke builds a
 * fresh copy through create and runs invokeSuspend at once. The body never suspends, so each
 * launch completes in one call and returns Unit.
 */
package app.scan;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import androidx.navigation.fragment.NavHostFragment;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;




import net.zallerel.driver.app.ui.trip.TripGlobalViewModel;
import net.zallerel.driver.app.ui.trip.fragment.scan_qr.ScanFragment;
import net.zallerel.driver.app.ui.trip.fragment.scan_qr.ScanViewModel;



import com.google.zxing.Result;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "net.zallerel.driver.app.ui.trip.fragment.scan_qr.ScanFragment$setupScan$1$1", f = "ScanFragment.kt", l = {}, m = "invokeSuspend")
public final class ScanContentContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Result scanResult;
    public final ScanFragment fragment;
    public final com.budiyev.android.codescanner.CodeScanner codeScanner;
    public final String content;

    public ScanContentContinuation(final String content,
                                  final ScanFragment fragment,
                                  final Result scanResult,
                                  final com.budiyev.android.codescanner.CodeScanner codeScanner,
                                  final Continuation<? super ScanContentContinuation> continuation) {
        // Arity 2 covers the scope and continuation that invoke receives. The continuation is null
        // when the object only serves as the template passed to launch.
        super(2, (Continuation) continuation);
        this.content = content;
        this.fragment = fragment;
        this.scanResult = scanResult;
        this.codeScanner = codeScanner;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        return ((ScanContentContinuation) create(coroutineScope, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each start gets a new instance carrying the same captured values, so the template itself
        // is never run.
        return new ScanContentContinuation(content, fragment, scanResult, codeScanner, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows, before any side effect, if the coroutine was resumed with a failure result.
        ResultKt.throwOnFailure(obj);
        Intrinsics.checkNotNullExpressionValue(content, "$data");
        // only content containing '{' is passed on; otherwise the scanner is called again
        boolean contains = StringsKt.contains(content, "{", true);
        ScanFragment scanFragment = fragment;
        if (contains) {
            ScanViewModel viewModel = scanFragment.getViewModel();

            String str = scanResult.getText();
            Intrinsics.checkNotNullExpressionValue(str, "getText(...)");
            // The prefs write and the event both use scanResult.getText(), the same text that
            // onDecoded captured as content.
            viewModel.getSharedPrefs().setOrderMhud(str);
            TripGlobalViewModel tripGlobalViewModel = scanFragment.getTripViewModel();
            String str2 = scanResult.getText();
            Intrinsics.checkNotNullExpressionValue(str2, "getText(...)");
            tripGlobalViewModel.sendEvent(str2);
            // Leaves the scan screen only after the text has been stored and sent.
            NavHostFragment.findNavController(scanFragment).navigateUp();
        } else {
            codeScanner.startPreview();
        }
        return Unit.INSTANCE;
    }
}

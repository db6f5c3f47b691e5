/*
 * Coroutine body that hands a scanned string from ScanFragment back to its requester and then
 * leaves the scanner. It holds the fragment and the scanned text. Each invoke builds a fresh copy
 * through create and runs that copy.
 */
package app.qr.scan;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.fragment.app.Fragment;
import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentKt;
import androidx.navigation.fragment.NavHostFragment;


import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;


import net.zallerel.driver.app.ui.common.qr.ScanFragment;


import app.ui4.BundleUtils;

@DebugMetadata(c = "net.zallerel.driver.app.ui.common.qr.ScanFragment$setupScan$1$1", f = "ScanFragment.kt", l = {}, m = "invokeSuspend")
public final class ScanSetupCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ScanFragment fragment;
    public final String data;

    public ScanSetupCoroutine(ScanFragment scanFragment, String data, Continuation<? super ScanSetupCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = scanFragment;
        this.data = data;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // The body has no suspension point, so it completes within this call.
        return ((ScanSetupCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ScanSetupCoroutine(fragment, data, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown before any fragment work happens.
        ResultKt.throwOnFailure(result);
        Fragment fragment = this.fragment;
        // Hands the scanned value back to the requesting fragment and closes the scanner
        FragmentKt.setFragmentResult(fragment, BundleUtils.getBundleString("KEY_REQUEST", fragment.getArguments()), BundleKt.bundleOf(new Pair<>("DATA", data)));
        // Navigating up only after setting the result means the result is stored before the
        // scanner leaves the back stack.
        NavHostFragment.findNavController(fragment).navigateUp();
        return Unit.INSTANCE;
    }
}

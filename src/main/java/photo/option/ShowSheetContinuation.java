package photo.option;

import net.zallerel.driver.base.ui.FragmentSuspendHost;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

/**
 * The loading dialog ImagePathResultLambda shows on the sheet while the photo uploads: it stays until the sheet's
 * view goes, which cancels this coroutine.
 */
public final class ShowSheetContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final OptionPhotoBottomSheet fragment;
    private int label;

    public ShowSheetContinuation(OptionPhotoBottomSheet fragment, Continuation<? super ShowSheetContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ShowSheetContinuation) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new ShowSheetContinuation(this.fragment, completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        if (this.label == 0) {
            this.label = 1;
            if (FragmentSuspendHost.SuspendHostDefaults.showSuspendDialog(this.fragment, this.fragment.getChildFragmentManager(), false, this) == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
        }
        return Unit.INSTANCE;
    }
}

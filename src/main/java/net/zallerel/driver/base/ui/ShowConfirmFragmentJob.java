package net.zallerel.driver.base.ui;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.ui.dialog.ConfirmDialogFragment;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;


/**
 * Shows the dialog on the activity's V() fragment manager, using the given tag.
 */
@DebugMetadata(c = "net.zallerel.driver.base.ui.ConfirmView$showConfirm$1", f = "ConfirmView.kt", l = {}, m = "invokeSuspend")
public final class ShowConfirmFragmentJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FragmentActivity $activity;
    public final ConfirmDialogFragment $dialog;
    public final String $tag;

    public ShowConfirmFragmentJob(ConfirmDialogFragment confirmDialogFragment, FragmentActivity fragmentActivity, String str, Continuation<? super ShowConfirmFragmentJob> continuation) {
        super(2, (Continuation) continuation);
        this.$dialog = confirmDialogFragment;
        this.$activity = fragmentActivity;
        this.$tag = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh copy via b and runs its body with w_2.a.
        return ((ShowConfirmFragmentJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each copy carries the same dialog, activity and tag; only the continuation differs.
        return new ShowConfirmFragmentJob(this.$dialog, this.$activity, this.$tag, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        FragmentManager fragmentManager = this.$activity.V();
        // There is no suspension point, so the dialog is shown in a single step once the job runs.
        this.$dialog.n0(fragmentManager, this.$tag);
        return Unit.INSTANCE;
    }
}

/*
 * Suspend block that shows the update dialog for one update-info event on the main activity.
 * create copies the captured activity and event into a new instance, invoke builds that instance
 * and runs it, and invokeSuspend rethrows a failed result before showing the dialog with the
 * event's title, value and button labels.
 */
package net.zallerel.driver.app.ui.main;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import net.zallerel.driver.base.ui.ConfirmDialogHost;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "net.zallerel.driver.app.ui.main.MainActivity$observeData$1$6$1", f = "MainActivity.kt", l = {}, m = "invokeSuspend")
public final class UpdateRequestContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity $activity;
    public final MainViewModel.UpdateInfo $event;

    public UpdateRequestContinuation(MainActivity mainActivity, MainViewModel.UpdateInfo updateInfo, Continuation continuation) {
        super(2, continuation);
        this.$activity = mainActivity;
        this.$event = updateInfo;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        // Each invoke makes a new instance, so when repeatOnLifecycle starts the block again after
        // the activity comes back to STARTED, the dialog is shown again.
        return ((UpdateRequestContinuation) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new UpdateRequestContinuation(this.$activity, this.$event, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the result carries an exception; there are no suspension points, so the
        // dialog is shown once per run.
        ResultKt.throwOnFailure(obj);
        MainViewModel.UpdateInfo updateInfo = this.$event;
        MainActivity mainActivity = this.$activity;
        ConfirmDialogHost.DefaultImpls.showDialog(mainActivity, false, "KEY_REQUEST_UPDATE", updateInfo.title, updateInfo.value, updateInfo.negative, updateInfo.positive);
        return Unit.INSTANCE;
    }
}

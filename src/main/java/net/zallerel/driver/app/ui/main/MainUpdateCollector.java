/*
 * Flow collector that shows the update dialog for each emitted update-info value. When isCancel is
 * true the dialog is shown at once; otherwise showing is handed to a suspend block that
 * repeatOnLifecycle runs while the activity is at least STARTED, and emit suspends until that call
 * returns.
 */
package net.zallerel.driver.app.ui.main;

import kotlin.Unit;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.RepeatOnLifecycleKt;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.FlowCollector;

import net.zallerel.driver.base.ui.ConfirmDialogHost;

public final class MainUpdateCollector<T> implements FlowCollector {
    public final MainActivity $activity;

    public MainUpdateCollector(MainActivity mainActivity) {
        this.$activity = mainActivity;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        MainViewModel.UpdateInfo updateInfo = (MainViewModel.UpdateInfo) obj;
        // The second argument to showDialog is true on this branch and false on the lifecycle
        // branch; the title, value and button labels are passed the same way.
        if (updateInfo.isCancel) {
            ConfirmDialogHost.DefaultImpls.showDialog(this.$activity, true, "KEY_REQUEST_UPDATE", updateInfo.title, updateInfo.value, updateInfo.negative, updateInfo.positive);
        } else {
            // Show the dialog once the activity lifecycle allows it
            Object result = RepeatOnLifecycleKt.repeatOnLifecycle(this.$activity.getLifecycle(), Lifecycle.State.STARTED, new UpdateRequestContinuation(this.$activity, updateInfo, null), continuation);
            // Returning the suspended marker lets the collecting coroutine pause here instead of
            // treating emit as finished.
            if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return result;
            }
        }
        return Unit.INSTANCE;
    }
}

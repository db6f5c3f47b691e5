/*
 * Applies the result of a face enrollment request to EnrollActivity. Success shows a positive
 * enroll result in the activity's TextRowBinding. An error shows a negative result, preceded
 * either by a toast dialog plus an analytics event when the throwable is an AppException, or by
 * the activity's own error message for any other throwable. The activity's binding is checked in
 * every branch before use, so a result must not arrive before the binding exists.
 */
package app.faceid.coroutine;

import al.Pair;
import al.Unit;

import androidx.databinding.ViewDataBinding;

import app.common.AppException;
import app.core.queue.Resource;
import app.ui.binding3.TextRowBinding;

import analytics.tracking.AnalyticsLogger;

import net.zallerel.driver.app.ui.faceid.EnrollActivity;

import nl.Function1;

import ol.Intrinsics;
import ol.Lambda;

import toast.ToastDialog;

public final class EnrollResultHandler extends Lambda implements Function1 {
    public final EnrollActivity enrollActivity;

    public EnrollResultHandler(EnrollActivity activity) {
        super(1);
        this.enrollActivity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        EnrollActivity activity;
        ViewDataBinding viewDataBinding;
        Resource resource = (Resource) obj;
        Intrinsics.d(resource);
        if (resource instanceof Resource.Success) {
            String data = (String) ((Resource.Success) resource).data;
            activity = this.enrollActivity;
            viewDataBinding = activity.binding;
            Intrinsics.d(viewDataBinding);
            EnrollActivity.showEnrollResult(activity, (TextRowBinding) viewDataBinding, true);
        }
        if (resource instanceof Resource.Error) {
            Resource.Error error = (Resource.Error) resource;
            Throwable throwable = error.throwable;
            if ((throwable instanceof AppException)) {
                // AppException messages go straight into a toast dialog shown in the activity, so
                // their text reaches the user as is.
                ToastDialog toastDialog = new ToastDialog(12, error.throwable.getMessage(), true);
                activity = this.enrollActivity;
                activity.getClass();
                toastDialog.showInActivity(activity);
                viewDataBinding = activity.binding;
                Intrinsics.d(viewDataBinding);
                EnrollActivity.showEnrollResult(activity, (TextRowBinding) viewDataBinding, false);
                // String.valueOf turns a null message into the text "null", so the analytics pair
                // always carries a string.
                String message = String.valueOf(error.throwable.getMessage());
                // Only the AppException path is logged to analytics, under the ENROLL event.
                AnalyticsLogger.logAnalytics("ENROLL", new Pair<String, Object>("Enroll API: ", message));
            } else {
                activity = this.enrollActivity;
                // Other throwables use the activity's generic error display with no analytics
                // event.
                activity.showErrorMessage(error.throwable.getMessage(), null);
                viewDataBinding = activity.binding;
                Intrinsics.d(viewDataBinding);
                EnrollActivity.showEnrollResult(activity, (TextRowBinding) viewDataBinding, false);
            }
        }
        return Unit.INSTANCE;
    }
}

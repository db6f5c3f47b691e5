/*
 * Reacts to the Resource<Boolean> result of a delete-user request on behalf of the owning
 * LogoutConfirmDialogFragment. On success it logs analytics, opens HomeActivity, dismisses the
 * dialog and finishes the host activity. On error it shows a ConfirmDialogFragment with the error
 * message and a localized button label, then dismisses the dialog. Any other Resource subtype is
 * ignored.
 */
package app.ui.account;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import android.app.Activity;

import app.ui.confirm.ConfirmDialogFragment;

import java.util.Map;

import net.zallerel.driver.app.ui.home.HomeActivity;
import net.zallerel.driver.app.ui.main.MainViewModel;



import app.core.queue.Resource;

import analytics.tracking.AnalyticsLogger;
import kotlin.jvm.internal.Intrinsics;

public final class AccountEventHandler extends Lambda implements Function1 {
    public final LogoutConfirmDialogFragment owner;

    public AccountEventHandler(LogoutConfirmDialogFragment accountEventHandler) {
        super(1);
        this.owner = accountEventHandler;
    }

    @Override
    public final Object invoke(Object obj) {
        String buttonText;
        String text;
        Resource<Boolean> handleDeleteUser = (Resource) obj;
        LogoutConfirmDialogFragment logoutConfirmDialogFragment = this.owner;
        // A null result throws here, before either branch runs.
        Intrinsics.checkNotNull(handleDeleteUser);
        boolean isSuccess = handleDeleteUser instanceof Resource.Success;
        if (isSuccess) {
            ((Boolean) ((Resource.Success) handleDeleteUser).data).booleanValue();
            AnalyticsLogger.logAnalytics("profile_logout");
            Activity activity = logoutConfirmDialogFragment.getActivity();
            // If the fragment is already detached, it returns early, so the dialog is not
            // dismissed and nothing is started.
            if (activity == null) {
                return Unit.INSTANCE;
            }
            HomeActivity.Starter.INSTANCE.start(activity);
            logoutConfirmDialogFragment.dismiss();
            // The activity is finished after HomeActivity has been started, so the user lands on
            // home rather than returning here.
            activity.finish();
        }
        if (handleDeleteUser instanceof Resource.Error) {
            String message = ((Resource.Error) handleDeleteUser).throwable.getMessage();
            // The button label comes from the language map under this key. A missing map or a
            // missing key falls back to an empty string.
            Map<String, String> mapValue = logoutConfirmDialogFragment.getMainViewModel().getListLanguageLive().getValue();
            if (mapValue != null) {
                buttonText = mapValue.get("account_deletererror_btn");
            } else {
                buttonText = null;
            }
            if (buttonText != null) {
                text = buttonText;
            } else {
                text = "";
            }
            // The error dialog is shown through the parent fragment manager, not this dialog's
            // own, just before this dialog is dismissed.
            ConfirmDialogFragment.ConfirmDialogFactory.newInstance(message, text).show(logoutConfirmDialogFragment.getParentFragmentManager(), "");
            logoutConfirmDialogFragment.dismiss();
        }
        return Unit.INSTANCE;
    }
}

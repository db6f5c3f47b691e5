/*
 * Handles each result of the account deletion request for a DeleteFragment. On success it opens
 * the home screen and finishes the current activity. On error it shows a confirm dialog with the
 * failure message and leaves the deletion screen.
 */
package app.dialogs;

import android.app.Activity;

import java.util.Map;

import app.core.queue.Resource;
import app.ui.confirm.ConfirmDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import net.zallerel.driver.app.ui.home.HomeActivity;
import net.zallerel.driver.app.ui.main.MainViewModel;
import net.zallerel.driver.app.ui.main.fragment.profile.confirm_delete.DeleteFragment;
import kotlin.jvm.internal.Intrinsics;


public final class DeleteAccountResultHandler extends Lambda implements Function1 {
    public final DeleteFragment deleteFragment;

    public DeleteAccountResultHandler(DeleteFragment fragment) {
        super(1);
        this.deleteFragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        // Any Resource variant other than Success or Error matches neither branch, and the call
        // just returns Unit.
        Resource resource = (Resource) value;
        Intrinsics.checkNotNull(resource);
        if (resource instanceof Resource.Success) {
            ((Boolean) ((Resource.Success) resource).data).getClass();
            Activity activity = this.deleteFragment.getActivity();
            // A fragment already detached from its activity has nothing to restart, so the success
            // result is dropped.
            if (activity == null) {
                return Unit.INSTANCE;
            }
            HomeActivity.Starter.INSTANCE.start(activity);
            activity.finish();
        }
        if (resource instanceof Resource.Error) {
            String message = ((Resource.Error) resource).throwable.getMessage();
            Map<String, String> languageMap = this.deleteFragment.getMainViewModel().getListLanguageLive().getValue();
            // If the language map is not loaded yet, or it lacks the key, the button text falls
            // back to an empty string.
            String buttonText = languageMap != null ? languageMap.get("account_deletererror_btn") : null;
            ConfirmDialogFragment.ConfirmDialogFactory.newInstance(message, buttonText == null ? "" : buttonText).show(this.deleteFragment.getParentFragmentManager(), "");
            // The dialog is shown through the parent fragment manager before the deletion screen
            // is popped off the navigation back stack.
            androidx.navigation.fragment.NavHostFragment.findNavController(this.deleteFragment).popBackStack();
        }
        return Unit.INSTANCE;
    }
}

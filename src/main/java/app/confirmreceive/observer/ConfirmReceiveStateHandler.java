/*
 * Reacts to each state emitted for the receive-confirmation request. A success navigates up one
 * level. An error is either shown in a prompt dialog or passed to the shared error handler, unless
 * it is filtered out by its code. Any other state does nothing, and every call returns Unit.
 */
package app.confirmreceive.observer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.common.AppException;

import java.util.Map;

import net.zallerel.driver.app.ui.trip.fragment.confirm_receive.ConfirmReceiveFragment;
import net.zallerel.driver.base.ui.ConfirmDialogHost;
import net.zallerel.driver.base.ui.ErrorHandler;

import app.core.queue.Resource;
import androidx.navigation.fragment.NavHostFragment;
import kotlin.jvm.internal.Intrinsics;

public final class ConfirmReceiveStateHandler extends Lambda implements Function1 {
    public final ConfirmReceiveFragment fragment;

    public ConfirmReceiveStateHandler(ConfirmReceiveFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj0) {
        Resource resource = (Resource) obj0;
        boolean isSuccess = resource instanceof Resource.Success;
        ConfirmReceiveFragment fragment = this.fragment;
        if (isSuccess) {
            // Success and Error are checked separately, so a success only navigates and never
            // shows a dialog.
            NavHostFragment.findNavController(fragment).navigateUp();
        }
        if (resource instanceof Resource.Error) {
            Throwable throwable = ((Resource.Error) resource).throwable;
            boolean isAppException = throwable instanceof AppException;
            // Errors with code 4026 are not shown.
            if (!isAppException || !Intrinsics.areEqual(((AppException) throwable).code, "4026")) {
                if (isAppException) {
                    AppException appException = (AppException) throwable;
                    Map<String, String> value = fragment.getViewModel().getTextMap().getValue();
                    String str;
                    if (value != null) {
                        str = value.get("popup_accepterrorapi_btn");
                    } else {
                        str = null;
                    }
                    // A missing text map or missing key gives an empty button label rather than
                    // null, so the dialog still opens.
                    String str2 = str == null ? "" : str;
                    ConfirmDialogHost.ConfirmDialogDefaults.showPromptWithDefaults(fragment, false, null, null, appException.message, null, str2, 23);
                } else {
                    ErrorHandler.DefaultImpls.showException(fragment, throwable);
                }
            }
        }
        return Unit.INSTANCE;
    }
}

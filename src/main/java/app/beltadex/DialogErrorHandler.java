/*
 * Handles a Resource result for the timeout dialog fragment as a one-argument Kotlin function. A
 * success closes the fragment. For an error that is an AppException, it shows a prompt with the
 * error's message, using button text from the view model's live language map or empty text. Any
 * other error goes to the default exception view. Always returns Unit.
 */
package app.beltadex;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.Map;

import net.zallerel.driver.app.ui.common.notify_lock_dispatch_timeout.BeltaDexTimeoutViewModel;
import net.zallerel.driver.base.ui.ConfirmDialogHost;
import net.zallerel.driver.base.ui.ErrorHandler;



import app.common.AppException;

import app.core.queue.Resource;
import kotlin.jvm.internal.Intrinsics;

/**
 * Dismisses the dialog on success and shows the error of a failed result.
 */
public final class DialogErrorHandler extends Lambda implements Function1 {
    public final BeltaDexTimeoutDialogFragment fragment;

    public DialogErrorHandler(BeltaDexTimeoutDialogFragment beltaDexTimeoutDialogFragment) {
        super(1);
        this.fragment = beltaDexTimeoutDialogFragment;
    }

    @Override
    public final Object invoke(Object result) {
        Resource resource = (Resource) result;

        // A null result throws here, before either branch runs.
        Intrinsics.checkNotNull(resource);
        if (resource instanceof Resource.Success) {
            fragment.dismiss();
        }
        // Independent of the success check; a result that matches neither type does nothing and
        // still returns Unit.
        if (resource instanceof Resource.Error) {
            Throwable error = ((Resource.Error) resource).throwable;
            if (error instanceof AppException) {
                AppException e = (AppException) error;
                // The live map may still be null, and the key may be missing; both cases fall back
                // to an empty button label.
                Map list = (Map)((BeltaDexTimeoutViewModel)fragment.getViewModel()).getListLanguageLive().getValue();
                String string;
                if (list != null) {
                    Object md = list.get("popup_accepterrorapi_btn");
                    string = (md == null) ? "" : md.toString();
                } else {
                    string = "";
                }

                ConfirmDialogHost.ConfirmDialogDefaults.showPromptWithDefaults(this.fragment, false, null, null, e.message, null, string, 23);
            } else {
                ErrorHandler.ErrorHandlerDefaults.showException(this.fragment, error);
            }
        }
        return Unit.INSTANCE;
    }
}

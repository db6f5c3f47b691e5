/*
 * Observer for voucher request results that shows errors to the user and ignores every resource
 * that is not an error. An application exception is shown as a prompt whose message is the
 * exception's message and whose button label comes from the view model's text map. Any other
 * throwable goes to the shared exception handler.
 */
package promotion;

import app.common.AppException;

import java.util.Map;

import net.zallerel.driver.app.ui.trip.fragment.promotion.PromotionFragment;
import net.zallerel.driver.app.ui.trip.fragment.promotion.PromotionViewModel;

import net.zallerel.driver.base.ui.ConfirmDialogHost;
import net.zallerel.driver.base.ui.ErrorHandler;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import app.core.queue.Resource;

public final class VoucherErrorObserver extends Lambda implements Function1 {
    public final PromotionFragment fragment;

    public VoucherErrorObserver(PromotionFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Resource resource = (Resource) obj;
        // A null resource throws here instead of being ignored.
        Intrinsics.checkNotNull(resource);
        if (resource instanceof Resource.Error) {
            Throwable exception = ((Resource.Error) resource).throwable;
            boolean isAppException = exception instanceof AppException;
            PromotionFragment fragment = this.fragment;
            if (isAppException) {
                AppException appException = (AppException) exception;
                PromotionViewModel viewModel = fragment.getViewModel();
                Map<String, String> value = viewModel.getTextMap().getValue();

                // A missing text map or a missing key gives an empty button label.
                String buttonText = value != null ? value.get("popup_accepterrorapi_btn") : null;
                if (buttonText == null) {
                    buttonText = "";
                }
                ConfirmDialogHost.ConfirmDialogDefaults.showPromptWithDefaults(fragment, false, null, null, appException.message, null, buttonText, 23);
            } else {
                // This only forces a null check on the fragment before the default handler is
                // called.
                fragment.getClass();
                ErrorHandler.ErrorHandlerDefaults.showException(fragment, exception);
            }
        }
        return Unit.INSTANCE;
    }
}

package app.evcharging;

import al.Lazy;
import al.LazyKt;
import al.Unit;

import app.common.AppException;
import app.core.queue.ApiResultUtils;
import app.core.queue.Resource;
import app.ui.callbacks.TripEffectSupplier;
import app.ui4.Event;
import app.ui4.LiveDataExtensionsKt;

import ol.Lambda;

import nl.Function1;

import java.util.Map;

import net.zallerel.driver.app.ui.main.fragment.ev_charging.EVChargingFragment;
import net.zallerel.driver.base.ui.ConfirmDialogHost;
import net.zallerel.driver.base.ui.ErrorHandler;

/**
 * Observer for error events. It acts only when getContentIfNotHandled returns content and that
 * content is an error resource; everything else returns Unit with no effect.
 */
public final class EVChargingErrorHandler extends Lambda implements Function1 {
    public final EVChargingFragment fragment;

    public EVChargingErrorHandler(EVChargingFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p1) {
        Resource resource = (Resource) ((Event) p1).getContentIfNotHandled();
        if (resource != null) {
            EVChargingFragment fragment = this.fragment;
            // Translations are lazy, so they are only read when a dialog needs text.
            Lazy translations = LazyKt.lazy(new TripEffectSupplier(3, fragment));
            Resource.Error error = ApiResultUtils.asError(resource);
            if (error != null) {
                Throwable throwable = error.throwable;
                boolean isAppException = throwable instanceof AppException;
                if (isAppException) {
                    AppException exception = (AppException) throwable;
                    String code = exception.code;
                    // Code "3" shows no dialog. It is only stored in the view model's errorCode.
                    if ("3".equals(code)) {
                        LiveDataExtensionsKt.update(fragment.getViewModel().errorCode, code);
                        return Unit.INSTANCE;
                    }
                    // Code "9" shows a confirm dialog tagged "OFFLINE", with its message looked up
                    // by the exception's messageKey. Any missing text becomes an empty string.
                    if ("9".equals(code)) {
                        String title = (String) ((Map) translations.getValue()).get("charging_offlinepopup_title");
                        String titleText = title == null ? "" : title;
                        String message = (String) ((Map) translations.getValue()).get(exception.messageKey);
                        String messageText = message == null ? "" : message;
                        String confirm = (String) ((Map) translations.getValue()).get("charging_switchoffline_btn");
                        String confirmText = confirm == null ? "" : confirm;
                        String cancel = (String) ((Map) translations.getValue()).get("charging_noswitchoffline_btn");
                        String cancelText = cancel == null ? "" : cancel;
                        ConfirmDialogHost.DefaultImpls.showConfirmDialog$default(fragment, "OFFLINE", null, null, titleText, messageText, cancelText, confirmText, 8);
                        return Unit.INSTANCE;
                    }
                }
                // Other app exceptions get a single-button message dialog. Any other throwable
                // goes to the shared error handler.
                if (isAppException) {
                    String message = (String) ((Map) translations.getValue()).get(((AppException) throwable).messageKey);
                    String messageText = message == null ? "" : message;
                    String close = (String) ((Map) translations.getValue()).get("charging_intrippopupclose_btn");
                    String closeText = close == null ? "" : close;
                    ConfirmDialogHost.DefaultImpls.showMessageDialog$default(fragment, false, null, null, messageText, null, closeText, 23);
                } else {
                    ErrorHandler.DefaultImpls.handleError(fragment, throwable);
                }
            }
        }
        return Unit.INSTANCE;
    }
}

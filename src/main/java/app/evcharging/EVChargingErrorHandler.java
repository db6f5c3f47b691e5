/*
 * Consumes a one-shot event carrying a resource and, when it is an error, turns it into feedback
 * on the EV charging screen. Code 3 is stored in the view model's errorCode, and code 9 opens the
 * offline confirm dialog. Other app exceptions show a plain dialog with a translated message, and
 * any other throwable goes to showException. Translations come lazily from the view model, with an
 * empty map when none are loaded.
 */
package app.evcharging;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import app.common.AppException;
import app.core.queue.ApiResultUtils;
import app.core.queue.Resource;
import kotlin.collections.MapsKt;
import app.ui4.Event;
import app.ui4.LiveDataExtensionsKt;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import java.util.Map;

import net.zallerel.driver.app.ui.main.fragment.ev_charging.EVChargingFragment;
import net.zallerel.driver.base.ui.ConfirmDialogHost;
import net.zallerel.driver.base.ui.ErrorHandler;

public final class EVChargingErrorHandler extends Lambda implements Function1 {
    public final EVChargingFragment fragment;

    public EVChargingErrorHandler(EVChargingFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p1) {
        Resource resource = (Resource) ((Event) p1).consume();
        // A null from consume, or a resource that is not an error, ends the call with no effect.
        if (resource != null) {
            EVChargingFragment fragment = this.fragment;
            // Being lazy, translations are never read for code 3 or for a throwable that is not an
            // AppException.
            Lazy translations = LazyKt.lazy(() -> { Map texts = fragment.getViewModel().translations.getValue(); return texts == null ? MapsKt.emptyMap() : texts; });
            Resource.Error error = ApiResultUtils.asError(resource);
            if (error != null) {
                Throwable throwable = error.throwable;
                boolean isAppException = throwable instanceof AppException;
                if (isAppException) {
                    AppException exception = (AppException) throwable;
                    String code = exception.code;
                    // The constant is on the left, so a null code fails both checks and falls
                    // through to the generic dialog.
                    if ("3".equals(code)) {
                        fragment.getViewModel().errorCode.setValue(code);
                        return Unit.INSTANCE;
                    }
                    if ("9".equals(code)) {
                        String title = (String) ((Map) translations.getValue()).get("charging_offlinepopup_title");
                        String titleText = title == null ? "" : title;
                        // The exception message serves as a translation key, not as display text;
                        // an unknown key gives an empty message.
                        String message = (String) ((Map) translations.getValue()).get(exception.message);
                        String messageText = message == null ? "" : message;
                        String confirm = (String) ((Map) translations.getValue()).get("charging_switchoffline_btn");
                        String confirmText = confirm == null ? "" : confirm;
                        String cancel = (String) ((Map) translations.getValue()).get("charging_noswitchoffline_btn");
                        String cancelText = cancel == null ? "" : cancel;
                        // The OFFLINE tag identifies this confirm dialog; the no-switch text
                        // becomes its cancel label and the switch text its confirm label.
                        fragment.showConfirm(false, true, "OFFLINE", null, null, titleText, messageText, cancelText, confirmText);
                        return Unit.INSTANCE;
                    }
                }
                // Reached by app exceptions whose code is neither 3 nor 9.
                if (isAppException) {
                    String message = (String) ((Map) translations.getValue()).get(((AppException) throwable).message);
                    String messageText = message == null ? "" : message;
                    String close = (String) ((Map) translations.getValue()).get("charging_intrippopupclose_btn");
                    String closeText = close == null ? "" : close;
                    // The title is empty, and every missing translation falls back to an empty
                    // string.
                    fragment.showDialog(false, "", null, messageText, null, closeText);
                } else {
                    fragment.showException(throwable);
                }
            }
        }
        return Unit.INSTANCE;
    }
}

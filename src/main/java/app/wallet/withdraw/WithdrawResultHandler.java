/*
 * Body of an observer for the withdraw result. It consumes the Event and handles the Resource
 * inside. On success it navigates to the history destination and logs an analytics event. On error
 * it shows a prompt with the AppException's message, or hands any other throwable to the generic
 * exception display.
 */
package app.wallet.withdraw;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.common.AppException;
import app.core.queue.Resource;
import app.resources2.ResourceIds;
import app.ui4.Event;

import analytics.tracking.AnalyticsLogger;

import androidx.navigation.fragment.NavHostFragment;

import java.util.Map;

import net.zallerel.driver.app.ui.wallet.fragment.withdraw.WithdrawFragment;
import net.zallerel.driver.base.entity.WithdrawResponse;
import net.zallerel.driver.base.ui.ConfirmDialogHost;
import net.zallerel.driver.base.ui.ErrorHandler;



public final class WithdrawResultHandler extends Lambda implements Function1 {
    public final WithdrawFragment fragment;

    public WithdrawResultHandler(WithdrawFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // A null from consume() skips all handling, and the method just returns Unit.
        Resource<?> res = (Resource<?>) ((Event<?>) obj).consume();
        if (res != null) {
            if (res instanceof Resource.Success) {
                Resource.Success<WithdrawResponse> data = (Resource.Success<WithdrawResponse>) res;
                WithdrawResponse item = data.data;
                NavHostFragment.findNavController(fragment).navigate(ResourceIds.goToHistory, null, null);
                // The analytics event is logged after navigate returns, so if navigate throws,
                // nothing is logged.
                AnalyticsLogger.logAnalytics("withdraw_wallet_success");
            }
            // Success and Error are checked separately, so any other Resource subtype does
            // nothing.
            if (res instanceof Resource.Error) {
                Throwable t = ((Resource.Error) res).throwable;
                if (t instanceof AppException) {
                    AppException err = (AppException) t;
                    Map<String, String> strings = fragment.getViewModelOwner().getTextMap().getValue();
                    // If the text map is missing or has no popup_accepterrorapi_btn entry, the
                    // button label falls back to the empty string.
                    String btn = strings != null ? strings.get("popup_accepterrorapi_btn") : null;
                    if (btn == null) {
                        btn = "";
                    }
                    ConfirmDialogHost.ConfirmDialogDefaults.showPromptWithDefaults(fragment, false, null, null, err.message, null, btn, 23);
                } else {
                    ErrorHandler.ErrorHandlerDefaults.showException(fragment, t);
                }
            }
        }
        return Unit.INSTANCE;
    }
}

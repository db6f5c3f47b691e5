/*
 * Handles a Resource from a trip request. If it is an error whose AppException code is "4026", it
 * shows a non-cancelable confirm dialog keyed to opening the wallet. The texts come from a
 * language map supplied by TripSourceProvider and read lazily, so the map is built only when the
 * dialog is needed. Success results, other errors and other exception types show nothing and
 * return Unit.
 */
package app.trip.coroutines;

import androidx.fragment.app.FragmentActivity;

import androidx.core.os.BundleKt;
import app.ui.dialog.ConfirmDialogFragment;
import app.common.AppException;
import kotlin.jvm.functions.Function1;
import app.ui.callbacks.TripSourceProvider;
import app.core.queue.ApiResultUtils;
import app.core.queue.Resource;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.Unit;

import java.util.Map;

import net.zallerel.driver.app.ui.trip.TripActivity;
import kotlin.jvm.internal.Intrinsics;

public final class TopupPopupFunction extends Lambda implements Function1 {
    public final TripActivity activity;

    public TopupPopupFunction(TripActivity tripActivity) {
        super(1);
        this.activity = tripActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Resource resource = (Resource) obj;
        // The map is only computed on the 4026 path, and the four lookups below share that one
        // computed map.
        Lazy texts = LazyKt.lazy(new TripSourceProvider(1, this.activity));
        // A null resource fails here, before asError is called.
        Intrinsics.checkNotNull(resource);
        Resource.Error error = ApiResultUtils.asError(resource);
        // When asError gives null, nothing is shown.
        if (error != null) {
            FragmentActivity fragmentActivity = this.activity;
            Throwable throwable = error.throwable;
            if ((throwable instanceof AppException) && Intrinsics.areEqual(((AppException) throwable).code, "4026")) {
                String title = (String) ((Map) texts.getValue()).get("popup_requesttopup_title");
                // Missing keys become empty strings, so the dialog still opens with blank text
                // instead of failing.
                if (title == null) {
                    title = "";
                }
                String titleText = title;
                String message = (String) ((Map) texts.getValue()).get("popup_requestopup_des");
                if (message == null) {
                    message = "";
                }
                String messageText = message;
                String positive = (String) ((Map) texts.getValue()).get("popup_requesttopupconfirm_btn");
                if (positive == null) {
                    positive = "";
                }
                String positiveText = positive;
                String negative = (String) ((Map) texts.getValue()).get("popup_requesttopupcancel_btn");
                if (negative == null) {
                    negative = "";
                }
                String negativeText = negative;
                ConfirmDialogFragment confirmDialogFragment = new ConfirmDialogFragment();
                // PARAM_CANCEL false and the request key KEY_REQUEST_OPEN_WALLET travel in the
                // arguments along with the four texts; the same string is used as the fragment tag
                // in show.
                confirmDialogFragment.setArguments(BundleKt.bundleOf(new Pair("PARAM_CANCEL", Boolean.FALSE), new Pair("PARAM_KEY_REQUEST", "KEY_REQUEST_OPEN_WALLET"), new Pair("PARAM_TITLE", titleText), new Pair("PARAM_MESSAGE", messageText), new Pair("PARAM_NEGATIVE", negativeText), new Pair("PARAM_POSITIVE", positiveText)));
                confirmDialogFragment.show(fragmentActivity.getSupportFragmentManager(), "KEY_REQUEST_OPEN_WALLET");
            }
        }
        return Unit.INSTANCE;
    }
}

package app.trip.coroutines;

import android.os.BaseBundle;
import android.os.Bundle;

import androidx.compose.foundation.lazy.layout.r0_2;

import collections.CollectionUtils;
import coroutines.Continuation;
import flow.FlowCollector;
import io.BuildersKt;
import ui.ListUtils;
import stdlib.Unit;

import java.util.Map;

import net.zallerel.driver.app.ui.trip.TripActivity;
import net.zallerel.driver.base.entity.OrderDetail;
import net.zallerel.driver.base.entity.Service;
import net.zallerel.driver.base.ui.ConfirmDialogHost;

/**
 * Dispatches on the notification's type string. A missing or unlisted type does nothing.
 */
public final class TripNotificationCollector<T> implements FlowCollector {
    public final TripActivity activity;

    public TripNotificationCollector(TripActivity tripActivity) {
        this.activity = tripActivity;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        BaseBundle bundle = (Bundle) obj;
        String string = bundle.getString("type");
        if (string != null) {
            switch (string) {
                case "trip_fee_expired":
                    // Type stays null when there is no order detail or service. Then neither
                    // branch below runs, but the fee is still marked expired.
                    Object type = null;
                    OrderDetail orderDetail = this.activity.createViewModel().orderDetail.getValue();
                    if (orderDetail != null) {
                        Service service = orderDetail.getService();
                        type = service != null ? service.getType() : null;
                    }
                    this.activity.getPaymentViewModel().feeExpired.k(true);
                    // RIDE_HOUR retries pending uploads and RIDE_TAXI sends pending events. Other
                    // service types only get the expired flag.
                    if (CollectionUtils.contains((Iterable) ListUtils.listOf(Service.Type.RIDE_HOUR), type)) {
                        this.activity.createViewModel().retryPendingUploads();
                    } else if (CollectionUtils.contains((Iterable) ListUtils.listOf(Service.Type.RIDE_TAXI), type)) {
                        this.activity.createViewModel().sendPendingEvents();
                    }
                    break;

                case "trip_payment_invalid":
                    // The payment-failed handling is launched, not awaited, so this emit returns
                    // at once.
                    BuildersKt.launch(r0_2.f(this.activity), null, null, new TripActivityPaymentFailedCoroutine(this.activity, null), 3);
                    break;

                case "trip_update":
                    String body = bundle.getString("body");
                    // A trip_update without a body shows nothing.
                    if (body != null) {
                        String buttonText = null;
                        Map texts = (Map) this.activity.createViewModel().listLanguageLive.getValue();
                        if (texts != null) {
                            buttonText = (String) texts.get("popup_tripupdate_btn");
                        }
                        // A missing button text is shown as an empty label.
                        ConfirmDialogHost.ConfirmDialogDefaults.showPromptWithDefaults(activity, false, null, body, null, null, buttonText == null ? "" : buttonText, 27);
                    }
                    break;
            }
        }

        return Unit.INSTANCE;
    }
}

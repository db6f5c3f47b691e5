/*
 * Flow collector that reacts to notification bundles on the trip screen by switching on their
 * "type" string. trip_fee_expired marks payment as processing, then picks a follow-up by the
 * order's service type. trip_payment_invalid starts the payment-failed flow in the activity's
 * lifecycle scope. trip_update shows a prompt with the bundle's body. A null or unrecognized type
 * does nothing.
 */
package app.trip.coroutines;

import android.os.BaseBundle;
import android.os.Bundle;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.BuildersKt;
import ui.ListUtils;
import kotlin.Unit;

import java.util.Map;

import net.zallerel.driver.app.ui.trip.TripActivity;
import net.zallerel.driver.base.entity.OrderDetail;
import net.zallerel.driver.base.entity.Service;
import net.zallerel.driver.base.ui.ConfirmDialogHost;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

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
                    Object type = null;
                    // type stays null when there is no order detail or no service; processing is
                    // still set, but neither branch below runs.
                    OrderDetail orderDetail = this.activity.createViewModel().getOrderDetail().getValue();
                    if (orderDetail != null) {
                        Service service = orderDetail.getService();
                        type = service != null ? service.getType() : null;
                    }
                    this.activity.getPaymentViewModel().isProcessing().setValue(true);
                    // Each list holds one type, so this is an equality test: RIDE_HOUR retries
                    // pending uploads, RIDE_TAXI sends pending events, and any other type does
                    // neither.
                    if (CollectionsKt.contains((Iterable) ListUtils.listOf(Service.Type.RIDE_HOUR), type)) {
                        this.activity.createViewModel().retryPendingUploads();
                    } else if (CollectionsKt.contains((Iterable) ListUtils.listOf(Service.Type.RIDE_TAXI), type)) {
                        this.activity.createViewModel().sendPendingEvents();
                    }
                    break;

                case "trip_payment_invalid":
                    // The flow is launched, not awaited, so emit returns at once while the
                    // payment-failed work runs in the lifecycle scope.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> TripActivityPaymentFailedCoroutineKt.awaitPaymentFailed(this.activity, cont));
                    break;

                case "trip_update":
                    String body = bundle.getString("body");
                    // Without a body, no prompt is shown.
                    if (body != null) {
                        String buttonText = null;
                        Map texts = (Map) this.activity.createViewModel().getListLanguageLive().getValue();
                        if (texts != null) {
                            buttonText = (String) texts.get("popup_tripupdate_btn");
                        }
                        // A missing language map or missing key leaves the button label empty.
                        ConfirmDialogHost.ConfirmDialogDefaults.showPromptWithDefaults(activity, false, null, body, null, null, buttonText == null ? "" : buttonText, 27);
                    }
                    break;
            }
        }

        return Unit.INSTANCE;
    }
}

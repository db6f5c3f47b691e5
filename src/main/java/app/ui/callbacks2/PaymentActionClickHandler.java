/*
 * Handles taps on the payment screen's action items by comparing the item's id string against
 * three known ids. The expanded id flips the view model's expanded value. The surcharge id either
 * logs a click and opens the surcharge update screen, or, when the order explicitly disables
 * surcharges, logs a different click and shows a popup built from the view model's text map. The
 * promotion id logs a click and opens the promotion screen. Any other id does nothing, and every
 * path returns Unit.
 */
package app.ui.callbacks2;

import kotlin.Pair;
import kotlin.Unit;

import android.view.View;

import app.measurement.AnalyticsParams;
import app.resources2.ResourceIds;
import app.trip.items.NavigationHelper;
import app.ui4.JsonHelpers;
import app.ui4.LiveDataExtensionsKt;

import analytics.tracking.AnalyticsLogger;

import kotlin.collections.MapsKt;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.Map;

import net.zallerel.driver.app.ui.trip.fragment.payment.PaymentFragment;
import net.zallerel.driver.app.ui.trip.fragment.payment.PaymentViewModel;
import net.zallerel.driver.app.ui.trip.fragment.payment.adapter.ActionViewItem;
import net.zallerel.driver.base.entity.Fee;
import net.zallerel.driver.base.entity.OrderDetail;
import net.zallerel.driver.base.entity.Service;
import net.zallerel.driver.base.ui.ConfirmDialogHost;
import androidx.navigation.fragment.NavHostFragment;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentActionClickHandler extends Lambda implements Function2 {

    public final PaymentFragment fragment;

    public PaymentActionClickHandler(PaymentFragment paymentFragment) {
        super(2);
        this.fragment = paymentFragment;
    }

    @Override
    public final Object invoke(Object viewObject, Object itemObject) {
        View view = (View) viewObject;
        ActionViewItem actionViewItem = (ActionViewItem) itemObject;
        Intrinsics.checkNotNullParameter(view, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(actionViewItem, "item");
        PaymentFragment paymentFragment = this.fragment;
        // Read before the id is checked, but only the disabled-surcharge popup uses it; a null map
        // becomes empty, so each popup lookup then falls back to an empty string.
        Map map = (Map) paymentFragment.getViewModelOwner().getTextMap().getValue();
        if (map == null) {
            map = MapsKt.emptyMap();
        }
        if (Intrinsics.areEqual(actionViewItem.getId(), "ACTION_ID_EXPANDED")) {
            PaymentViewModel viewModelOwner = paymentFragment.getViewModelOwner();
            Object data = actionViewItem.getData();
            // Writes the negation of the item's boolean data. Data that is not a Boolean counts as
            // false, so for example data true gives false, while data false, null or a string
            // gives true.
            LiveDataExtensionsKt.setIfNotEqual(viewModelOwner.expanded, !JsonHelpers.booleanOrDefault((Boolean) (!(data instanceof Boolean) ? null : data), false));
        } else {
            if (Intrinsics.areEqual(actionViewItem.getId(), "ACTION_ID_SURCHARGE")) {
                OrderDetail surchargeDetail = (OrderDetail) paymentFragment.getViewModelOwner().orderDetail.getValue();
                // Only an explicit TRUE from getSurchargeDisable blocks the update screen. A null
                // order detail, or a flag that is null or FALSE, lets the tap through.
                if (surchargeDetail != null ? !Intrinsics.areEqual(surchargeDetail.getSurchargeDisable(), Boolean.TRUE) : true) {
                    OrderDetail orderDetail = (OrderDetail) paymentFragment.getViewModelOwner().orderDetail.getValue();
                    // The order detail is read again, and the analytics event needs it; when it is
                    // null the event is skipped but navigation still happens.
                    if (orderDetail != null) {
                        AnalyticsParams analyticsParams = new AnalyticsParams(9, 2);
                        analyticsParams.setSource(paymentFragment.getTripViewModel().getAnalyticsData());
                        analyticsParams.add(new Pair("screen", "update surcharge"));
                        analyticsParams.add(new Pair("component", "action button"));
                        analyticsParams.add(new Pair("action", "click"));
                        analyticsParams.add(new Pair("target", "add surcharge"));
                        String orderId = orderDetail.getId();
                        // Missing ids, service types and fee ids are logged as empty strings, so
                        // every pair carries a non-null string value.
                        if (orderId == null) {
                            orderId = "";
                        }
                        analyticsParams.add(new Pair("order_id", orderId));
                        // The status is dereferenced without a null check, so an order detail
                        // reaching this point must have a status.
                        String orderStatus = orderDetail.getStatus().getValue();
                        analyticsParams.add(new Pair("order_status", orderStatus));
                        Service.Type serviceType = orderDetail.getServiceType();
                        String serviceTypeValue = serviceType != null ? serviceType.getValue() : null;
                        if (serviceTypeValue == null) {
                            serviceTypeValue = "";
                        }
                        analyticsParams.add(new Pair("service_type", serviceTypeValue));
                        Fee fee = orderDetail.getFee();
                        String feeId;
                        if (fee != null) {
                            feeId = fee.getId();
                        } else {
                            feeId = null;
                        }
                        analyticsParams.add(new Pair<>("fee_id", feeId != null ? feeId : ""));
                        // All three branches log under the same event name, and only the screen,
                        // component and target pairs tell them apart.
                        AnalyticsLogger.logAnalytics("update_payment_method", (Pair[]) ((ArrayList) analyticsParams.pairs).toArray(new Pair[0]));
                    }
                    // Returning here keeps the disabled-surcharge branch below from also running
                    // for the same tap.
                    NavigationHelper.navigateWithSlideAnimation(NavHostFragment.findNavController(paymentFragment), ResourceIds.action_global_updateSurchargeFragment, null);
                    return Unit.INSTANCE;
                }
            }
            // Surcharge is disabled for this order: log the click and explain it in a popup.
            if (Intrinsics.areEqual(actionViewItem.getId(), "ACTION_ID_SURCHARGE")) {
                // Reached for a surcharge tap only when the flag read above was TRUE. Because the
                // value is read again, a null here skips the event but the popup still shows.
                OrderDetail orderDetail = (OrderDetail) paymentFragment.getViewModelOwner().orderDetail.getValue();
                if (orderDetail != null) {
                    AnalyticsParams analyticsParams = new AnalyticsParams(9, 2);
                    analyticsParams.setSource(paymentFragment.getTripViewModel().getAnalyticsData());
                    analyticsParams.add(new Pair("screen", "order billing"));
                    analyticsParams.add(new Pair("component", "add surcharge button"));
                    analyticsParams.add(new Pair("action", "click"));
                    analyticsParams.add(new Pair("target", "go to surcharge screen"));
                    String orderId = orderDetail.getId();
                    if (orderId == null) {
                        orderId = "";
                    }
                    analyticsParams.add(new Pair("order_id", orderId));
                    analyticsParams.add(new Pair("order_status", orderDetail.getStatus().getValue()));
                    Service.Type serviceType = orderDetail.getServiceType();
                    String serviceTypeValue = serviceType != null ? serviceType.getValue() : null;
                    if (serviceTypeValue == null) {
                        serviceTypeValue = "";
                    }
                    analyticsParams.add(new Pair("service_type", serviceTypeValue));
                    Fee fee = orderDetail.getFee();
                    String feeId;
                    if (fee != null) {
                        feeId = fee.getId();
                    } else {
                        feeId = null;
                    }
                    analyticsParams.add(new Pair<>("fee_id", feeId != null ? feeId : ""));
                    AnalyticsLogger.logAnalytics("update_payment_method", (Pair[]) ((ArrayList) analyticsParams.pairs).toArray(new Pair[0]));
                }
                // Each popup text is looked up by a fixed key, and a missing key gives an empty
                // string instead of null.
                String title = (String) map.get("popup_nosurcharge_title");
                if (title == null) {
                    title = "";
                }
                String description = (String) map.get("popup_nosurcharge_des");
                if (description == null) {
                    description = "";
                }
                String buttonText = (String) map.get("popup_nosurcharge_btn");
                ConfirmDialogHost.ConfirmDialogDefaults.showPromptWithDefaults(paymentFragment, true, null, title, description, null, buttonText != null ? buttonText : "", 18);
            } else if (Intrinsics.areEqual(actionViewItem.getId(), "ACTION_ID_PROMOTION")) {
                OrderDetail orderDetail = (OrderDetail) paymentFragment.getViewModelOwner().orderDetail.getValue();
                if (orderDetail != null) {
                    AnalyticsParams analyticsParams = new AnalyticsParams(9, 2);
                    analyticsParams.setSource(paymentFragment.getTripViewModel().getAnalyticsData());
                    analyticsParams.add(new Pair("screen", "order billing"));
                    analyticsParams.add(new Pair("component", "add promotion button"));
                    analyticsParams.add(new Pair("action", "click"));
                    analyticsParams.add(new Pair("target", "go to promotion screen"));
                    String orderId = orderDetail.getId();
                    // A null order id is logged as an empty string, the same as in the surcharge
                    // branches.
                    String orderIdValue = orderId != null ? orderId : "";
                    analyticsParams.add(new Pair("order_id", orderIdValue));
                    String orderStatus = orderDetail.getStatus().getValue();
                    analyticsParams.add(new Pair("order_status", orderStatus));
                    Service.Type serviceType = orderDetail.getServiceType();
                    String serviceTypeValue = serviceType != null ? serviceType.getValue() : null;
                    if (serviceTypeValue == null) {
                        serviceTypeValue = "";
                    }
                    analyticsParams.add(new Pair("service_type", serviceTypeValue));
                    Fee fee = orderDetail.getFee();
                    String feeId;
                    if (fee != null) {
                        feeId = fee.getId();
                    } else {
                        feeId = null;
                    }
                    analyticsParams.add(new Pair<>("fee_id", feeId != null ? feeId : ""));
                    AnalyticsLogger.logAnalytics("update_payment_method", (Pair[]) ((ArrayList) analyticsParams.pairs).toArray(new Pair[0]));
                }
                // Opens the promotion screen with a slide animation whether or not an order detail
                // was present to log.
                NavigationHelper.navigateWithSlideAnimation(NavHostFragment.findNavController(paymentFragment), ResourceIds.action_global_promotionFragment, null);
            }
        }
        // The expanded toggle, the popup, the promotion path and any unknown id all end here.
        return Unit.INSTANCE;
    }
}

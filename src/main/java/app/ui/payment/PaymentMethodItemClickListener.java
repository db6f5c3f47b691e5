package app.ui.payment;

import app.measurement.r3_2;

import al.n_2;
import al.q_2;

import analytics.tracking.AnalyticsLogger;

import android.view.View;

import androidx.fragment.app.y_2;

import bl.o_2;
import bl.u_2;
import bl.w_2;
import bl.x_2;

import app.ui.dialog.ConfirmVerticalDialogFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.zallerel.driver.app.ui.trip.TripGlobalViewModel;
import net.zallerel.driver.app.ui.trip.fragment.payment.method.PaymentMethodFragment;
import net.zallerel.driver.app.ui.trip.fragment.payment.method.adapters.PaymentMethodViewItem;
import net.zallerel.driver.app.ui.trip.view.payment.PaymentGlobalViewModel;
import net.zallerel.driver.base.entity.PaymentCode;
import net.zallerel.driver.base.entity.PaymentMethodResponse;

import nl.p_2;

import ol.k_2;
import ol.m_2;

import app.resources2.ResourceIds;

import util.JsonUtils;
import app.ui4.NavigationSlideKt;

/**
 * Handles a tap on a payment method. It logs analytics, then takes one of several paths based on
 * promotion support and payment type.
 */
public final class PaymentMethodItemClickListener extends m_2 implements p_2 {
    public final PaymentMethodFragment fragment;

    public PaymentMethodItemClickListener(PaymentMethodFragment paymentMethodFragment) {
        super(2);
        this.fragment = paymentMethodFragment;
    }

    @Override
    public final Object B(Object obj, Object obj2) {
        PaymentCode paymentCode;
        String code;
        View view = (View) obj;
        PaymentMethodViewItem paymentMethodViewItem = (PaymentMethodViewItem) obj2;
        k_2.g("view", view);
        k_2.g("item", paymentMethodViewItem);
        // Disabled items do nothing at all, not even logging.
        if (paymentMethodViewItem.isEnable()) {
            PaymentMethodFragment paymentMethodFragment = this.fragment;
            PaymentMethodResponse.PaymentType paymentType = null;
            // The selection is stored on the fragment and later read by the dialog result and
            // business card paths. It is null when the item data is not a PaymentMethodResponse.
            paymentMethodFragment.paymentMethodResponse = paymentMethodViewItem.getData() instanceof PaymentMethodResponse ? (PaymentMethodResponse) paymentMethodViewItem.getData() : null;
            Object json;
            try {
                json = JsonUtils.toJson(PaymentMethodResponse.class, paymentMethodFragment.paymentMethodResponse);
            } catch (Throwable th) {
                json = q_2.a(th);
            }
            // If serialization fails or returns null, the analytics event is still sent, with ""
            // as data.
            String jsonText = (String) (json instanceof al.p_2.a_2 ? null : json);
            if (jsonText == null) {
                jsonText = "";
            }
            AnalyticsLogger.log("Select Payment Method Click", new n_2<>("data", jsonText));
            r3_2 analyticsParams = new r3_2(6, 2);
            analyticsParams.b(((TripGlobalViewModel) paymentMethodFragment.tripGlobalViewModel.getValue()).buildAnalyticsParams());
            analyticsParams.a(new n_2<>("screen", "change payment method"));
            analyticsParams.a(new n_2<>("component", "item list"));
            analyticsParams.a(new n_2<>("action", "click"));
            com.google.firebase.messaging.k_2.c("target", "select payment method", analyticsParams);
            PaymentMethodResponse paymentMethodResponse = paymentMethodFragment.paymentMethodResponse;
            if (paymentMethodResponse == null || (paymentCode = paymentMethodResponse.paymentCode) == null || (code = paymentCode.code) == null) {
                code = "";
            }
            com.google.firebase.messaging.k_2.c("selected_payment_method", code, analyticsParams);
            ArrayList params = (ArrayList) analyticsParams.n;
            AnalyticsLogger.log("update_payment_method", (n_2[]) params.toArray(new n_2[params.size()]));
            List<String> supportedCodes = paymentMethodFragment.getViewModelOwner().paymentCodeSupportedPromotion.d();
            PaymentMethodResponse selectedResponse = paymentMethodFragment.paymentMethodResponse;
            // If the method code is not in the promotion-supported list, the user must confirm a
            // promotion reset first. A missing list and a null response both take this dialog
            // path.
            if (!u_2.E((Iterable) (supportedCodes == null ? w_2.n : supportedCodes), selectedResponse != null ? selectedResponse.methodCode : null)) {
                Map texts = paymentMethodFragment.getViewModelOwner().textMap.d();
                if (texts == null) {
                    texts = x_2.n;
                }
                String str = (String) texts.get("promotion_changepaymentpopup_title");
                if (str == null) {
                    str = "";
                }
                String str2 = (String) texts.get("promotion_changepaymentpopup_des");
                if (str2 == null) {
                    str2 = "";
                }
                String str3 = (String) texts.get("promotion_changepaymentpopup_btn");
                if (str3 == null) {
                    str3 = "";
                }
                String str4 = (String) texts.get("promotion_cancelchangepaymentpopup_btn");
                // The text for the cancel button (str4) comes before the text for the confirm
                // button (str3) in this call. The request key must match the one
                // PaymentMethodResultListener is registered for.
                ConfirmVerticalDialogFragment.Companion.newInstance(false, "RESET_PROMOTION_BEFORE_CHANGE_PAYMENT_METHOD", null, null, str, str2, str4 == null ? "" : str4, str3, null, null, false, 1796).n0(paymentMethodFragment.j(), "RESET_PROMOTION_BEFORE_CHANGE_PAYMENT_METHOD");
            } else {
                PaymentMethodResponse paymentMethodResponse2 = paymentMethodFragment.paymentMethodResponse;
                PaymentMethodResponse.PaymentType selectedType = paymentMethodResponse2 != null ? paymentMethodResponse2.getPaymentType() : null;
                PaymentMethodResponse.PaymentType businessCardType = PaymentMethodResponse.PaymentType.PHYSICAL_BUSINESS_CARD;
                // A physical business card goes to the option screen only when the QR business
                // card flag is exactly TRUE. Otherwise it falls through to the QR payment screen.
                if (selectedType == businessCardType && k_2.b(paymentMethodFragment.getViewModelOwner().qrBusinessCardEnabled.d(), Boolean.TRUE)) {
                    // The handler is registered before navigating. The
                    // "PHYSICAL_BUSINESS_CARD_OPTION" key sent as KEY_REQUEST must match this
                    // registration.
                    y_2.s(paymentMethodFragment, "PHYSICAL_BUSINESS_CARD_OPTION", new PaymentMethodClickHandler(paymentMethodFragment, 0));
                    NavigationSlideKt.navigateWithSlideAnimations(com.google.android.material.internal.g_2.b(paymentMethodFragment), ResourceIds.action_global_privoLiaFragment, y4.c_2.a(new n_2<>("KEY_REQUEST", "PHYSICAL_BUSINESS_CARD_OPTION")), 60);
                } else {
                    PaymentMethodResponse paymentMethodResponse3 = paymentMethodFragment.paymentMethodResponse;
                    PaymentMethodResponse.PaymentType[] posTypes = new PaymentMethodResponse.PaymentType[2];
                    posTypes[0] = PaymentMethodResponse.PaymentType.VN_PAY_POS;
                    posTypes[1] = businessCardType;
                    if (u_2.E((Iterable) o_2.o(posTypes), paymentMethodResponse3 != null ? paymentMethodResponse3.getPaymentType() : null)) {
                        NavigationSlideKt.navigateWithSlideAnimations(com.google.android.material.internal.g_2.b(paymentMethodFragment), ResourceIds.action_global_qrPaymentFragment, y4.c_2.a(new n_2<>("DATA", paymentMethodResponse3)), 60);
                    } else {
                        if ((paymentMethodResponse3 != null ? paymentMethodResponse3.getPaymentType() : null) != PaymentMethodResponse.PaymentType.QR) {
                            if (paymentMethodResponse3 != null) {
                                paymentType = paymentMethodResponse3.getPaymentType();
                            }
                            // Cash is the only type sent straight to the server. It uses the
                            // "CHANGE_PAYMENT_METHOD" key, which PaymentTransactionObserver
                            // filters on. Any other type, including a null response, takes the
                            // call below.
                            if (paymentType != PaymentMethodResponse.PaymentType.CASH) {
                                com.google.android.material.internal.g_2.b(paymentMethodFragment).m();
                            } else {
                                ((PaymentGlobalViewModel) paymentMethodFragment.paymentGlobalViewModel.getValue()).updatePaymentMethod("CHANGE_PAYMENT_METHOD", paymentMethodResponse3);
                            }
                        } else {
                            NavigationSlideKt.navigateWithSlideAnimations(com.google.android.material.internal.g_2.b(paymentMethodFragment), ResourceIds.action_global_vietQrPaymentFragment, y4.c_2.a(new n_2<>("DATA", paymentMethodResponse3)), 60);
                        }
                    }
                }
            }
        }
        return al.w_2.a;
    }
}

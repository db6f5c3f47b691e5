/*
 * Click handler for a payment method row; disabled rows do nothing. For an enabled row it stores
 * the row's data on the fragment as the selected response and logs two analytics events. If the
 * selected code is not in the promotion-supported list, it shows a confirmation dialog. Otherwise
 * the response type chooses among the action_global_privoLiaFragment screen, the QR payment
 * screen, the VietQR screen, an immediate cash update, or navigating back.
 */
package app.ui.payment;

import app.measurement.AnalyticsParams;

import kotlin.Pair;
import kotlin.ResultKt;

import analytics.tracking.AnalyticsLogger;

import android.view.View;

import androidx.fragment.app.FragmentKt;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import androidx.navigation.fragment.NavHostFragment;
import androidx.core.os.BundleKt;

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

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.resources2.ResourceIds;

import app.ui4.JsonHelpers;
import app.ui4.NavigationSlideKt;

public final class PaymentMethodItemClickListener extends Lambda implements Function2 {
    public final PaymentMethodFragment fragment;

    public PaymentMethodItemClickListener(PaymentMethodFragment paymentMethodFragment) {
        super(2);
        this.fragment = paymentMethodFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PaymentCode paymentCode;
        String code;
        View view = (View) obj;
        PaymentMethodViewItem paymentMethodViewItem = (PaymentMethodViewItem) obj2;
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(paymentMethodViewItem, "item");
        if (paymentMethodViewItem.isEnable()) {
            PaymentMethodFragment paymentMethodFragment = this.fragment;
            PaymentMethodResponse.PaymentType paymentType = null;
            // Data that is not a PaymentMethodResponse, including null, stores null; later reads
            // are null-safe and fall back to empty strings or null types.
            paymentMethodFragment.paymentMethodResponse = paymentMethodViewItem.getData() instanceof PaymentMethodResponse ? (PaymentMethodResponse) paymentMethodViewItem.getData() : null;
            Object json;
            try {
                // A serialization failure is caught and wrapped as a Result failure, so the click
                // event is still logged.
                json = JsonHelpers.toJson2(PaymentMethodResponse.class, paymentMethodFragment.paymentMethodResponse);
            } catch (Throwable th) {
                json = ResultKt.createFailure(th);
            }
            // A failure value is not a String, so it becomes null here and then an empty data
            // string below.
            String jsonText = (String) (json instanceof kotlin.Result.Failure ? null : json);
            if (jsonText == null) {
                jsonText = "";
            }
            AnalyticsLogger.logAnalytics("Select Payment Method Click", new Pair<>("data", jsonText));
            // Global trip parameters are spread in first, then the fixed screen, component, action
            // and target pairs, then the selected code.
            AnalyticsParams analyticsParams = new AnalyticsParams(6, 2);
            analyticsParams.addSpread(paymentMethodFragment.getGlobalViewModel().buildAnalyticsParams());
            analyticsParams.add(new Pair<>("screen", "change payment method"));
            analyticsParams.add(new Pair<>("component", "item list"));
            analyticsParams.add(new Pair<>("action", "click"));
            analyticsParams.add(new Pair<>("target", "select payment method"));
            PaymentMethodResponse paymentMethodResponse = paymentMethodFragment.paymentMethodResponse;
            // A null response, payment code or code each give an empty selected_payment_method.
            if (paymentMethodResponse == null || (paymentCode = paymentMethodResponse.getPaymentCode()) == null || (code = paymentCode.getCode()) == null) {
                code = "";
            }
            analyticsParams.add(new Pair<>("selected_payment_method", code));
            ArrayList params = analyticsParams.items;
            // The collected pairs are copied into an array for the vararg logging call.
            AnalyticsLogger.logAnalytics("update_payment_method", (Pair[]) params.toArray(new Pair[params.size()]));
            List<String> supportedCodes = paymentMethodFragment.getViewModelOwner().getPaymentCodeSupportedPromotion().getValue();
            PaymentMethodResponse selectedResponse = paymentMethodFragment.paymentMethodResponse;
            // A null supported list counts as empty, so the dialog is shown. For a supported list
            // of A and B, a selected code C takes the dialog path, while code A goes on to the
            // type checks.
            if (!CollectionsKt.contains((Iterable) (supportedCodes == null ? CollectionsKt.emptyList() : supportedCodes), selectedResponse != null ? selectedResponse.getCode() : null)) {
                // A missing text map or missing keys give empty strings, so the dialog still
                // opens, with blank texts.
                Map texts = paymentMethodFragment.getViewModelOwner().getTextMap().getValue();
                if (texts == null) {
                    texts = MapsKt.emptyMap();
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
                // Shown on the parent fragment manager, using the request key as its tag.
                ConfirmVerticalDialogFragment.ConfirmVerticalDialogArgs.INSTANCE.newInstance(false, "RESET_PROMOTION_BEFORE_CHANGE_PAYMENT_METHOD", "", null, str, str2, str4 == null ? "" : str4, str3, null, null, false).show(paymentMethodFragment.getParentFragmentManager(), "RESET_PROMOTION_BEFORE_CHANGE_PAYMENT_METHOD");
            } else {
                PaymentMethodResponse paymentMethodResponse2 = paymentMethodFragment.paymentMethodResponse;
                PaymentMethodResponse.PaymentType selectedType = paymentMethodResponse2 != null ? paymentMethodResponse2.getType() : null;
                PaymentMethodResponse.PaymentType businessCardType = PaymentMethodResponse.PaymentType.PHYSICAL_BUSINESS_CARD;
                // The QR business card flag must be exactly TRUE; with null or false, a physical
                // business card falls through to the QR payment branch below.
                if (selectedType == businessCardType && Intrinsics.areEqual(paymentMethodFragment.getViewModelOwner().getQrBusinessCardEnabled().getValue(), Boolean.TRUE)) {
                    // The listener is registered before navigating, so a result sent back under
                    // PHYSICAL_BUSINESS_CARD_OPTION reaches PaymentMethodClickHandler, built with
                    // selector 0.
                    FragmentKt.setFragmentResultListener(paymentMethodFragment, "PHYSICAL_BUSINESS_CARD_OPTION", new PaymentMethodClickHandler(paymentMethodFragment, 0));
                    NavigationSlideKt.navigateWithSlideAnimations(NavHostFragment.findNavController(paymentMethodFragment), ResourceIds.action_global_privoLiaFragment, BundleKt.bundleOf(new Pair<>("KEY_REQUEST", "PHYSICAL_BUSINESS_CARD_OPTION")), 60);
                } else {
                    PaymentMethodResponse paymentMethodResponse3 = paymentMethodFragment.paymentMethodResponse;
                    // A business card reaches this list only when the QR business card flag is not
                    // TRUE.
                    PaymentMethodResponse.PaymentType[] posTypes = new PaymentMethodResponse.PaymentType[2];
                    posTypes[0] = PaymentMethodResponse.PaymentType.VN_PAY_POS;
                    posTypes[1] = businessCardType;
                    if (CollectionsKt.contains((Iterable) CollectionsKt.listOf(posTypes), paymentMethodResponse3 != null ? paymentMethodResponse3.getType() : null)) {
                        // Point-of-sale and fallback business card types go to the QR payment
                        // screen with the response under DATA.
                        NavigationSlideKt.navigateWithSlideAnimations(NavHostFragment.findNavController(paymentMethodFragment), ResourceIds.action_global_qrPaymentFragment, BundleKt.bundleOf(new Pair<>("DATA", paymentMethodResponse3)), 60);
                    } else {
                        // A null response has a null type, which is neither QR nor CASH, so it
                        // ends in navigateUp.
                        if ((paymentMethodResponse3 != null ? paymentMethodResponse3.getType() : null) != PaymentMethodResponse.PaymentType.QR) {
                            if (paymentMethodResponse3 != null) {
                                paymentType = paymentMethodResponse3.getType();
                            }
                            if (paymentType != PaymentMethodResponse.PaymentType.CASH) {
                                // Any type not handled above, other than CASH, just returns to the
                                // previous screen.
                                NavHostFragment.findNavController(paymentMethodFragment).navigateUp();
                            } else {
                                // Cash is applied at once through the payment view model with the
                                // CHANGE_PAYMENT_METHOD key, without leaving this screen here.
                                paymentMethodFragment.getPaymentGlobalViewModel().updatePaymentMethod("CHANGE_PAYMENT_METHOD", paymentMethodResponse3);
                            }
                        } else {
                            // QR goes to the VietQR screen, again passing the response under DATA.
                            NavigationSlideKt.navigateWithSlideAnimations(NavHostFragment.findNavController(paymentMethodFragment), ResourceIds.action_global_vietQrPaymentFragment, BundleKt.bundleOf(new Pair<>("DATA", paymentMethodResponse3)), 60);
                        }
                    }
                }
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}

package inputphone;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

import analytics.tracking.AnalyticsLogger;

import app.base.viewmodel.BaseViewModel;
import app.core.queue.Resource;
/* Case 1 (PaymentMethodFragment, out with it): app.measurement.AnalyticsParams is not in the tree
import app.measurement.AnalyticsParams;
*/
import app.ui4.LiveDataExtensionsKt;
import app.voucher.glue.EnterVoucherCodeDialog;


import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.zallerel.driver.app.model.ElementUrlConfig;
import net.zallerel.driver.app.model.Item;
import net.zallerel.driver.app.ui.home.input_phone.InputPhoneFragment;
import net.zallerel.driver.app.ui.home.input_phone.InputPhoneViewModel;
import net.zallerel.driver.app.ui.home.input_phone.provider_sms.OTPProviderBottomSheetFragment;
import net.zallerel.driver.app.ui.home.input_phone.provider_sms.OTPProviderViewModel;
import net.zallerel.driver.app.ui.main.MainActivity;
/* SettingFragment: only case 3 names it, and that case stays out (see below)
import net.zallerel.driver.app.ui.main.fragment.setting.SettingFragment;
*/
import net.zallerel.driver.app.ui.main.fragment.setting.SettingViewModel;
import net.zallerel.driver.app.ui.trip.TripGlobalViewModel;
import net.zallerel.driver.app.ui.trip.fragment.payment.method.PaymentMethodFragment;
import net.zallerel.driver.app.ui.trip.fragment.promotion.PromotionFragment;
import net.zallerel.driver.app.ui.trip.fragment.promotion.PromotionViewModel;
import net.zallerel.driver.app.ui.trip.fragment.promotion.enter_voucher_code.EnterVoucherCodeViewModel;
import net.zallerel.driver.base.entity.Customer;
import net.zallerel.driver.base.entity.PaymentCode;
import net.zallerel.driver.base.entity.PaymentMethodResponse;
import kotlin.jvm.internal.Intrinsics;



/**
 * Single-argument callback shared by several screens. index picks the branch and fixes the runtime
 * types of both receiver and input. Every branch returns w_2.a.
 */
public final class PhoneViewModelAction extends Lambda implements Function1 {

    public final int index;
    public final Object receiver;

    public PhoneViewModelAction(int index, Object receiver) {
        super(1);
        this.index = index;
        this.receiver = receiver;
    }

    @Override
    public final Object invoke(Object input) {
        Unit unit = Unit.INSTANCE;
        Object receiver = this.receiver;
        switch (this.index) {
            case 0: {
                Resource resource = (Resource) input;
                InputPhoneFragment inputPhoneFragment = (InputPhoneFragment) receiver;
                InputPhoneViewModel viewModelOwner = inputPhoneFragment.getViewModelOwner();
                Intrinsics.checkNotNull(resource);
                LiveDataExtensionsKt.setIfNotEqual(viewModelOwner.countries, resource);
                return unit;
            }
            /* Case 1 (PaymentMethodFragment) needs AnalyticsParams, which the tree lacks; case 3 (SettingFragment's texts) is done by the screen's own mainEvent observer. Case 2 is the OTP provider sheet's former observer (the sheet's handleAction does its work now);
             * nothing in the build creates them.
            case 1: {
                Resource resource = (Resource) input;
                PaymentMethodFragment paymentMethodFragment = (PaymentMethodFragment) receiver;
                Intrinsics.checkNotNull(resource);
                boolean isSuccess = resource instanceof Resource.Success;
                // Analytics are sent only for a Success result whose data is a list of
                // PaymentMethodResponse.
                if (isSuccess) {
                    Object data = ((Resource.Success) resource).data;
                    List<? extends PaymentMethodResponse> list = (List) data;
                    ArrayList codes = new ArrayList();
                    for (PaymentMethodResponse paymentMethodResponse : list) {
                        PaymentCode paymentCode = paymentMethodResponse.paymentCode;
                        String code = null;
                        String currentCode = paymentCode != null ? paymentCode.code : null;
                        // A method counts only if its code is non-null and o_2.H returns false for
                        // it. Methods without a payment code are skipped.
                        if (currentCode != null && !StringsKt.isBlank(currentCode)) {
                            PaymentCode codeHolder = paymentMethodResponse.paymentCode;
                            if (codeHolder != null) {
                                code = codeHolder.code;
                            }
                            // This covers the second read of paymentCode coming back null, so the
                            // list never holds null.
                            if (code == null) {
                                code = "";
                            }
                            codes.add(code);
                        }
                    }
                    // Nothing is logged when no method has a usable code. Codes "cash" and "card"
                    // are sent as the single string "[cash, card]", from ArrayList.toString.
                    if (codes.size() > 0) {
                        AnalyticsParams analyticsParams = new AnalyticsParams(6, 2);
                        KProperty<Object>[] properties = PaymentMethodFragment.delegatedProperties;
                        // Trip-wide parameters go first. The four fixed screen, component, action
                        // and target pairs follow them.
                        analyticsParams.addAll(((TripGlobalViewModel) paymentMethodFragment.tripGlobalViewModel.getValue()).buildAnalyticsParams());
                        analyticsParams.add(new Pair<>("screen", "change payment method"));
                        analyticsParams.add(new Pair<>("component", "item list"));
                        analyticsParams.add(new Pair<>("action", "view"));
                        analyticsParams.add(new Pair<>("target", "view list payment method"));
                        analyticsParams.add(new Pair<>("payment_methods", String.valueOf(codes)));
                        ArrayList pairs = (ArrayList) analyticsParams.pairs;
                        // The pairs are copied into an array in the order they were added.
                        AnalyticsLogger.logAnalytics("update_payment_method", (Pair[]) pairs.toArray(new Pair[pairs.size()]));
                    }
                }
                // paymentMethods is updated for every resource, including non-success ones and
                // those that logged nothing.
                LiveDataExtensionsKt.setIfNotEqual(paymentMethodFragment.getViewModelOwner().paymentMethods, resource);
                return unit;
            }
            case 2: {
                Resource resource = (Resource) input;
                OTPProviderBottomSheetFragment otpFragment = (OTPProviderBottomSheetFragment) receiver;
                OTPProviderViewModel otpViewModel = (OTPProviderViewModel) otpFragment.otpViewModel.getValue();
                Intrinsics.checkNotNull(resource);
                LiveDataExtensionsKt.setIfNotEqual(otpViewModel.providerSmsList, resource);
                return unit;
            }
            case 3: {
                // The map is passed unchanged to sendText.
                Map<String, ? extends String> map = (Map) input;
                SettingFragment settingFragment = (SettingFragment) receiver;
                BaseViewModel settingViewModel = (SettingViewModel) settingFragment.settingViewModel.getValue();
                Intrinsics.checkNotNull(map);
                settingViewModel.sendText(map);
                return unit;
            }
            */
            case 4: {
                Customer customer = (Customer) input;
                PromotionFragment promotionFragment = (PromotionFragment) receiver;
                PromotionViewModel promotionViewModel = promotionFragment.getViewModelOwner();
                Intrinsics.checkNotNull(customer);
                LiveDataExtensionsKt.setIfNotEqual(promotionViewModel.customer, customer);
                return unit;
            }
            /* Case 5 is MainActivity's (MainActivity keeps nearbyItems itself); nothing in the build creates it.
            case 5: {
                Resource resource = (Resource) input;
                MainActivity mainActivity = (MainActivity) receiver;
                Intrinsics.checkNotNull(resource);
                boolean isSuccess = resource instanceof Resource.Success;
                // Non-success results leave nearbyItems as it was. A success with no config or no
                // data list stores an empty list, never null.
                if (isSuccess) {
                    Object data = ((Resource.Success) resource).data;
                    ElementUrlConfig elementUrlConfig = (ElementUrlConfig) data;
                    List<Item> items = elementUrlConfig != null ? elementUrlConfig.data : null;
                    if (items == null) {
                        items = new ArrayList<>();
                    }
                    mainActivity.nearbyItems = items;
                }
                return unit;
            }
            */
            // Every index outside 0 to 5 lands here and treats input as the voucher code string.
            default: {
                String voucherCode = (String) input;
                EnterVoucherCodeDialog enterVoucherCodeDialog = (EnterVoucherCodeDialog) receiver;
                EnterVoucherCodeViewModel voucherViewModel = enterVoucherCodeDialog.getVoucherViewModel();
                Intrinsics.checkNotNull(voucherCode);
                LiveDataExtensionsKt.setIfNotEqual(voucherViewModel.promotionId, voucherCode);
                return unit;
            }
        }
    }
}

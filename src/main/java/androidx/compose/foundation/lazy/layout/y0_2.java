package androidx.compose.foundation.lazy.layout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import app.chat.adapter.ChatAdapter;
import app.chat.model.ChatMessage2;
import app.ui4.Event;
import app.ui4.LiveDataExtensionsKt;
import net.zallerel.driver.app.ui.chat.view.chat_screen.ChatFragment;
import net.zallerel.driver.app.ui.home.input_phone.InputPhoneFragment;
import net.zallerel.driver.app.ui.home.input_phone.InputPhoneViewModel;
import net.zallerel.driver.app.ui.home.input_phone.provider_sms.OTPProviderBottomSheetFragment;
import net.zallerel.driver.app.ui.home.input_phone.provider_sms.OTPProviderViewModel;
import net.zallerel.driver.app.ui.trip.fragment.payment.method.PaymentMethodFragment;
import net.zallerel.driver.app.ui.trip.fragment.promotion.PromotionFragment;
import net.zallerel.driver.app.ui.trip.fragment.promotion.PromotionViewModel;
import net.zallerel.driver.app.ui.trip.fragment.promotion.enter_voucher_code.EnterVoucherCodeViewModel;
import net.zallerel.driver.app.ui.trip.fragment.view.go_home.GoHomeViewModel;
import net.zallerel.driver.app.ui.trip.view.payment.PaymentGlobalViewModel;
import net.zallerel.driver.base.entity.Customer;
import net.zallerel.driver.base.entity.OrderDetail;
import net.zallerel.driver.base.entity.PaymentMethodResponse;
import net.zallerel.driver.base.entity.chat.model.ChatMessage;
import app.core.queue.Resource;
import app.base.viewmodel.BaseViewModel;
import app.voucher.glue.EnterVoucherCodeDialog;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

// Several single-argument callbacks share this class; o selects which one runs.
public final class y0_2 extends Lambda implements Function1 {
    public final int o;
    public final Object p;

    public y0_2(int variant, Object target) {
        super(1);
        this.o = variant;
        this.p = target;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.o) {
            /* Case 0 (LazyLayout's key-index lookup): library lambda merged in by R8; the served jar holds its own copy
            case 0:
                Object state = ((x0_2) this.p).A.e();
                z_2 itemProvider = (z_2) state;
                int itemCount = itemProvider.h();
                int index = 0;
                // This is a linear scan for the first index whose b(index) equals value. It yields
                // -1 when nothing matches or the provider is empty. b must not return null for any
                // index below h(), or equals throws.
                while (true) {
                    if (index < itemCount) {
                        if (itemProvider.b(index).equals(value)) {
                            break;
                        } else {
                            index++;
                        }
                    } else {
                        index = -1;
                        break;
                    }
                }
                return Integer.valueOf(index);
            */
            case 1:
                Pair inputPhonePair = (Pair) value;
                Object inputPhoneKey = inputPhonePair.getFirst();
                // Only the INPUT_PHONE key is handled; other events are left unconsumed.
                if (Intrinsics.areEqual(inputPhoneKey, "INPUT_PHONE")) {
                    InputPhoneViewModel inputPhoneViewModel = ((InputPhoneFragment) this.p).getViewModel();
                    Resource resource = (Resource) ((Event) inputPhonePair.getSecond()).consume();
                    // A null from consume leaves otpState untouched.
                    if (resource != null) {
                        LiveDataExtensionsKt.setIfNotEqual(inputPhoneViewModel.otpState, resource);
                    }
                }
                return Unit.INSTANCE;
            /* Case 2 (PaymentMethodFragment's reset-promotion result): PaymentMethodFragment.kt resets the promotion with its own listener, so nothing in the build creates it. Case 3 is the OTP provider sheet's former
             * observer (the sheet sends its texts itself now); nothing in the build creates it.
            case 2:
                Pair paymentPair = (Pair) value;
                Object paymentKey = paymentPair.getFirst();
                Object matchedKey = (String) paymentKey;
                // The set holds a single key, so only that key gets past this check. A non-String
                // key already fails the cast above.
                if (!SetsKt.setOf("RESET_PROMOTION_BEFORE_CHANGE_PAYMENT_METHOD").contains(matchedKey)) {
                    matchedKey = null;
                }
                if (((String) matchedKey) != null) {
                    // The event is consumed before the checks run. A non-Success result or a
                    // missing paymentMethodResponse therefore drops it without updating the
                    // payment method.
                    Resource paymentResource = (Resource) ((Event) paymentPair.getSecond()).consume();
                    if (paymentResource != null) {
                        PaymentMethodFragment paymentMethodFragment = (PaymentMethodFragment) this.p;
                        PaymentMethodResponse paymentMethodResponse = paymentMethodFragment.paymentMethodResponse;
                        if (paymentMethodResponse != null && (paymentResource instanceof Resource.Success)) {
                            Pair resultPair = (Pair) ((Resource.Success) paymentResource).data;
                            ((PaymentGlobalViewModel) paymentMethodFragment.paymentGlobalViewModel.getValue()).updatePaymentMethod("CHANGE_PAYMENT_METHOD", paymentMethodResponse);
                        }
                    }
                }
                return Unit.INSTANCE;
            case 3:
                Map map = (Map) value;
                BaseViewModel otpViewModel = (OTPProviderViewModel) ((OTPProviderBottomSheetFragment) this.p).otpViewModel.getValue();
                Intrinsics.checkNotNull(map);
                otpViewModel.sendText(map);
                return Unit.INSTANCE;
            */
            case 4:
                ChatMessage updatedMessage = (ChatMessage) value;
                ChatAdapter chatAdapter = ((ChatFragment) this.p).chatAdapterFactory;
                Number foundIndex = null;
                // adapterDirect must be set before this callback fires; otherwise this path throws
                // instead of searching.
                if (chatAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapterDirect");
                    throw null;
                }
                // The index counts every item, including non-ChatMessage ones, so it matches the
                // adapter position. Only the first ChatMessage with an equal time is replaced.
                ArrayList items = chatAdapter.items;
                Iterator iterator = items.iterator();
                int messageIndex = 0;
                while (true) {
                    if (!iterator.hasNext()) {
                        messageIndex = -1;
                        break;
                    }
                    ChatMessage2 item = (ChatMessage2) iterator.next();
                    // With a null updatedMessage this matches against a null time, but nothing is
                    // replaced below.
                    if ((item instanceof ChatMessage) && Intrinsics.areEqual(((ChatMessage) item).time, updatedMessage != null ? updatedMessage.time : null)) {
                        break;
                    }
                    messageIndex++;
                }
                Number boxedIndex = messageIndex;
                if (messageIndex != -1) {
                    foundIndex = boxedIndex;
                }
                if (foundIndex != null) {
                    int position = foundIndex.intValue();
                    if (updatedMessage != null) {
                        items.set(position, updatedMessage);
                        // sended equal to TRUE picks payload 1004; false or null picks 1006.
                        if (Intrinsics.areEqual(updatedMessage.sended, Boolean.TRUE)) {
                            chatAdapter.notifyItemChanged(position, 1004);
                        } else {
                            chatAdapter.notifyItemChanged(position, 1006);
                        }
                    }
                }
                return Unit.INSTANCE;
            /* Case 5 is PromotionFragment's former order observer (PromotionFragment sets its view model's order itself); nothing in the build creates it.
            case 5:
                OrderDetail orderDetail = (OrderDetail) value;
                PromotionViewModel promotionViewModel = ((PromotionFragment) this.p).getViewModel();
                Intrinsics.checkNotNull(orderDetail);
                promotionViewModel.orderDetail.k(orderDetail);
                return Unit.INSTANCE;
            */
            case 6:
                Customer customer = (Customer) value;
                EnterVoucherCodeViewModel voucherViewModel = ((EnterVoucherCodeDialog) this.p).getVoucherViewModel();
                Intrinsics.checkNotNull(customer);
                LiveDataExtensionsKt.setIfNotEqual(voucherViewModel.customer, customer);
                return Unit.INSTANCE;
            /* Case 7 (Compose's semantics-node search): library lambda merged in by R8; the served jar holds its own copy.
            case 7:
                // Takes the first node with D set, then any later node with both C and D set.
                v2.r_2 node = (v2.r_2) value;
                Ref.ObjectRef objectRef = (Ref.ObjectRef) this.p;
                Object current = objectRef.element;
                if (current == null && node.D) {
                    objectRef.element = node;
                } else if (current != null) {
                    boolean matchesC = node.C;
                    boolean matchesD = node.D;
                    if (matchesC && matchesD) {
                        objectRef.element = node;
                    }
                }
                // TRUE is returned whether or not the node was taken.
                return Boolean.TRUE;
            */
            default:
                OrderDetail goHomeOrderDetail = (OrderDetail) value;
                ((GoHomeViewModel) this.p).getOrderDetail().setValue(goHomeOrderDetail);
                return Unit.INSTANCE;
        }
    }
}

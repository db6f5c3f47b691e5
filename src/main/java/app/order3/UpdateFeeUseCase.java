/*
 * Builds a payment-transaction request from an order, optional taxi ride-end data and a payment
 * method, then returns whatever OrderRepository.createPaymentTransaction returns, result or
 * suspension marker. Param bundles the inputs with value-style equals, hashCode and toString.
 * execute turns missing order, path and payment fields into empty strings, and decides which
 * customer and promo fields to send.
 */
package app.order3;

import app.order4.OrderRepository;

import kotlin.coroutines.Continuation;

import net.zallerel.driver.base.entity.OrderDetail;
import net.zallerel.driver.base.entity.Path;
import net.zallerel.driver.base.entity.PaymentMethodResponse;
import net.zallerel.driver.base.entity.RideTaxiEnd;
import net.zallerel.driver.base.entity.Service;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

public final class UpdateFeeUseCase {
    public final OrderRepository orderRepository;

    public UpdateFeeUseCase(OrderRepository orderRepository) {

        Intrinsics.checkNotNullParameter(orderRepository, "orderRepository");

        this.orderRepository = orderRepository;
    }

    /**
     * Requires param.order to be non-null, since its service type and id are read directly; Param
     * already checks paymentMethod.
     */
    public final Object execute(Param param, Continuation<Object> suspendLambda) {
        String promoCode;
        String customerId;
        String customerPhoneNumber;
        OrderDetail orderDetail = param.order;
        // Ride details only apply to taxi rides
        RideTaxiEnd rideTaxiEnd = orderDetail.getServiceType() == Service.Type.RIDE_TAXI ?
                param.rideTaxiEnd : null;
        boolean promoBlank = false;
        RideTaxiEnd.PromoInfo promoInfo = rideTaxiEnd != null ? rideTaxiEnd.getPromoInfo() : null;
        // Only a successfully applied promo code is sent
        if (promoInfo == null || (promoCode = promoInfo.getPromoCode()) == null || !Intrinsics.areEqual(promoInfo.isSuccess(), Boolean.TRUE)) {
            // isSuccess is compared with Boolean.TRUE, so a null or false flag drops the code just
            // as a missing one does.
            promoCode = null;
        }
        // The customer id is sent only for a taxi ride that carries one, and is withheld when the
        // accepted promo code is blank. For example, an accepted code of spaces gives a null id,
        // while a code of SAVE5 or no promo keeps it.
        String resolvedCustomerId = (rideTaxiEnd == null || (customerId = rideTaxiEnd.getCustomerId()) == null) ? null : (promoCode != null && StringsKt.isBlank(promoCode)) ? null : customerId;
        String customerPhone = null;
        // The phone number follows the same rule: it must be present on the taxi ride data and not
        // be paired with a blank accepted promo code.
        if (rideTaxiEnd != null && (customerPhoneNumber = rideTaxiEnd.getCustomerPhoneNumber()) != null) {
            if (promoCode != null && StringsKt.isBlank(promoCode)) {
                promoBlank = true;
            }
            customerPhone = promoBlank ? null : customerPhoneNumber;
        }
        // A missing order id, path id, payment method code or payment id is replaced by an empty
        // string. Customer id, phone and promo code stay nullable.
        String id = orderDetail.getId();
        if (id == null) {
            id = "";
        }
        Path currentPath = orderDetail.getCurrentPath();
        String pathId = currentPath != null ? currentPath.getId() : null;
        PaymentMethodResponse paymentMethodResponse = param.paymentMethod;
        // The payment method code fills the method-id argument, and the response's id fills the
        // payment-type argument.
        String paymentMethodId = paymentMethodResponse.getPaymentMethodCode();
        String paymentMethodIdOrEmpty = paymentMethodId == null ? "" : paymentMethodId;
        String paymentType = paymentMethodResponse.getId();
        // The coordinates are boxed as Double for the repository, and the continuation is passed
        // through so the repository may suspend.
        return this.orderRepository.createPaymentTransaction(
                param.feeId,
                id,
                pathId == null ? "" : pathId,
                new Double(param.latitude),
                new Double(param.longitude),
                resolvedCustomerId,
                customerPhone,
                paymentMethodIdOrEmpty,
                paymentType == null ? "" : paymentType,
                promoCode,
                suspendLambda);
    }

    /**
     * Immutable input for execute. Only paymentMethod is null-checked on construction, but
     * hashCode also dereferences feeId and order, so those must be non-null too.
     */
    public static final class Param {
        public final String feeId;
        public final OrderDetail order;
        public final RideTaxiEnd rideTaxiEnd;
        public final PaymentMethodResponse paymentMethod;
        public final double latitude;
        public final double longitude;

        public Param(String feeId, OrderDetail orderDetail, RideTaxiEnd rideTaxiEnd, PaymentMethodResponse paymentMethodResponse, double latitude, double longitude) {
            Intrinsics.checkNotNullParameter(paymentMethodResponse, "paymentMethod");
            this.feeId = feeId;
            this.order = orderDetail;
            this.rideTaxiEnd = rideTaxiEnd;
            this.paymentMethod = paymentMethodResponse;
            this.latitude = latitude;
            this.longitude = longitude;
        }

        /**
         * Coordinates use Double.compare, so NaN equals NaN but 0.0 and -0.0 differ, matching the
         * bit patterns hashCode folds.
         */
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Param)) {
                return false;
            }
            Param param = (Param) obj;
            if (!Intrinsics.areEqual(this.feeId, param.feeId)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.order, param.order)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.rideTaxiEnd, param.rideTaxiEnd)) {
                return false;
            }
            return Intrinsics.areEqual(this.paymentMethod, param.paymentMethod) &&
                    Double.compare(this.latitude, param.latitude) == 0 &&
                    Double.compare(this.longitude, param.longitude) == 0;
        }

        /**
         * Chains the fields with multiplier 31, uses 0 for a null rideTaxiEnd, and folds each
         * coordinate's 64 bits into an int by XOR of the high and low halves.
         */
        public final int hashCode() {
            int hashCode = (this.order.hashCode() + (this.feeId.hashCode() * 31)) * 31;
            RideTaxiEnd rideTaxiEnd = this.rideTaxiEnd;
            int hashCode2 = (this.paymentMethod.hashCode() + ((hashCode + (rideTaxiEnd == null ? 0 : rideTaxiEnd.hashCode())) * 31)) * 31;
            long doubleToLongBits = Double.doubleToLongBits(this.latitude);
            long doubleToLongBits2 = Double.doubleToLongBits(this.longitude);
            return ((((int) (doubleToLongBits ^ (doubleToLongBits >>> 32))) + hashCode2) * 31) + ((int) (doubleToLongBits2 ^ (doubleToLongBits2 >>> 32)));
        }

        public final String toString() {
            return "Param(feeId=" + this.feeId + ", order=" + this.order + ", rideTaxiEnd=" + this.rideTaxiEnd + ", paymentMethod=" + this.paymentMethod + ", latitude=" + this.latitude + ", longitude=" + this.longitude + ")";
        }
    }
}

package app.order3

import net.zallerel.driver.base.entity.Payment
import net.zallerel.driver.base.entity.PaymentSurcharge

/** The payment detail that the ride-end and fee use cases return (OrderRepository.getPaymentDetail). */
typealias PaymentDetail = Payment

/** One surcharge of an order's fee, as FeeUpdateUseCase sends it. */
typealias ServiceFee = PaymentSurcharge

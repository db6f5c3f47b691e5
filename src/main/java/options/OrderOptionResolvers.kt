package options

import net.zallerel.driver.base.entity.OrderDetail

/** The payment method an order offer shows as its option chip. */
class OrderOptionResolver(private val orderDetail: OrderDetail) : () -> OrderDetail.PaymentMethod {
    override fun invoke(): OrderDetail.PaymentMethod = orderDetail.paymentMethod
}

/** The payment chip's text from the translations. */
class OrderOptionTextResolver(
    private val texts: Map<String, String>,
    private val type: Lazy<OrderDetail.PaymentMethod>,
) : () -> String? {
    override fun invoke(): String? = when (type.value) {
        OrderDetail.PaymentMethod.CASH -> texts["acceptorder_cash_label"]
        OrderDetail.PaymentMethod.PHYSICAL_BUSINESS_CARD -> texts["acceptorder_bizcard_label"]
        OrderDetail.PaymentMethod.CARD -> texts["acceptorder_atmcard_label"]
        OrderDetail.PaymentMethod.QR -> texts["acceptorder_vietqr_label"]
        else -> texts["acceptorder_cashless_label"]
    }
}

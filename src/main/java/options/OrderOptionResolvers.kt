package options

import net.zallerel.driver.app.ui.adapters.OptionViewItem
import net.zallerel.driver.base.entity.OrderDetail

/** The payment method an order offer shows as its option chip. */
class OrderOptionResolver(private val orderDetail: OrderDetail) : () -> OrderDetail.PaymentMethod {
    override fun invoke(): OrderDetail.PaymentMethod = orderDetail.paymentMethod
}

/** How the payment chip is drawn: QR enabled only, card enabled and selected, POS and business card selected but disabled. */
class OrderOptionLevelResolver(private val type: Lazy<OrderDetail.PaymentMethod>) : () -> OptionViewItem.Level? {
    override fun invoke(): OptionViewItem.Level? = when (type.value) {
        OrderDetail.PaymentMethod.QR -> OptionViewItem.Level.LEVEL_3
        OrderDetail.PaymentMethod.CARD -> OptionViewItem.Level.LEVEL_1
        OrderDetail.PaymentMethod.VN_PAY_POS,
        OrderDetail.PaymentMethod.PHYSICAL_BUSINESS_CARD -> OptionViewItem.Level.LEVEL_2
        else -> null
    }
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

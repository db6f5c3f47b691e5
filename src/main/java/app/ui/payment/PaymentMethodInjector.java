package app.ui.payment;

/** The fragment component as InjectablePaymentMethodBaseFragment sees it: PaymentMethodFragment has no injected members. */
public interface PaymentMethodInjector {
}

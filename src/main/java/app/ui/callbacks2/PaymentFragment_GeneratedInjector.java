package app.ui.callbacks2;

/** The fragment component as InjectableFragment sees it: PaymentFragment has no injected members. */
public interface PaymentFragment_GeneratedInjector {
}

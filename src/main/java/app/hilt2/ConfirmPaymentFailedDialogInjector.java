package app.hilt2;

/** The fragment component as HiltDataBindingFragment sees it: ConfirmPaymentFailedDialog has no injected members. */
public interface ConfirmPaymentFailedDialogInjector {
}

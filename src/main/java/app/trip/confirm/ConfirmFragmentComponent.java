package app.trip.confirm;

/** The fragment component as HiltInjectedFragment sees it: ConfirmCustomerFragment has no injected members. */
public interface ConfirmFragmentComponent {
}

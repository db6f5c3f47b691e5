package app.trip.promotion;

/** The fragment component as HiltBaseFragment sees it: InputCustomerPhoneDialog has no injected members. */
public interface FragmentComponentEntryPoint {
}

package app.trip.cancel;

/** The fragment component as BaseCancelFragment sees it: CancelTripFragment has no injected members. */
public interface FragmentInjector {
}

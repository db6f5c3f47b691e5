package app.ui.triproad;

/** The fragment component as HiltBaseTripFragment sees it: TripRoadFragment has no injected members. */
public interface TripRoadFragmentInjector {
}

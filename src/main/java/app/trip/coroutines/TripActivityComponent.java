package app.trip.coroutines;

/** The activity component as TripActivityInjector sees it: TripActivity has no injected members. */
public interface TripActivityComponent {
}

package app.ui.parking;

/** The activity component as ParkingActivityInjector sees it: ParkingActivity has no injected members. */
public interface ParkingActivityComponent {
}

package app.ui.parking2;

/** The fragment component as DetailParkingHiltFragment sees it: DetailParkingFragment has no injected members. */
public interface DetailParkingFragmentInjector {
}

package app.parking;

/** The fragment component as HiltBaseFragment sees it: DetailChargeFragment has no injected members. */
public interface DetailChargeFragmentInjector {
}

package trip.surcharge;

/** The fragment component as SurchargeFragmentBase sees it: SurchargeFragment has no injected members. */
public interface SurchargeFragmentComponent {
}

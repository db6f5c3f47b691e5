package app.ride.confirm;

/** The fragment component as HiltBindingFragmentBase sees it: RideRoadConfirmDialog has no injected members. */
public interface RideRoadConfirmDialogInjector {
}

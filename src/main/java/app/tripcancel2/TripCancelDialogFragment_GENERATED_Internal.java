package app.tripcancel2;

/** The fragment component as CancelDialogFragmentBase sees it: TripCancelDialogFragment has no injected members. */
public interface TripCancelDialogFragment_GENERATED_Internal {
}

package app.ui.dialog;

/** The fragment component as HiltBindingFragment sees it: ConfirmDialogFragment has no injected members. */
public interface BearingLiveDataHolder {
}

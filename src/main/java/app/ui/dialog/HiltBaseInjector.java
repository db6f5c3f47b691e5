package app.ui.dialog;

/** The fragment component as HiltBindingBaseFragment sees it: ConfirmVerticalDialogFragment has no injected members. */
public interface HiltBaseInjector {
}

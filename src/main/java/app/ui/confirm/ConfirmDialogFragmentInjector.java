package app.ui.confirm;

/** The fragment component as BaseHiltFragment sees it: ConfirmDialogFragment has no injected members. */
public interface ConfirmDialogFragmentInjector {
}

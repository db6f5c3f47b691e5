package app.ui.account;

/** The fragment component as HiltFragment sees it: LogoutConfirmDialogFragment has no injected members. */
public interface LogoutConfirmDialogComponent {
}

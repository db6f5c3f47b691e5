package app.deeplink;

/** The fragment component as HiltFragment sees it: ConfirmShareLocationDialog has no injected members. */
public interface ConfirmShareLocationDialogInjector {
}

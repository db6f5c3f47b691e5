package app.beltadex;

/** The fragment component as InjectableFragment sees it. */
public interface BeltaDexTimeoutDialogFragmentInjector {
}

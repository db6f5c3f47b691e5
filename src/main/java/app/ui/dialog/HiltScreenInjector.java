package app.ui.dialog;

/** The fragment component as HiltBindingScreenFragment sees it: LoadingDialogFragment has no injected members. */
public interface HiltScreenInjector {
}

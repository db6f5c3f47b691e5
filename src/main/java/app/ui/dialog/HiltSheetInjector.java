package app.ui.dialog;

/** The fragment component as HiltBindingSheetFragment sees it: LoadingWithDescriptionDialogFragment has no injected members. */
public interface HiltSheetInjector {
}

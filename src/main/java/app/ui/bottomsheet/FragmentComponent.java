package app.ui.bottomsheet;

/** The fragment component as HiltBaseFragment sees it: ChooseCountryDialogFragment has no injected members. */
public interface FragmentComponent {
}

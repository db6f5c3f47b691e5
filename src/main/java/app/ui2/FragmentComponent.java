package app.ui2;

/** The fragment component as BaseHiltFragment sees it: SafetyWarningBottomSheetFragment has no injected members. */
public interface FragmentComponent {
}

package app.ui.tripstatus;

/** The fragment component as BusinessStatusFragmentBase sees it: BusinessStatusFragment has no injected members. */
public interface BusinessStatusFragmentComponent {
}
